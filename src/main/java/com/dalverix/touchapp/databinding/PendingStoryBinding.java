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
 * Holds view references for one inflated layout plus the presenter and story to bind. A concrete
 * subclass supplies each view from its bindings array. The views are final, so an instance stays
 * tied to one root view. Most parameters share a type, TextView or RelativeLayout, so a swapped
 * pair still compiles but binds to the wrong view.
 */
public abstract class PendingStoryBinding extends ViewDataBinding {
    public final TextView groupName;
    public final RelativeLayout userDetailLayout;
    public final TextView userName;
    public final ImageView profileImage;
    public final TextView quizTitle;
    public final AppCompatImageView likeButton;
    public final AppCompatImageView commentButton;
    public final AppCompatImageView moreButton;
    public final CardView cardView;
    public final TextView pendingText;
    public final ImageView mediaImage;
    public final RelativeLayout layoutMain;
    public final RelativeLayout layoutDetail;
    public final TextView descText;
    public final RelativeLayout layoutStart;
    public final AppCompatImageView playIcon;
    public final ProgressBar progressBar;
    public final TextView startDateText;
    public final FrameLayout frameContainer;
    public final RelativeLayout layoutBottom;
    public final TextView timeText;
    public final TextView endDateText;
    public final TextView pendingLabel;
    public final View viewLine;
    /**
     * Left to subclasses, which set them through setPresenter and setStory and read them when
     * binding and handling clicks.
     */
    protected ClassStoryAdapter mPresenter;
    protected ClassStory mStory;

    protected PendingStoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView groupName,
                            RelativeLayout userDetailLayout, TextView userName, ImageView profileImage,
                            TextView quizTitle, AppCompatImageView likeButton, AppCompatImageView commentButton,
                            AppCompatImageView moreButton, CardView cardView, TextView pendingText,
                            ImageView mediaImage,
                            RelativeLayout layoutMain, RelativeLayout layoutDetail,
                            TextView descText, RelativeLayout layoutStart,  AppCompatImageView playIcon,
                            ProgressBar progressBar, TextView startDateText,
                                FrameLayout frameContainer, RelativeLayout layoutBottom,
                                TextView timeText, TextView endDateText, TextView pendingLabel, View viewLine) {
        // localFieldCount is the number of observable fields the subclass tracks for change
        // callbacks.
        super(bindingComponent, root, localFieldCount);
        this.groupName = groupName;
        this.userDetailLayout = userDetailLayout;
        this.userName = userName;
        this.profileImage = profileImage;
        this.quizTitle = quizTitle;
        this.likeButton = likeButton;
        this.commentButton = commentButton;
        this.moreButton = moreButton;
        this.cardView = cardView;
        this.pendingText = pendingText;
        this.mediaImage = mediaImage;
        this.layoutMain = layoutMain;
        this.layoutDetail = layoutDetail;
        this.descText = descText;
        this.layoutStart = layoutStart;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.startDateText = startDateText;
        this.frameContainer = frameContainer;
        this.layoutBottom = layoutBottom;
        this.timeText = timeText;
        this.endDateText = endDateText;
        this.pendingLabel = pendingLabel;
        this.viewLine = viewLine;
    }

    /**
     * Abstract so that the subclass can mark its own dirty bit and request a rebind whenever the
     * value changes.
     */
    public abstract void setPresenter(ClassStoryAdapter Presenter);

    public abstract void setStory(ClassStory Story);
}
