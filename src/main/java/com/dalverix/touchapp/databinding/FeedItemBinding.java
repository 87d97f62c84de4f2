/*
 * Declares the view fields and the item variable of a feed-item binding. A subclass finds the
 * views and passes each one to the protected constructor, which stores it in a public final field.
 * The subclass also implements setFeedItem, which receives a ClassStoryPresenter to be held in
 * mFeedItem. Callers reach the card, media player, caption, counters and action icons through
 * these fields instead of looking them up by id. No binding logic lives here; the count of
 * observed fields is only forwarded to ViewDataBinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.util.DynamicHeightImageView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Abstract because setFeedItem and the rebind logic inherited from ViewDataBinding are left to a
 * subclass.
 */
public abstract class FeedItemBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so a binding keeps referring to
     * the views it was built with.
     */
    public final Switch allowCommentSwitch;
    public final RelativeLayout mediaContainer;
    public final CardView postCard;
    public final Chronometer elapsedTimer;
    public final CardView imageCard;
    public final EditText captionEdit;
    public final FrameLayout videoFrame;
    public final DynamicHeightImageView photoImage;
    public final ImageView avatarImage;
    public final ImageView likeIcon;
    public final ImageView commentIcon;
    public final ImageView shareIcon;
    public final ImageView moreIcon;
    public final ImageView badgeIcon;
    public final LinearLayout actionLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout likesLayout;
    public final LinearLayout commentsLayout;
    public final RelativeLayout mediaLayout;
    /**
     * A SimpleExoPlayerView from the ExoPlayer library imported above, held next to the play
     * button, progress bar and seek bar that sit around it.
     */
    public final SimpleExoPlayerView playerView;
    public final Button playButton;
    public final ProgressBar loadingProgress;
    public final AppCompatImageView toolbarIcon;
    public final FrameLayout overlayFrame;
    public final RelativeLayout playerLayout;
    public final LinearLayout controlsLayout;
    public final SeekBar seekBar;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final TextView authorText;
    public final TextView timeText;
    public final TextView likesText;
    public final TextView commentsText;
    public final TextView shareText;
    public final FrameLayout contentFrame;
    /**
     * Protected so the subclass can read it during its own rebind; it starts null until
     * setFeedItem gives it a value.
     */
    protected ClassStoryPresenter mFeedItem;

    /**
     * Parameters follow the field order, and many share a type, such as the six ImageViews from
     * avatarImage to badgeIcon. A subclass passing views by position must keep this order, since a
     * swap compiles and puts the wrong view in a field.
     */
    protected FeedItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Switch allowCommentSwitch
        , RelativeLayout mediaContainer
        , CardView postCard
        , Chronometer elapsedTimer
        , CardView imageCard
        , EditText captionEdit
        , FrameLayout videoFrame
        , DynamicHeightImageView photoImage
        , ImageView avatarImage
        , ImageView likeIcon
        , ImageView commentIcon
        , ImageView shareIcon
        , ImageView moreIcon
        , ImageView badgeIcon
        , LinearLayout actionLayout
        , LinearLayout headerLayout
        , LinearLayout bodyLayout
        , LinearLayout footerLayout
        , LinearLayout likesLayout
        , LinearLayout commentsLayout
        , RelativeLayout mediaLayout
        , SimpleExoPlayerView playerView
        , Button playButton
        , ProgressBar loadingProgress
        , AppCompatImageView toolbarIcon
        , FrameLayout overlayFrame
        , RelativeLayout playerLayout
        , LinearLayout controlsLayout
        , SeekBar seekBar
        , TextView titleText
        , Toolbar toolbar
        , TextView authorText
        , TextView timeText
        , TextView likesText
        , TextView commentsText
        , TextView shareText
        , FrameLayout contentFrame
    ) {
        // localFieldCount sets how many observed-object slots ViewDataBinding reserves; it must
        // cover every slot id the subclass passes to updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.allowCommentSwitch = allowCommentSwitch;
        this.mediaContainer = mediaContainer;
        this.postCard = postCard;
        this.elapsedTimer = elapsedTimer;
        this.imageCard = imageCard;
        this.captionEdit = captionEdit;
        this.videoFrame = videoFrame;
        this.photoImage = photoImage;
        this.avatarImage = avatarImage;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.badgeIcon = badgeIcon;
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.likesLayout = likesLayout;
        this.commentsLayout = commentsLayout;
        this.mediaLayout = mediaLayout;
        this.playerView = playerView;
        this.playButton = playButton;
        this.loadingProgress = loadingProgress;
        this.toolbarIcon = toolbarIcon;
        this.overlayFrame = overlayFrame;
        this.playerLayout = playerLayout;
        this.controlsLayout = controlsLayout;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.authorText = authorText;
        this.timeText = timeText;
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.shareText = shareText;
        this.contentFrame = contentFrame;
    }

    /**
     * Each subclass decides how the item is stored and observed, and whether setting it schedules
     * a rebind.
     */
    public abstract void setFeedItem(ClassStoryPresenter FeedItem);
}
