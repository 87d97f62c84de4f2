/*
 * Holds the view references and the two binding variables for class-story card bindings. The
 * constructor receives every view already resolved, stores each one in a public final field, and
 * passes the local field count to ViewDataBinding. The adapter and the story live in protected
 * fields. Their setters are abstract, so a concrete binding decides how storing a value marks
 * pending work and triggers a rebind.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

/**
 * A subclass must call the protected constructor with its views in exactly the parameter order
 * below and must implement both setters.
 */
public abstract class ClassStoryBindingBase extends ViewDataBinding {

    // views
    public final android.widget.TextView groupNameText;
    public final android.widget.RelativeLayout userDetailLayout;
    public final android.widget.TextView displayNameText;
    public final android.widget.ImageView profileImage;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout titleLayout;
    public final android.support.v7.widget.AppCompatImageView commentButton;
    public final android.support.v7.widget.AppCompatImageView likeButton;
    public final android.support.v7.widget.AppCompatImageView menuButton;
    public final android.widget.Button actionButton;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView commentCountText;
    public final android.widget.RelativeLayout descLayout;
    public final android.widget.RelativeLayout likeCommentLayout;
    public final android.widget.TextView descLabel;
    public final android.widget.TextView dotLabel;
    public final android.widget.TextView viewCountText;
    public final android.widget.TextView hideText;
    public final android.widget.TextView pollStatusText;
    public final android.widget.RelativeLayout ownerActionLayout;
    public final android.widget.TextView likeCountText;
    public final android.widget.RelativeLayout mainLayout;
    public final android.widget.TextView tagText;
    public final android.widget.TextView quizText;
    public final android.widget.RelativeLayout detailLayout;
    public final android.widget.TextView bottomText;
    public final android.widget.RelativeLayout progressLayout;
    public final android.widget.TextView progressText;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView hiddenLabel;
    public final android.widget.TextView statusText;
    public final android.widget.TextView dateText;
    public final android.view.View divider;
    /**
     * Holds the adapter variable. It is null until a subclass setter writes it, because nothing in
     * this class assigns it.
     */
    protected ClassStoryAdapter viewModel;
    /**
     * Holds the story variable. Like viewModel, it starts as null and only subclass code can
     * assign it.
     */
    protected ClassStory story;

    /**
     * Many parameters share a type, TextView or RelativeLayout, so swapping two arguments of the
     * same type still compiles but binds the wrong view to the field. Callers must follow this
     * exact order.
     */
    protected ClassStoryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView groupNameText
        , android.widget.RelativeLayout userDetailLayout
        , android.widget.TextView displayNameText
        , android.widget.ImageView profileImage
        , android.widget.TextView titleText
        , android.widget.RelativeLayout titleLayout
        , android.support.v7.widget.AppCompatImageView commentButton
        , android.support.v7.widget.AppCompatImageView likeButton
        , android.support.v7.widget.AppCompatImageView menuButton
        , android.widget.Button actionButton
        , android.support.v7.widget.CardView cardView
        , android.widget.TextView commentCountText
        , android.widget.RelativeLayout descLayout
        , android.widget.RelativeLayout likeCommentLayout
        , android.widget.TextView descLabel
        , android.widget.TextView dotLabel
        , android.widget.TextView viewCountText
        , android.widget.TextView hideText
        , android.widget.TextView pollStatusText
        , android.widget.RelativeLayout ownerActionLayout
        , android.widget.TextView likeCountText
        , android.widget.RelativeLayout mainLayout
        , android.widget.TextView tagText
        , android.widget.TextView quizText
        , android.widget.RelativeLayout detailLayout
        , android.widget.TextView bottomText
        , android.widget.RelativeLayout progressLayout
        , android.widget.TextView progressText
        , android.widget.RelativeLayout footerLayout
        , android.widget.TextView hiddenLabel
        , android.widget.TextView statusText
        , android.widget.TextView dateText
        , android.view.View divider
    ) {
        // Must run first. localFieldCount tells ViewDataBinding how many observable fields to
        // track; a binding that watches none passes 0.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored as given, with no null check. A null slot passed in by the subclass
        // shows up later as a NullPointerException wherever that public field is used.
        this.groupNameText = groupNameText;
        this.userDetailLayout = userDetailLayout;
        this.displayNameText = displayNameText;
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.commentButton = commentButton;
        this.likeButton = likeButton;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.commentCountText = commentCountText;
        this.descLayout = descLayout;
        this.likeCommentLayout = likeCommentLayout;
        this.descLabel = descLabel;
        this.dotLabel = dotLabel;
        this.viewCountText = viewCountText;
        this.hideText = hideText;
        this.pollStatusText = pollStatusText;
        this.ownerActionLayout = ownerActionLayout;
        this.likeCountText = likeCountText;
        this.mainLayout = mainLayout;
        this.tagText = tagText;
        this.quizText = quizText;
        this.detailLayout = detailLayout;
        this.bottomText = bottomText;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.footerLayout = footerLayout;
        this.hiddenLabel = hiddenLabel;
        this.statusText = statusText;
        this.dateText = dateText;
        this.divider = divider;
    }

    /**
     * Left to the subclass, which decides whether storing the adapter also marks pending work and
     * requests a rebind.
     */
    public abstract void setViewModel(ClassStoryAdapter ViewModel);

    /**
     * Left to the subclass, in the same way as setViewModel; nothing here stores the story.
     */
    public abstract void setStory(ClassStory Story);
}
