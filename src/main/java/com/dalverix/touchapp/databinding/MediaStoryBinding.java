/*
 * Declares typed references to every view of a media story card, plus the two bound variables, and
 * leaves the binding work to a subclass. A concrete binding finds each view in the inflated layout
 * and hands it to the constructor in parameter order. Callers then supply a ClassStoryAdapter and
 * a ClassStory through the abstract setters, and the subclass turns those values into text,
 * visibility and click handling on these views.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

/**
 * The view fields are public and final so adapters can reach each view directly; each is assigned
 * once in the constructor and never reassigned.
 */
public abstract class MediaStoryBinding extends ViewDataBinding {
    public final TextView groupName;
    public final RelativeLayout userDetailLayout;
    public final TextView userName;
    public final ImageView profileImage;
    public final TextView quizTitle;
    public final AppCompatImageView commentButton;
    public final AppCompatImageView likeButton;
    public final AppCompatImageView menuButton;
    public final CardView cardView;
    public final TextView commentCountText;
    public final RelativeLayout descLayout;
    public final RelativeLayout ownerActionLayout;
    public final TextView likeCountText;
    public final RelativeLayout mainLayout;
    public final TextView descText;
    public final RelativeLayout detailLayout;
    public final TextView hiddenLabel;
    public final TextView endDateText;
    public final TextView dateText;
    public final View ownerActionDivider;
    /**
     * Bound variables are protected so a subclass can read them both while binding and at click
     * time; each stays null until its setter runs.
     */
    protected ClassStoryAdapter mPresenter;
    protected ClassStory mStory;

    /**
     * Each view argument is stored unchanged in the field with the same role. Many parameters
     * share a type (TextView, RelativeLayout), so a subclass that passes two of them in the wrong
     * order still compiles but binds data to the wrong view.
     */
    protected MediaStoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView groupName,
                            RelativeLayout userDetailLayout, TextView userName, ImageView profileImage,
                            TextView quizTitle,  AppCompatImageView commentButton, AppCompatImageView likeButton,
                            AppCompatImageView menuButton, CardView cardView, TextView commentCountText,
                            RelativeLayout descLayout, RelativeLayout ownerActionLayout,
                            TextView likeCountText, RelativeLayout mainLayout, TextView descText,
                            RelativeLayout detailLayout, TextView hiddenLabel,  TextView endDateText,
                            TextView dateText, View ownerActionDivider) {
        super(bindingComponent, root, localFieldCount);
        this.groupName = groupName;
        this.userDetailLayout = userDetailLayout;
        this.userName = userName;
        this.profileImage = profileImage;
        this.quizTitle = quizTitle;
        this.commentButton = commentButton;
        this.likeButton = likeButton;
        this.menuButton = menuButton;
        this.cardView = cardView;
        this.commentCountText = commentCountText;
        this.descLayout = descLayout;
        this.ownerActionLayout = ownerActionLayout;
        this.likeCountText = likeCountText;
        this.mainLayout = mainLayout;
        this.descText = descText;
        this.detailLayout = detailLayout;
        this.hiddenLabel = hiddenLabel;
        this.endDateText = endDateText;
        this.dateText = dateText;
        this.ownerActionDivider = ownerActionDivider;
    }

    /**
     * The implementation in this package stores the adapter, marks it dirty and requests a rebind;
     * card clicks are routed to it.
     */
    public abstract void setPresenter(ClassStoryAdapter Presenter);

    /**
     * Stores the story whose fields fill the card; a subclass marks it dirty and schedules a
     * rebind.
     */
    public abstract void setStory(ClassStory Story);
}
