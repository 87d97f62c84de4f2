/*
 * Declares the shape of a story-card binding that adds a progress bar for its image. Twenty-two
 * view references are fixed at construction, and a bindable listener and story are left for a
 * subclass to store and bind. The constructor takes the views in a fixed positional order, and the
 * two abstract setters are where a subclass takes in the story and listener.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

/**
 * Abstract base for a story card that also shows upload state. It has the same listener/story pair
 * as ClassStoryBinding2, plus imageProgress and descriptionText.
 */
public abstract class ClassStoryProgressBinding extends ViewDataBinding {

    @NonNull
    public final TextView groupName;
    @NonNull
    public final RelativeLayout layout;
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
    public final ImageView storyImage;
    @NonNull
    public final RelativeLayout buttonMoreLayout;
    @NonNull
    public final RelativeLayout ownerActionLayout;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final ProgressBar imageProgress;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final RelativeLayout layoutButtonMore;
    @NonNull
    public final TextView hiddenLabel;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView pendingText;
    @NonNull
    public final View ownerActionDivider;
    /**
     * Unlike ClassStoryBinding2, the bindable fields here carry an m prefix, so code moved between
     * the two bases must switch between listener/story and mListener/mStory.
     */
    @Bindable
    protected ClassStoryAdapter mListener;
    /**
     * Null is accepted here; what a null story shows depends on the subclass that binds it.
     */
    @Bindable
    protected ClassStory mStory;

    /**
     * The order differs from ClassStoryBinding2 in several places. layout, storyImage and
     * imageProgress sit where that class has userDetailLayout, coverImage and playButton, there is
     * no thumbnailLayout, and dateText comes before pendingText. Since both of those are
     * TextViews, arguments copied from a ClassStoryBinding2 subclass would compile yet bind the
     * wrong views.
     */
    protected ClassStoryProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView groupName
        , RelativeLayout layout
        , TextView displayName
        , ImageView profileImage
        , TextView announcementText
        , AppCompatImageView commentButton
        , AppCompatImageView likeButton
        , AppCompatImageView menuButton
        , CardView cardView
        , TextView commentCountText
        , ImageView storyImage
        , RelativeLayout buttonMoreLayout
        , RelativeLayout ownerActionLayout
        , TextView likeCountText
        , RelativeLayout mainLayout
        , ProgressBar imageProgress
        , TextView descriptionText
        , RelativeLayout layoutButtonMore
        , TextView hiddenLabel
        , TextView dateText
        , TextView pendingText
        , View ownerActionDivider
    ) {
        // Passes the number of observable fields the subclass will watch on to ViewDataBinding
        // before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupName = groupName;
        this.layout = layout;
        this.displayName = displayName;
        this.profileImage = profileImage;
        this.announcementText = announcementText;
        this.commentButton = commentButton;
        this.likeButton = likeButton;
        this.menuButton = menuButton;
        this.cardView = cardView;
        this.commentCountText = commentCountText;
        this.storyImage = storyImage;
        this.buttonMoreLayout = buttonMoreLayout;
        this.ownerActionLayout = ownerActionLayout;
        this.likeCountText = likeCountText;
        this.mainLayout = mainLayout;
        this.imageProgress = imageProgress;
        this.descriptionText = descriptionText;
        this.layoutButtonMore = layoutButtonMore;
        this.hiddenLabel = hiddenLabel;
        this.dateText = dateText;
        this.pendingText = pendingText;
        this.ownerActionDivider = ownerActionDivider;
    }

    /**
     * Subclasses implement this to store the listener and schedule whatever rebinding it needs.
     */
    public abstract void setListener(@Nullable ClassStoryAdapter listener);

    /**
     * Subclasses implement this to store the story; a null story must be handled by their binding
     * code.
     */
    public abstract void setStory(@Nullable ClassStory story);

}
