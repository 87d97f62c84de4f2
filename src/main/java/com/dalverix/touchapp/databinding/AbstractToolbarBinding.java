/*
 * Declares typed references to a toolbar layout: the toolbar, an icon, title and subtitle text, an
 * action button, a list and the enclosing relative layout, plus a slot for an
 * AnnouncementGroupPresenter. A subclass supplies the views through the constructor and implements
 * setMainViewModel to bind the presenter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.AnnouncementGroupPresenter;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitleView;

    /**
     * Presenter passed to setMainViewModel; protected so the implementing subclass can read it
     * when it binds.
     */
    protected AnnouncementGroupPresenter mainViewModel;

    /**
     * Each view argument is stored as is in the matching final field, after the base
     * ViewDataBinding is set up with the root view and the observed field count.
     */
    protected AbstractToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , Button actionButton
        , AppCompatImageView iconView
        , RelativeLayout rootLayout
        , TextView titleView
        , Toolbar toolbar
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
    }
    /**
     * Nullable, so implementations must handle a missing presenter.
     */
    public abstract void setMainViewModel(@Nullable AnnouncementGroupPresenter mainViewModel);
}
