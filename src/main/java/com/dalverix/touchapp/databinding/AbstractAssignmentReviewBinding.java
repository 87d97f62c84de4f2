/*
 * Holds the typed views of the assignment review layout on top of ViewDataBinding, with no bound
 * variable and so no setter. A concrete binding passes the 31 views to the protected constructor.
 * The constructor forwards the component, root view and local field count to ViewDataBinding, then
 * stores each view in a public final field that callers read directly.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the assignment review layout.
 */
public abstract class AbstractAssignmentReviewBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once in the constructor, so the views never change after
     * construction. A new view needs a field, a parameter, an assignment and a matching argument
     * at every call of the constructor.
     */
    public final Button saveReviewButton;
    public final Button selectStickerButton;
    public final Button submitReviewButton;
    public final LinearLayout attachmentContainer;
    public final RelativeLayout descLayout;
    public final EditText reviewCommentInput;
    public final RelativeLayout endDateLayout;
    public final RelativeLayout fileLayout;
    public final RecyclerView attachmentRecyclerView;
    public final ImageView stickerImage;
    public final TextView lblDesc;
    public final TextView lblDot;
    public final TextView lblDot1;
    public final TextView lblDot2;
    public final TextView lblDot3;
    public final TextView lblDot4;
    public final TextView lblTitle;
    public final TextView noAttachmentView;
    /**
     * This view field is separate from the constructor's _root. Only _root goes to
     * ViewDataBinding, while this field receives the RelativeLayout argument named root.
     */
    public final RelativeLayout root;
    public final RelativeLayout routReviewGrade;
    public final RelativeLayout progressView;
    public final TextView memberName;
    public final RelativeLayout titleLayout;
    public final TextView titleStudName;
    public final Toolbar toolbar;
    public final TextView assignmentTitle;
    public final TextView submissionDate;
    public final TextView submissionContent;
    public final TextView txtTitleAssignmentSubDate;
    public final TextView txtTitleFileSubmited;
    public final TextView txtTitleReviewGrade;

    /**
     * Views are matched by position, and many parameters share a type such as TextView or
     * RelativeLayout. Swapping lblDot1 and lblDot2 in a call still compiles but leaves each field
     * holding the other view.
     */
    protected AbstractAssignmentReviewBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, Button saveReviewButton, Button selectStickerButton,
            Button submitReviewButton, LinearLayout attachmentContainer, RelativeLayout descLayout,
            EditText reviewCommentInput, RelativeLayout endDateLayout, RelativeLayout fileLayout,
            RecyclerView attachmentRecyclerView, ImageView stickerImage, TextView lblDesc,
            TextView lblDot, TextView lblDot1, TextView lblDot2, TextView lblDot3,
            TextView lblDot4, TextView lblTitle, TextView noAttachmentView, RelativeLayout root,
            RelativeLayout routReviewGrade, RelativeLayout progressView, TextView memberName,
            RelativeLayout titleLayout, TextView titleStudName, Toolbar toolbar,
            TextView assignmentTitle, TextView submissionDate, TextView submissionContent,
            TextView txtTitleAssignmentSubDate, TextView txtTitleFileSubmited,
            TextView txtTitleReviewGrade) {
        // The base constructor must come first. The three leading arguments pass through to
        // ViewDataBinding unchanged, and nothing here keeps them.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveReviewButton = saveReviewButton;
        this.selectStickerButton = selectStickerButton;
        this.submitReviewButton = submitReviewButton;
        this.attachmentContainer = attachmentContainer;
        this.descLayout = descLayout;
        this.reviewCommentInput = reviewCommentInput;
        this.endDateLayout = endDateLayout;
        this.fileLayout = fileLayout;
        this.attachmentRecyclerView = attachmentRecyclerView;
        this.stickerImage = stickerImage;
        this.lblDesc = lblDesc;
        this.lblDot = lblDot;
        this.lblDot1 = lblDot1;
        this.lblDot2 = lblDot2;
        this.lblDot3 = lblDot3;
        this.lblDot4 = lblDot4;
        this.lblTitle = lblTitle;
        this.noAttachmentView = noAttachmentView;
        // The leading underscore keeps the base-class root parameter apart from this view
        // parameter, since one parameter list cannot hold two parameters named root.
        this.root = root;
        this.routReviewGrade = routReviewGrade;
        this.progressView = progressView;
        this.memberName = memberName;
        this.titleLayout = titleLayout;
        this.titleStudName = titleStudName;
        this.toolbar = toolbar;
        this.assignmentTitle = assignmentTitle;
        this.submissionDate = submissionDate;
        this.submissionContent = submissionContent;
        this.txtTitleAssignmentSubDate = txtTitleAssignmentSubDate;
        this.txtTitleFileSubmited = txtTitleFileSubmited;
        this.txtTitleReviewGrade = txtTitleReviewGrade;
    }
}
