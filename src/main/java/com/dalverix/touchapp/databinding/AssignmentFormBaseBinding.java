/*
 * Keeps every view of an assignment submission form in public final fields, for a concrete data
 * binding subclass to fill. The subclass calls the constructor once with the inflated views. The
 * constructor hands the binding component, root and local field count to ViewDataBinding, then
 * copies each view into its field. Unlike the quiz and communication bases, this class declares no
 * bound variable and no setter. Data therefore reaches these views only through code that reads
 * and changes the fields directly, for example setting the date texts or filling the two
 * RecyclerViews.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the submit assignment layout.
 */
public abstract class AssignmentFormBaseBinding extends ViewDataBinding {
    /**
     * These fields are final and set once in the constructor. Each holds whatever the subclass
     * passed, null included, and cannot be replaced later.
     */
    public final TextView assignmentTitle;
    public final LinearLayout attachFileTitle;
    public final Button btnSaveAssignment;
    public final Button btnSubmitAssignment;
    public final EditText edtAssignmentContent;
    public final RelativeLayout endDateLayout;
    public final RecyclerView recyclerPdf;
    public final RecyclerView recyclerImages;
    public final TextView lblDot;
    public final TextView lblDot3;
    public final TextView lblDot4;
    public final TextView lblEndDate;
    public final TextView lblStartDate;
    public final TextView lblTitle;
    public final LinearLayout loutAttachmentView;
    public final RelativeLayout rootLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout startDateLayout;
    public final RelativeLayout titleLayout;
    public final Toolbar toolbar;
    public final TextView tvStartDate;
    public final TextView tvDueDate;

    /**
     * The arguments must line up with the fields of the same name. Nine are TextViews, four are
     * RelativeLayouts, and there are two each of RecyclerView, Button and LinearLayout. Swapping
     * recyclerPdf and recyclerImages, or the save and submit buttons, still compiles but attaches
     * the wrong view to each field.
     */
    protected AssignmentFormBaseBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView assignmentTitle, LinearLayout attachFileTitle,
            Button btnSaveAssignment, Button btnSubmitAssignment, EditText edtAssignmentContent,
            RelativeLayout endDateLayout, RecyclerView recyclerPdf, RecyclerView recyclerImages,
            TextView lblDot, TextView lblDot3, TextView lblDot4, TextView lblEndDate,
            TextView lblStartDate, TextView lblTitle, LinearLayout loutAttachmentView,
            RelativeLayout rootLayout, NestedScrollView scrollView, RelativeLayout startDateLayout,
            RelativeLayout titleLayout, Toolbar toolbar, TextView tvStartDate,
            TextView tvDueDate) {
        // Java requires the superclass call before any field is assigned. The local field count
        // comes from the subclass, which is what the superclass uses to size its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.assignmentTitle = assignmentTitle;
        this.attachFileTitle = attachFileTitle;
        this.btnSaveAssignment = btnSaveAssignment;
        this.btnSubmitAssignment = btnSubmitAssignment;
        this.edtAssignmentContent = edtAssignmentContent;
        this.endDateLayout = endDateLayout;
        this.recyclerPdf = recyclerPdf;
        this.recyclerImages = recyclerImages;
        this.lblDot = lblDot;
        this.lblDot3 = lblDot3;
        this.lblDot4 = lblDot4;
        this.lblEndDate = lblEndDate;
        this.lblStartDate = lblStartDate;
        this.lblTitle = lblTitle;
        this.loutAttachmentView = loutAttachmentView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.startDateLayout = startDateLayout;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.tvStartDate = tvStartDate;
        this.tvDueDate = tvDueDate;
    }
}
