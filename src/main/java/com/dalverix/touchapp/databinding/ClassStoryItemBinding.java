/*
 * Holds fixed references to the views of a class-story list card, plus the ClassStoryAdapter and
 * ClassStory variables bound into them. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each supplied view in its final field. The two
 * abstract setters leave storing each variable and scheduling a rebind to a subclass. It follows
 * the same pattern as the announcement binding, but for its own, larger set of views.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

public abstract class ClassStoryItemBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so these references stay the same
     * for the binding's lifetime.
     */
    public final TextView nameText;
    public final RelativeLayout headerLayout;
    public final TextView displayNameText;
    public final ImageView avatarImage;
    public final TextView subtitleText;
    public final TextView subjectText;
    public final AppCompatImageView commentButton;
    public final AppCompatImageView likeButton;
    public final AppCompatImageView menuButton;
    /**
     * Typed as a CardView, so card-specific properties can be changed through this field without a
     * cast.
     */
    public final CardView cardView;
    public final TextView commentCountText;
    public final RelativeLayout detailLayout;
    /**
     * descriptionText, lockedLabel, submissionRequiredLabel and titleText are held as
     * RelativeLayout rather than TextView, so text cannot be set on these fields directly, only on
     * views inside them.
     */
    public final RelativeLayout descriptionText;
    public final RelativeLayout actionLayout;
    public final TextView countText;
    public final TextView countLabel;
    public final TextView dot2Label;
    public final TextView createdText;
    public final TextView updatedText;
    public final TextView ownerText;
    public final TextView ownerLabel;
    public final TextView dueText;
    public final TextView dueLabel;
    public final TextView commentText;
    public final TextView subRequireLabel;
    public final TextView likeText;
    public final TextView likeCountText;
    public final RelativeLayout lockedLabel;
    public final RelativeLayout ownerActionLayout;
    public final RelativeLayout mainLayout;
    public final RelativeLayout reactionLayout;
    public final RelativeLayout pollLayout;
    public final RelativeLayout submissionRequiredLabel;
    public final RelativeLayout titleText;
    public final TextView hiddenLabel;
    public final TextView dateText;
    public final TextView fileTypeText;
    public final TextView fileDateText;
    public final TextView fileOwnerText;
    public final TextView fileStatusText;
    public final TextView statusText;
    public final TextView fileInfoText;
    /**
     * Typed as a plain View, so any kind of view can fill this slot.
     */
    public final View ownerActionDivider;

    /**
     * Receives the card's actions; because the field is protected, code outside subclasses and
     * this package sets it only through setListener.
     */
    protected ClassStoryAdapter listener;

    /**
     * The story whose data a subclass writes into the views; like the listener, it is replaced
     * only through its setter from outside.
     */
    protected ClassStory story;

    /**
     * Views are taken by position, each landing in the field declared at the same place. Swapping
     * two arguments of the same type, such as two TextViews, still compiles but puts each view in
     * the other's field. localFieldCount is passed through to ViewDataBinding, which uses it to
     * size observable-field tracking.
     */
    protected ClassStoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView nameText, RelativeLayout headerLayout, TextView displayNameText,
                                  ImageView avatarImage, TextView subtitleText, TextView subjectText,
                                  AppCompatImageView commentButton, AppCompatImageView likeButton,
                                  AppCompatImageView menuButton, CardView cardView,
                                  TextView commentCountText, RelativeLayout detailLayout,
                                  RelativeLayout descriptionText, RelativeLayout actionLayout,
                                  TextView countText, TextView countLabel, TextView dot2Label,
                                  TextView createdText, TextView updatedText, TextView ownerText,
                                  TextView ownerLabel, TextView dueText, TextView dueLabel,
                                  TextView commentText, TextView subRequireLabel,
                                  TextView likeText, TextView likeCountText,
                                  RelativeLayout lockedLabel, RelativeLayout ownerActionLayout,
                                  RelativeLayout mainLayout, RelativeLayout reactionLayout,
                                  RelativeLayout pollLayout, RelativeLayout submissionRequiredLabel,
                                  RelativeLayout titleText, TextView hiddenLabel,
                                  TextView dateText, TextView fileTypeText,
                                  TextView fileDateText, TextView fileOwnerText,
                                  TextView fileStatusText, TextView statusText,
                                  TextView fileInfoText, View ownerActionDivider) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.displayNameText = displayNameText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.subjectText = subjectText;
        this.commentButton = commentButton;
        this.likeButton = likeButton;
        this.menuButton = menuButton;
        this.cardView = cardView;
        this.commentCountText = commentCountText;
        this.detailLayout = detailLayout;
        this.descriptionText = descriptionText;
        this.actionLayout = actionLayout;
        this.countText = countText;
        this.countLabel = countLabel;
        this.dot2Label = dot2Label;
        this.createdText = createdText;
        this.updatedText = updatedText;
        this.ownerText = ownerText;
        this.ownerLabel = ownerLabel;
        this.dueText = dueText;
        this.dueLabel = dueLabel;
        this.commentText = commentText;
        this.subRequireLabel = subRequireLabel;
        this.likeText = likeText;
        this.likeCountText = likeCountText;
        this.lockedLabel = lockedLabel;
        this.ownerActionLayout = ownerActionLayout;
        this.mainLayout = mainLayout;
        this.reactionLayout = reactionLayout;
        this.pollLayout = pollLayout;
        this.submissionRequiredLabel = submissionRequiredLabel;
        this.titleText = titleText;
        this.hiddenLabel = hiddenLabel;
        this.dateText = dateText;
        this.fileTypeText = fileTypeText;
        this.fileDateText = fileDateText;
        this.fileOwnerText = fileOwnerText;
        this.fileStatusText = fileStatusText;
        this.statusText = statusText;
        this.fileInfoText = fileInfoText;
        this.ownerActionDivider = ownerActionDivider;
    }

    /**
     * Abstract so that the subclass for a layout decides which change bit to mark and what to
     * rebind when the adapter changes.
     */
    public abstract void setListener(ClassStoryAdapter listener);

    /**
     * Abstract for the same reason; until a subclass stores a story and a binding pass runs, the
     * views show no story data.
     */
    public abstract void setStory(ClassStory story);
}
