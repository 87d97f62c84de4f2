/*
 * Declares the abstract data-binding base for a poll story card. It holds final, non-null
 * references to the card's views, including a HorizontalBarChart from the MPAndroidChart library
 * for vote results. It also holds two protected variables, the StoryPollAdapter as listener and
 * the StoryPollListResponse being shown. PollStoryItemBinding extends this class: it casts entries
 * of its mapped bindings array into the constructor's view parameters and implements both setters.
 * Its click handling later reads the two variables at the moment a click arrives.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class PollStoryBinding2 extends ViewDataBinding {
    /**
     * Every view field is annotated NonNull. This documents that the subclass must find each of
     * these views in the layout, so adapter code can use them without null checks.
     */
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final TextView toCommentsText;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final RelativeLayout userDetailLayout;
    @NonNull
    public final TextView displayNameText;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final RelativeLayout optionsLayout;
    @NonNull
    public final TextView pollQuestionText;
    @NonNull
    public final TextView announcementText;
    @NonNull
    public final AppCompatImageView commentsIcon;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final AppCompatImageView optionsMenuIcon;
    @NonNull
    public final Button voteButton;
    @NonNull
    public final CardView pollCard;
    @NonNull
    public final HorizontalBarChart voteChart;
    @NonNull
    public final RelativeLayout moreLayout;
    @NonNull
    public final RelativeLayout likeCommentLayout;
    @NonNull
    public final RelativeLayout mainPollLayout;
    @NonNull
    public final RelativeLayout pollReviewLayout;
    @NonNull
    public final LinearLayout voteOptionsLayout;
    @NonNull
    public final LinearLayout radioLayout;
    @NonNull
    public final RelativeLayout relativePollDetailLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final TextView textTotal;
    @NonNull
    public final TextView toHideText;
    @NonNull
    public final TextView timeAgoText;
    @NonNull
    public final TextView pollStatusText;
    @NonNull
    public final TextView attemptedCountText;
    @NonNull
    public final TextView finalResultText;
    @NonNull
    public final TextView voteCountText;
    @NonNull
    public final View viewLine;
    // variables
    protected com.dalverix.touchapp.adapter.StoryPollAdapter pollListener;
    /**
     * The poll story may be null, for example before the adapter binds a row. Readers such as
     * PollStoryItemBinding.executeBindings and onItemClick therefore fetch it into a local and
     * test it before dereferencing.
     */
    @Nullable
    protected StoryPollListResponse pollStory;

    /**
     * Parameters map to fields purely by position. PollStoryItemBinding passes casts of fixed
     * slots from its bindings array, for example slot 0 as pollCard and slot 20 as voteChart.
     * Reordering these parameters would silently bind the wrong view whenever the types match.
     */
    protected PollStoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull TextView groupNameText
            , @NonNull TextView toCommentsText
            , @NonNull TextView shareButton
            , @NonNull RelativeLayout userDetailLayout
            , @NonNull TextView displayNameText
            , @NonNull ImageView profileImage
            , @NonNull RelativeLayout optionsLayout
            , @NonNull TextView pollQuestionText
            , @NonNull TextView announcementText
            , @NonNull AppCompatImageView commentsIcon
            , @NonNull AppCompatImageView likeIcon
            , @NonNull AppCompatImageView optionsMenuIcon
            , @NonNull Button voteButton
            , @NonNull CardView pollCard
            , @NonNull HorizontalBarChart voteChart
            , @NonNull RelativeLayout moreLayout
            , @NonNull RelativeLayout likeCommentLayout
            , @NonNull RelativeLayout mainPollLayout
            , @NonNull RelativeLayout pollReviewLayout
            , @NonNull LinearLayout voteOptionsLayout
            , @NonNull LinearLayout radioLayout
            , @NonNull RelativeLayout relativePollDetailLayout
            , @NonNull LinearLayout commentLayout
            , @NonNull TextView textTotal
            , @NonNull TextView toHideText
            , @NonNull TextView timeAgoText
            , @NonNull TextView pollStatusText
            , @NonNull TextView attemptedCountText
            , @NonNull TextView finalResultText
            , @NonNull TextView voteCountText
            , @NonNull View viewLine
    ) {
        // The ViewDataBinding superclass stores the component, root view and local field count
        // before any view is assigned. PollStoryItemBinding passes 0 as that count, so it has no
        // observable fields to track.
        super(bindingComponent, root, localFieldCount);
        this.groupNameText = groupNameText;
        this.toCommentsText = toCommentsText;
        this.shareButton = shareButton;
        this.userDetailLayout = userDetailLayout;
        this.displayNameText = displayNameText;
        this.profileImage = profileImage;
        this.optionsLayout = optionsLayout;
        this.pollQuestionText = pollQuestionText;
        this.announcementText = announcementText;
        this.commentsIcon = commentsIcon;
        this.likeIcon = likeIcon;
        this.optionsMenuIcon = optionsMenuIcon;
        this.voteButton = voteButton;
        this.pollCard = pollCard;
        this.voteChart = voteChart;
        this.moreLayout = moreLayout;
        this.likeCommentLayout = likeCommentLayout;
        this.mainPollLayout = mainPollLayout;
        this.pollReviewLayout = pollReviewLayout;
        this.voteOptionsLayout = voteOptionsLayout;
        this.radioLayout = radioLayout;
        this.relativePollDetailLayout = relativePollDetailLayout;
        this.commentLayout = commentLayout;
        this.textTotal = textTotal;
        this.toHideText = toHideText;
        this.timeAgoText = timeAgoText;
        this.pollStatusText = pollStatusText;
        this.attemptedCountText = attemptedCountText;
        this.finalResultText = finalResultText;
        this.voteCountText = voteCountText;
        this.viewLine = viewLine;
    }

    /**
     * PollStoryItemBinding implements this setter. It stores the story, sets dirty bit 0x2,
     * notifies property id 83 and requests a rebind.
     */
    public abstract void setPollStory(@Nullable StoryPollListResponse pollStory);


    /**
     * PollStoryItemBinding implements this setter. It stores the listener, sets dirty bit 0x1,
     * notifies property id 93 and requests a rebind.
     */
    public abstract void setPollListener(@Nullable com.dalverix.touchapp.adapter.StoryPollAdapter pollListener);

}
