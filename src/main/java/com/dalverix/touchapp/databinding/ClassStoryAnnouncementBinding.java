/*
 * Holds fixed references to the views of a class-story announcement card, plus the two variables
 * bound into them: a ClassStoryAdapter listener and a ClassStory. A subclass hands the views to
 * the constructor and implements setListener and setStory, which store a variable and schedule a
 * rebind. The subclass shown here then fills texts, visibilities and click handlers from the
 * story. Every view field is final, so the view set stays the same for the binding's lifetime,
 * while both variables may be replaced at any time.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

public abstract class ClassStoryAnnouncementBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the view array the subclass builds,
     * and is never reassigned after that.
     */
    public final TextView groupNameText;
    public final RelativeLayout userDetailLayout;
    public final TextView displayName;
    public final ImageView profileImage;
    public final ImageView announcementImage;
    public final TextView title;
    public final TextView announcementText;
    public final RelativeLayout attachmentLayout;
    public final AppCompatImageView commentButton;
    public final AppCompatImageView likeButton;
    public final AppCompatImageView menuButton;
    /**
     * In the subclass shown, this is slot 0 of the mapped views, the root of the card.
     */
    public final CardView cardView;
    public final TextView commentCountText;
    public final RelativeLayout descriptionLayout;
    public final TextView descriptionText;
    public final RelativeLayout layoutButtonMore;
    public final TextView attachLabel;
    public final TextView descLabel;
    public final TextView dotLabel;
    public final TextView dot2Label;
    public final TextView dot3Label;
    public final TextView titleLabel;
    public final RelativeLayout ownerActionLayout;
    public final TextView likeCountText;
    public final RelativeLayout mainLayout;
    public final AppCompatImageView pdfImage;
    public final ProgressBar imageProgress;
    /**
     * Although the name suggests text, this is a RelativeLayout; the subclass uses it only as a
     * click target that opens the story detail.
     */
    public final RelativeLayout titleText;
    public final TextView hiddenLabel;
    public final TextView statusPendingText;
    public final TextView dateText;
    public final TextView fileTitleText;
    public final RelativeLayout attachmentView;
    /**
     * Typed as a plain View, so any kind of view in the layout can fill this slot.
     */
    public final View ownerActionDivider;

    /**
     * The adapter that receives card actions; the subclass reads it at click time, so while it is
     * null, clicks are silently ignored.
     */
    protected ClassStoryAdapter listener;

    /**
     * The story that drives the card; it is read both during a binding pass and when a click is
     * forwarded, so it may be swapped between passes.
     */
    protected ClassStory story;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size observable-field
     * tracking; the subclass passes 0. The views are taken by position, so each argument lands in
     * the field declared at the same place in the list.
     */
    protected ClassStoryAnnouncementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           TextView groupNameText, RelativeLayout userDetailLayout,
                                           TextView displayName, ImageView profileImage,
                                           ImageView announcementImage, TextView title,
                                           TextView announcementText, RelativeLayout attachmentLayout,
                                           AppCompatImageView commentButton, AppCompatImageView likeButton,
                                           AppCompatImageView menuButton, CardView cardView,
                                           TextView commentCountText, RelativeLayout descriptionLayout,
                                           TextView descriptionText, RelativeLayout layoutButtonMore,
                                           TextView attachLabel, TextView descLabel,
                                           TextView dotLabel, TextView dot2Label,
                                           TextView dot3Label, TextView titleLabel,
                                           RelativeLayout ownerActionLayout, TextView likeCountText,
                                           RelativeLayout mainLayout, AppCompatImageView pdfImage,
                                           ProgressBar imageProgress, RelativeLayout titleText,
                                           TextView hiddenLabel, TextView statusPendingText,
                                           TextView dateText, TextView fileTitleText,
                                           RelativeLayout attachmentView, View ownerActionDivider) {
        super(bindingComponent, root, localFieldCount);
        this.groupNameText = groupNameText;
        this.userDetailLayout = userDetailLayout;
        this.displayName = displayName;
        this.profileImage = profileImage;
        this.announcementImage = announcementImage;
        this.title = title;
        this.announcementText = announcementText;
        this.attachmentLayout = attachmentLayout;
        this.commentButton = commentButton;
        this.likeButton = likeButton;
        this.menuButton = menuButton;
        this.cardView = cardView;
        this.commentCountText = commentCountText;
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.layoutButtonMore = layoutButtonMore;
        this.attachLabel = attachLabel;
        this.descLabel = descLabel;
        this.dotLabel = dotLabel;
        this.dot2Label = dot2Label;
        this.dot3Label = dot3Label;
        this.titleLabel = titleLabel;
        this.ownerActionLayout = ownerActionLayout;
        this.likeCountText = likeCountText;
        this.mainLayout = mainLayout;
        this.pdfImage = pdfImage;
        this.imageProgress = imageProgress;
        this.titleText = titleText;
        this.hiddenLabel = hiddenLabel;
        this.statusPendingText = statusPendingText;
        this.dateText = dateText;
        this.fileTitleText = fileTitleText;
        this.attachmentView = attachmentView;
        this.ownerActionDivider = ownerActionDivider;
    }

    /**
     * In the subclass shown, a listener change alone reapplies no view state, because clicks look
     * the listener up only when they happen.
     */
    public abstract void setListener(ClassStoryAdapter listener);

    /**
     * Implementations mark the story as changed, so the next binding pass recomputes every text
     * and visibility derived from it.
     */
    public abstract void setStory(ClassStory story);
}
