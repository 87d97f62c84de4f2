/*
 * Declares the shared shape of a story-card binding: twenty-three view references fixed at
 * construction, plus a bindable listener and story that a concrete subclass stores and binds. A
 * subclass passes the views to the constructor in positional order, implements the two setters,
 * and reads the protected listener and story fields when it binds views or handles clicks;
 * MediaStoryBindingImpl is one such subclass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

public abstract class ClassStoryBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView groupName;
    @NonNull
    public final RelativeLayout userDetailLayout;
    @NonNull
    public final TextView displayName;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView announcementText;
    @NonNull
    public final AppCompatImageView commentButton;
    @NonNull
    public final AppCompatImageView likeButton;
    @NonNull
    public final AppCompatImageView menuButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout buttonMoreLayout;
    @NonNull
    public final RelativeLayout ownerActionLayout;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final FrameLayout thumbnailLayout;
    @NonNull
    public final RelativeLayout layoutButtonMore;
    @NonNull
    public final TextView hiddenLabel;
    @NonNull
    public final TextView pendingText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View ownerActionDivider;
    @Bindable
    protected ClassStoryAdapter listener;
    /**
     * Holds the story being shown. Null is allowed; MediaStoryBindingImpl then binds its views
     * from default values.
     */
    @Bindable
    protected ClassStory story;

    /**
     * Parameters are positional and many share a type. A subclass that passes two TextViews in the
     * wrong order still compiles but wires the wrong views, so callers must follow this order
     * exactly.
     */
    protected ClassStoryBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView groupName
        , RelativeLayout userDetailLayout
        , TextView displayName
        , ImageView profileImage
        , TextView announcementText
        , AppCompatImageView commentButton
        , AppCompatImageView likeButton
        , AppCompatImageView menuButton
        , CardView cardView
        , TextView commentCountText
        , ImageView coverImage
        , RelativeLayout buttonMoreLayout
        , RelativeLayout ownerActionLayout
        , TextView likeCountText
        , RelativeLayout mainLayout
        , ImageView playButton
        , TextView descriptionText
        , FrameLayout thumbnailLayout
        , RelativeLayout layoutButtonMore
        , TextView hiddenLabel
        , TextView pendingText
        , TextView dateText
        , View ownerActionDivider
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches;
        // MediaStoryBindingImpl passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupName = groupName;
        this.userDetailLayout = userDetailLayout;
        this.displayName = displayName;
        this.profileImage = profileImage;
        this.announcementText = announcementText;
        this.commentButton = commentButton;
        this.likeButton = likeButton;
        this.menuButton = menuButton;
        this.cardView = cardView;
        this.commentCountText = commentCountText;
        this.coverImage = coverImage;
        this.buttonMoreLayout = buttonMoreLayout;
        this.ownerActionLayout = ownerActionLayout;
        this.likeCountText = likeCountText;
        this.mainLayout = mainLayout;
        this.playButton = playButton;
        this.descriptionText = descriptionText;
        this.thumbnailLayout = thumbnailLayout;
        this.layoutButtonMore = layoutButtonMore;
        this.hiddenLabel = hiddenLabel;
        this.pendingText = pendingText;
        this.dateText = dateText;
        this.ownerActionDivider = ownerActionDivider;
    }

    /**
     * MediaStoryBindingImpl stores the value, marks it dirty and requests a rebind rather than
     * updating views at once.
     */
    public abstract void setListener(@Nullable ClassStoryAdapter listener);

    /**
     * Same contract as setListener, but marking the story bit, which drives the text and
     * visibility updates.
     */
    public abstract void setStory(@Nullable ClassStory story);

}
