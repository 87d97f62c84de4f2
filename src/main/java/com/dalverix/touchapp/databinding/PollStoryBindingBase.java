/*
 * Holds the view references and the two binding variables for poll story cards, which
 * ClassStoryPollBinding supplies and uses. Its constructor passes views resolved by mapBindings.
 * Its executeBindings writes the group name, display name, avatar, poll question, vote count, vote
 * label and menu visibility into these fields. The adapter and the story sit in protected fields
 * that the subclass setters write and that its click handling reads at tap time.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

/**
 * A subclass must pass its views in the constructor's exact parameter order and must implement
 * both setters.
 */
public abstract class PollStoryBindingBase extends ViewDataBinding {

    // views
    public final android.widget.TextView groupNameText;
    public final android.widget.RelativeLayout userDetailLayout;
    public final android.widget.TextView displayNameText;
    public final android.widget.ImageView profileImage;
    /**
     * In ClassStoryPollBinding a tap here opens the story detail, with source id 2.
     */
    public final android.widget.RelativeLayout resultLayout;
    /**
     * Receives the poll question, or null when the story has no poll detail.
     */
    public final android.widget.TextView pollQuestionText;
    public final android.widget.TextView announcementText;
    public final android.support.v7.widget.AppCompatImageView commentButton;
    public final android.support.v7.widget.AppCompatImageView likeButton;
    /**
     * Set VISIBLE only for the story's owner and INVISIBLE otherwise.
     */
    public final android.support.v7.widget.AppCompatImageView menuButton;
    public final android.widget.Button voteButton;
    public final android.support.v7.widget.CardView cardView;
    /**
     * In ClassStoryPollBinding a tap here leads to showComments, with source id 5.
     */
    public final android.widget.TextView commentCountText;
    public final com.github.mikephil.charting.charts.HorizontalBarChart voteChart;
    public final android.widget.RelativeLayout buttonMoreLayout;
    public final android.widget.RelativeLayout ownerActionLayout;
    /**
     * In ClassStoryPollBinding a tap here leads to showLikes, with source id 3.
     */
    public final android.widget.TextView likeCountText;
    public final android.widget.RelativeLayout mainLayout;
    /**
     * Typed as a LinearLayout; in ClassStoryPollBinding a tap on it opens the story detail, with
     * source id 1.
     */
    public final android.widget.LinearLayout titleText;
    public final android.widget.LinearLayout optionsLayout;
    public final android.widget.RelativeLayout pollLayout;
    public final android.widget.LinearLayout routeBeforeVoteLayout;
    public final android.widget.TextView totalText;
    public final android.widget.TextView hiddenLabel;
    public final android.widget.TextView dateText;
    public final android.widget.TextView pollStatusText;
    /**
     * Shows lbl_attemptedcount formatted with the attempt count, and that string comes from this
     * view's own resources.
     */
    public final android.widget.TextView voteCountText;
    public final android.widget.TextView endedLabel;
    /**
     * Shows txt_vote for counts of 0 or 1 and txt_votes for counts above 1.
     */
    public final android.widget.TextView voteLabelText;
    public final android.view.View ownerActionDivider;
    /**
     * Null until setViewModel runs; while it is null, taps in ClassStoryPollBinding do nothing.
     */
    protected ClassStoryAdapter viewModel;
    /**
     * May be null; ClassStoryPollBinding then binds default values and still passes the null story
     * to the adapter on taps.
     */
    protected ClassStory story;

    /**
     * Several parameters share a type, so swapping two TextView or RelativeLayout arguments
     * compiles but binds the wrong view. Callers must keep this exact order.
     */
    protected PollStoryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView groupNameText
        , android.widget.RelativeLayout userDetailLayout
        , android.widget.TextView displayNameText
        , android.widget.ImageView profileImage
        , android.widget.RelativeLayout resultLayout
        , android.widget.TextView pollQuestionText
        , android.widget.TextView announcementText
        , android.support.v7.widget.AppCompatImageView commentButton
        , android.support.v7.widget.AppCompatImageView likeButton
        , android.support.v7.widget.AppCompatImageView menuButton
        , android.widget.Button voteButton
        , android.support.v7.widget.CardView cardView
        , android.widget.TextView commentCountText
        , com.github.mikephil.charting.charts.HorizontalBarChart voteChart
        , android.widget.RelativeLayout buttonMoreLayout
        , android.widget.RelativeLayout ownerActionLayout
        , android.widget.TextView likeCountText
        , android.widget.RelativeLayout mainLayout
        , android.widget.LinearLayout titleText
        , android.widget.LinearLayout optionsLayout
        , android.widget.RelativeLayout pollLayout
        , android.widget.LinearLayout routeBeforeVoteLayout
        , android.widget.TextView totalText
        , android.widget.TextView hiddenLabel
        , android.widget.TextView dateText
        , android.widget.TextView pollStatusText
        , android.widget.TextView voteCountText
        , android.widget.TextView endedLabel
        , android.widget.TextView voteLabelText
        , android.view.View ownerActionDivider
    ) {
        // Must run first. localFieldCount sets how many observable fields ViewDataBinding tracks,
        // and ClassStoryPollBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.groupNameText = groupNameText;
        this.userDetailLayout = userDetailLayout;
        this.displayNameText = displayNameText;
        this.profileImage = profileImage;
        this.resultLayout = resultLayout;
        this.pollQuestionText = pollQuestionText;
        this.announcementText = announcementText;
        this.commentButton = commentButton;
        this.likeButton = likeButton;
        this.menuButton = menuButton;
        this.voteButton = voteButton;
        this.cardView = cardView;
        this.commentCountText = commentCountText;
        this.voteChart = voteChart;
        this.buttonMoreLayout = buttonMoreLayout;
        this.ownerActionLayout = ownerActionLayout;
        this.likeCountText = likeCountText;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.optionsLayout = optionsLayout;
        this.pollLayout = pollLayout;
        this.routeBeforeVoteLayout = routeBeforeVoteLayout;
        this.totalText = totalText;
        this.hiddenLabel = hiddenLabel;
        this.dateText = dateText;
        this.pollStatusText = pollStatusText;
        this.voteCountText = voteCountText;
        this.endedLabel = endedLabel;
        this.voteLabelText = voteLabelText;
        this.ownerActionDivider = ownerActionDivider;
    }

    /**
     * ClassStoryPollBinding stores the adapter, sets bit 0x1 and requests a rebind.
     */
    public abstract void setViewModel(ClassStoryAdapter ViewModel);

    /**
     * ClassStoryPollBinding stores the story, sets bit 0x2 and requests a rebind.
     */
    public abstract void setStory(ClassStory Story);
}
