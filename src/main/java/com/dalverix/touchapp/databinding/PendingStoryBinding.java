/*
 * Declares typed references to every view of a pending story card, plus the two bound variables,
 * with the binding logic left to a subclass. Besides the user header and like/comment controls
 * shared with other story cards, it exposes a thumbnail image with its progress bar, a play
 * button, a frame container, date labels and a pending label. A subclass passes the views found in
 * the layout to the constructor and implements the setters that store the adapter and story and
 * schedule rebinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

/**
 * The public final view fields give adapters direct access to each view; each is set once in the
 * constructor.
 */
public abstract class PendingStoryBinding extends ViewDataBinding {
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
    /**
     * Media preview views: the thumbnail image, the play button drawn over it, the progress bar
     * shown near it and the container that hosts them.
     */
    public final ImageView thumbnailImage;
    public final RelativeLayout layoutMain;
    public final RelativeLayout ownerActionLayout;
    public final TextView likeCountText;
    public final RelativeLayout mainLayout;
    public final AppCompatImageView playButton;
    public final ProgressBar thumbnailProgress;
    public final TextView startDateText;
    public final FrameLayout frameContainer;
    public final RelativeLayout layoutBottom;
    public final TextView hiddenLabel;
    public final TextView endDateText;
    /**
     * Label views: pendingLabel and hiddenLabel are plain TextViews here; any text or visibility
     * they get comes from the subclass or from the caller.
     */
    public final TextView pendingLabel;
    public final View ownerActionDivider;
    /**
     * Bound variables read by the subclass during binding and click handling; each stays null
     * until its setter is called.
     */
    protected ClassStoryAdapter mPresenter;
    protected ClassStory mStory;

    /**
     * Arguments are stored one-to-one in the matching fields. Several consecutive parameters share
     * a type, so a subclass must follow this exact order: a swapped pair compiles but attaches
     * data to the wrong view.
     */
    protected PendingStoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView groupName,
                            RelativeLayout userDetailLayout, TextView userName, ImageView profileImage,
                            TextView quizTitle, AppCompatImageView commentButton, AppCompatImageView likeButton,
                            AppCompatImageView menuButton, CardView cardView, TextView commentCountText,
                            ImageView thumbnailImage,
                            RelativeLayout layoutMain, RelativeLayout ownerActionLayout,
                            TextView likeCountText, RelativeLayout mainLayout,  AppCompatImageView playButton,
                            ProgressBar thumbnailProgress, TextView startDateText,
                                FrameLayout frameContainer, RelativeLayout layoutBottom,
                                TextView hiddenLabel, TextView endDateText, TextView pendingLabel, View ownerActionDivider) {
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
        this.thumbnailImage = thumbnailImage;
        this.layoutMain = layoutMain;
        this.ownerActionLayout = ownerActionLayout;
        this.likeCountText = likeCountText;
        this.mainLayout = mainLayout;
        this.playButton = playButton;
        this.thumbnailProgress = thumbnailProgress;
        this.startDateText = startDateText;
        this.frameContainer = frameContainer;
        this.layoutBottom = layoutBottom;
        this.hiddenLabel = hiddenLabel;
        this.endDateText = endDateText;
        this.pendingLabel = pendingLabel;
        this.ownerActionDivider = ownerActionDivider;
    }

    /**
     * Expected to store the adapter and request a rebind; the adapter is the object that receives
     * card actions.
     */
    public abstract void setPresenter(ClassStoryAdapter Presenter);

    /**
     * Expected to store the story whose data fills the card and mark the story-driven views for
     * refresh.
     */
    public abstract void setStory(ClassStory Story);
}
