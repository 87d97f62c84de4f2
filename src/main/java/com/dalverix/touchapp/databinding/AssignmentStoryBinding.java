/*
 * Holds the view handles and the story slot for an assignment card. The constructor stores each
 * view it is given into a public final field. A subclass supplies those views from its layout and
 * implements setStory to bind an AssignmentStroy to them. Because the fields are final, each
 * reference is fixed once construction ends.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.assignment.AssignmentStroy;

/**
 * Extends ViewDataBinding, whose constructor takes the binding component, the root view and the
 * count of observable local fields.
 */
public abstract class AssignmentStoryBinding extends ViewDataBinding {


    /**
     * Each public final field holds one view passed to the constructor; callers can read it but
     * cannot reassign it.
     */
    public final CardView cardView;


    public final AppCompatImageView commentsButton;

    public final TextView commentCountView;

    public final RelativeLayout contentLayout;

    public final RelativeLayout descriptionLayout;


    public final TextView descriptionView;


    public final TextView dot1View;

    public final TextView dot2View;

    public final TextView dot3View;

    public final TextView dot4View;

    public final TextView dot5View;

    public final TextView dot6View;

    public final TextView displayNameView;

    public final TextView dueDateView;


    public final TextView endDateLabelView;


    public final RelativeLayout endDateLayout;

    public final TextView extraView;


    public final TextView groupName;


    public final TextView likesCountView;

    public final RelativeLayout likeCommentLayout;

    public final AppCompatImageView likeButton;




    public final TextView lockAfterDateLabelView;


    public final RelativeLayout lockAfterDateLayout;




    public final RelativeLayout mainItemLayout;


    public final RelativeLayout moreLayoutButton;


    public final AppCompatImageView ownerIconView;


    public final AppCompatImageView profileImageView;

    /**
     * Holds the story last passed to setStory and is null until then. It is protected so a
     * subclass can read it when binding.
     */
    protected AssignmentStroy mStory;


    public final TextView startDateLabelView;


    public final RelativeLayout startDateLayout;


    public final TextView startDateView;

    public final TextView statusView;


    public final TextView subRequireLabelView;


    public final RelativeLayout subRequireLayout;



    public final TextView titleLabelView;

    public final RelativeLayout titleLayout;

    public final TextView timeAgoView;

    public final TextView toHideView;




    public final TextView titleView;


    public final TextView assignmentDescriptionView;

    public final TextView assignmentTextView;


    public final TextView lockAfterDueDateView;


    public final RelativeLayout userDetailLayout;


    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View viewLine;


    /**
     * The arguments come in a fixed order that each subclass must match exactly. Most are TextView
     * or RelativeLayout, so passing two of them in swapped positions still compiles and silently
     * stores the wrong view in a field.
     */
    protected AssignmentStoryBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount, TextView groupName, RelativeLayout userDetailLayout, TextView displayNameView,
                                     AppCompatImageView profileImageView, TextView assignmentTextView, TextView titleView, AppCompatImageView commentsButton, AppCompatImageView likeButton,
                                     AppCompatImageView ownerIconView, CardView cardView, TextView commentCountView, RelativeLayout contentLayout, RelativeLayout descriptionLayout,
                                     RelativeLayout endDateLayout, TextView descriptionView, TextView dot1View, TextView dot2View, TextView dot3View,
                                     TextView dot4View, TextView dot5View, TextView dot6View, TextView endDateLabelView, TextView lockAfterDateLabelView, TextView startDateLabelView,
                                     TextView subRequireLabelView, TextView titleLabelView, TextView likesCountView, RelativeLayout lockAfterDateLayout, RelativeLayout likeCommentLayout,
                                     RelativeLayout mainItemLayout, RelativeLayout moreLayoutButton, RelativeLayout startDateLayout, RelativeLayout subRequireLayout,
                                     RelativeLayout titleLayout, TextView toHideView, TextView timeAgoView, TextView startDateView, TextView assignmentDescriptionView, TextView dueDateView,
                                     TextView lockAfterDueDateView, TextView statusView, TextView extraView, View viewLine) {
        // localFieldCount is passed on to ViewDataBinding unchanged, and the view fields are
        // assigned only after that call returns.
        super(bindingComponent, root, localFieldCount);

        this.groupName = groupName;
        this.userDetailLayout = userDetailLayout;
        this.displayNameView = displayNameView;
        this.profileImageView = profileImageView;
        this.assignmentTextView = assignmentTextView;

        this.titleView = titleView;
        this.commentsButton = commentsButton;
        this.likeButton = likeButton;
        this.ownerIconView = ownerIconView;
        this.cardView = cardView;
        this.commentCountView = commentCountView;
        this.contentLayout = contentLayout;
        this.descriptionLayout = descriptionLayout;
        this.endDateLayout = endDateLayout;
        this.descriptionView = descriptionView;
        this.dot1View = dot1View;
        this.dot2View = dot2View;
        this.dot3View = dot3View;
        this.dot4View = dot4View;
        this.dot5View = dot5View;
        this.dot6View = dot6View;
        this.endDateLabelView = endDateLabelView;
        this.lockAfterDateLabelView = lockAfterDateLabelView;
        this.startDateLabelView = startDateLabelView;
        this.subRequireLabelView = subRequireLabelView;
        this.titleLabelView = titleLabelView;
        this.likesCountView = likesCountView;
        this.lockAfterDateLayout = lockAfterDateLayout;
        this.likeCommentLayout = likeCommentLayout;
        this.mainItemLayout = mainItemLayout;
        this.moreLayoutButton = moreLayoutButton;
        this.startDateLayout = startDateLayout;
        this.subRequireLayout = subRequireLayout;
        this.titleLayout = titleLayout;
        this.toHideView = toHideView;
        this.timeAgoView = timeAgoView;
        this.startDateView = startDateView;
        this.assignmentDescriptionView = assignmentDescriptionView;
        this.dueDateView = dueDateView;
        this.lockAfterDueDateView = lockAfterDueDateView;
        this.statusView = statusView;
        this.extraView = extraView;
        this.viewLine = viewLine;
    }

    /**
     * Implementations store the story and mark it for rebinding. AssignmentStoryBindingImpl also
     * accepts null, which clears the bound texts on its next pass.
     */
    public abstract void setStory(AssignmentStroy story);

}
