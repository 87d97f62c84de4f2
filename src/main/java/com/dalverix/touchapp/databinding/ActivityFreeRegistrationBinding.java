/*
 * Holds the views of the free registration screen as public final fields: a back button, a title,
 * and two option cards, each with an icon and two texts. It also holds a NavigationPresenter that
 * the subclass wires to the option layouts' click handlers. A subclass locates the views, passes
 * them to the constructor and implements setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.NavigationPresenter;

public abstract class ActivityFreeRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout freeRegTitleLayout;
    @NonNull
    public final AppCompatImageView personalIcon;
    @NonNull
    public final AppCompatImageView schoolIcon;
    @NonNull
    public final CardView organisationCard;
    @NonNull
    public final CardView personalCard;
    @NonNull
    public final RelativeLayout optionsLayout;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final RelativeLayout freeRegLayout;
    @NonNull
    public final TextView organisationNameText;
    @NonNull
    public final TextView personalNameText;
    @NonNull
    public final TextView organisationRegText;
    @NonNull
    public final TextView personalRegText;
    @NonNull
    public final TextView titleText;

    /**
     * Written by setViewModel and read by the subclass when binding; with a null value, the
     * subclass leaves both option layouts without click listeners.
     */
    @Bindable
    protected NavigationPresenter mViewModel;

    /**
     * Several parameters are named after layout ids and land in fields with other names.
     * routBackView becomes backLayout, routfreereg becomes freeRegLayout, organisationName becomes
     * organisationNameText, txtRegAs becomes organisationRegText, personalName becomes
     * personalNameText, txtRegAsPer becomes personalRegText and txtTitle becomes titleText. A
     * subclass must pass views in this parameter order.
     */
    protected ActivityFreeRegistrationBinding(@Nullable DataBindingComponent _bindingComponent,
                                              @NonNull View _root, int _localFieldCount, @NonNull AppCompatImageView backButton,
                                              @NonNull LinearLayout freeRegTitleLayout, @NonNull AppCompatImageView personalIcon,
                                              @NonNull AppCompatImageView schoolIcon, @NonNull CardView organisationCard,
                                              @NonNull CardView personalCard, @NonNull RelativeLayout optionsLayout,
                                              @NonNull RelativeLayout routBackView, @NonNull RelativeLayout routfreereg,
                                              @NonNull TextView organisationName, @NonNull TextView personalName,
                                              @NonNull TextView txtRegAs, @NonNull TextView txtRegAsPer,
                                              @NonNull TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.freeRegTitleLayout = freeRegTitleLayout;
        this.personalIcon = personalIcon;
        this.schoolIcon = schoolIcon;
        this.organisationCard = organisationCard;
        this.personalCard = personalCard;
        this.optionsLayout = optionsLayout;
        this.backLayout = routBackView;
        this.freeRegLayout = routfreereg;
        this.organisationNameText = organisationName;
        this.personalNameText = personalName;
        this.organisationRegText = txtRegAs;
        this.personalRegText = txtRegAsPer;
        this.titleText = txtTitle;
    }

    /**
     * Stores the presenter the two option layouts call and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable NavigationPresenter viewModel);
}
