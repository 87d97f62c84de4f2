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

/**
 * Abstract base for story cards bound to a ClassStoryAdapter and a ClassStory. It holds the view
 * references that subclasses pass in and leaves the setters to them.
 */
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
    public final AppCompatImageView ownerIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView menuButton;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final RelativeLayout likeCommentLayout;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final TextView mediaStoryDescription;
    @NonNull
    public final FrameLayout thumbnailLayout;
    @NonNull
    public final RelativeLayout layoutButtonMore;
    @NonNull
    public final TextView timeAgoText;
    @NonNull
    public final TextView pendingText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View viewLine;
    /**
     * Protected so that subclasses can read them in executeBindings and at click time. They change
     * only through setListener and setStory.
     */
    @Bindable
    protected ClassStoryAdapter listener;
    @Bindable
    protected ClassStory story;

    /**
     * Views are matched purely by position. Two parameters of the same type swapped in a
     * subclass's super call still compile but bind the wrong view, so this order and every
     * caller's order must agree.
     */
    protected ClassStoryBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView groupName
        , RelativeLayout userDetailLayout
        , TextView displayName
        , ImageView profileImage
        , TextView announcementText
        , AppCompatImageView commentButton
        , AppCompatImageView likeButton
        , AppCompatImageView ownerIcon
        , CardView cardView
        , TextView menuButton
        , ImageView thumbnail
        , RelativeLayout mainLayout
        , RelativeLayout likeCommentLayout
        , TextView deleteButton
        , RelativeLayout contentLayout
        , ImageView moreButton
        , TextView mediaStoryDescription
        , FrameLayout thumbnailLayout
        , RelativeLayout layoutButtonMore
        , TextView timeAgoText
        , TextView pendingText
        , TextView dateText
        , View viewLine
    ) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks;
        // MediaStoryBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupName = groupName;
        this.userDetailLayout = userDetailLayout;
        this.displayName = displayName;
        this.profileImage = profileImage;
        this.announcementText = announcementText;
        this.commentButton = commentButton;
        this.likeButton = likeButton;
        this.ownerIcon = ownerIcon;
        this.cardView = cardView;
        this.menuButton = menuButton;
        this.thumbnail = thumbnail;
        this.mainLayout = mainLayout;
        this.likeCommentLayout = likeCommentLayout;
        this.deleteButton = deleteButton;
        this.contentLayout = contentLayout;
        this.moreButton = moreButton;
        this.mediaStoryDescription = mediaStoryDescription;
        this.thumbnailLayout = thumbnailLayout;
        this.layoutButtonMore = layoutButtonMore;
        this.timeAgoText = timeAgoText;
        this.pendingText = pendingText;
        this.dateText = dateText;
        this.viewLine = viewLine;
    }

    /**
     * Null is accepted: a null listener turns clicks into no-ops, and a null story binds the
     * default empty values.
     */
    public abstract void setListener(@Nullable ClassStoryAdapter listener);

    public abstract void setStory(@Nullable ClassStory story);

}
