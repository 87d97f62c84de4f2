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

/**
 * Base for the class story item card binding. It holds the card's views as public final
 * references, fixed once the constructor runs. It has the same listener and story types as
 * ClassStoryAnnouncementBinding, so one adapter and story pair can be handed to either card.
 */
public abstract class ClassStoryItemBinding extends ViewDataBinding {

    public final TextView nameText;
    public final RelativeLayout headerLayout;
    public final TextView displayNameText;
    public final ImageView avatarImage;
    public final TextView subtitleText;
    public final TextView subjectText;
    public final AppCompatImageView commentButton;
    public final AppCompatImageView likeButton;
    public final AppCompatImageView menuButton;
    public final CardView cardView;
    public final TextView commentCountText;
    public final RelativeLayout detailLayout;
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
    public final View ownerActionDivider;

    /**
     * Adapter for the card's callbacks. Only the subclass setter writes it, and it may be null.
     */
    protected ClassStoryAdapter listener;

    /**
     * Story bound to the card. It is written only through setStory and may be null.
     */
    protected ClassStory story;

    /**
     * Views are assigned in parameter order, and most share TextView or RelativeLayout. Passing
     * two of them swapped still compiles and binds the wrong view. Nothing here checks the views
     * for null.
     */
    protected ClassStoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView nameText, RelativeLayout headerLayout, TextView dateText,
                                  ImageView avatarImage, TextView subtitleText, TextView subjectText,
                                  AppCompatImageView pinButton, AppCompatImageView menuButton,
                                  AppCompatImageView shareButton, CardView cardView,
                                  TextView contentText, RelativeLayout contentLayout,
                                  RelativeLayout footerLayout, RelativeLayout actionLayout,
                                  TextView countText, TextView countLabel, TextView statusText,
                                  TextView createdText, TextView updatedText, TextView ownerText,
                                  TextView ownerLabel, TextView dueText, TextView dueLabel,
                                  TextView commentText, TextView commentCountText,
                                  TextView likeText, TextView likeCountText,
                                  RelativeLayout attachmentLayout, RelativeLayout attachmentIconLayout,
                                  RelativeLayout replyLayout, RelativeLayout reactionLayout,
                                  RelativeLayout pollLayout, RelativeLayout linkLayout,
                                  RelativeLayout imageLayout, TextView fileNameText,
                                  TextView fileSizeText, TextView fileTypeText,
                                  TextView fileDateText, TextView fileOwnerText,
                                  TextView fileStatusText, TextView fileActionText,
                                  TextView fileInfoText, View divider) {
        // localFieldCount goes to ViewDataBinding unchanged. The call must come first, before any
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.displayNameText = dateText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.subjectText = subjectText;
        this.commentButton = pinButton;
        this.likeButton = menuButton;
        this.menuButton = shareButton;
        this.cardView = cardView;
        this.commentCountText = contentText;
        this.detailLayout = contentLayout;
        this.descriptionText = footerLayout;
        this.actionLayout = actionLayout;
        this.countText = countText;
        this.countLabel = countLabel;
        this.dot2Label = statusText;
        this.createdText = createdText;
        this.updatedText = updatedText;
        this.ownerText = ownerText;
        this.ownerLabel = ownerLabel;
        this.dueText = dueText;
        this.dueLabel = dueLabel;
        this.commentText = commentText;
        this.subRequireLabel = commentCountText;
        this.likeText = likeText;
        this.likeCountText = likeCountText;
        this.lockedLabel = attachmentLayout;
        this.ownerActionLayout = attachmentIconLayout;
        this.mainLayout = replyLayout;
        this.reactionLayout = reactionLayout;
        this.pollLayout = pollLayout;
        this.submissionRequiredLabel = linkLayout;
        this.titleText = imageLayout;
        this.hiddenLabel = fileNameText;
        this.dateText = fileSizeText;
        this.fileTypeText = fileTypeText;
        this.fileDateText = fileDateText;
        this.fileOwnerText = fileOwnerText;
        this.fileStatusText = fileStatusText;
        this.statusText = fileActionText;
        this.fileInfoText = fileInfoText;
        this.ownerActionDivider = divider;
    }

    /**
     * Abstract: when and how the new adapter reaches the views is decided by the subclass.
     */
    public abstract void setListener(ClassStoryAdapter listener);

    /**
     * Abstract: the subclass decides whether a new story updates the views at once or on a later
     * binding pass.
     */
    public abstract void setStory(ClassStory story);
}
