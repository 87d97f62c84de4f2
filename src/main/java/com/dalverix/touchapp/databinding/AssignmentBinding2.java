/*
 * Declares the typed view fields of an assignment editing layout and the contract for setting the
 * assignment it shows. An implementing class supplies the views in constructor parameter order and
 * does the binding. The fields are public and final, so an owner reads the views straight off the
 * binding once it is built. The assignment itself is held in a protected field that is set only
 * through setAssignment.
 */
package com.dalverix.touchapp.databinding;

import android.widget.Switch;

import com.dalverix.touchapp.model.entity.assignment.Assignment;

public abstract class AssignmentBinding2 extends android.databinding.ViewDataBinding {
    /**
     * Same type as the fully qualified android.widget.Switch fields below; the import only
     * shortens the name.
     */
    public final Switch enableSwitch;
    public final android.widget.EditText titleInput;
    public final android.widget.LinearLayout dateLayout;
    public final android.widget.Switch reminderSwitch;
    public final android.widget.Button saveButton;
    public final android.widget.EditText descriptionInput;
    public final android.widget.EditText nameInput;
    public final android.widget.Switch publishSwitch;
    public final android.widget.EditText pointsInput;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView submissionsRecycler;
    public final android.support.v7.widget.RecyclerView attachmentsRecycler;
    public final android.support.v7.widget.AppCompatImageView addImageButton;
    public final android.support.v7.widget.AppCompatImageView removeImageButton;
    public final android.support.design.widget.TextInputLayout dueDateLayout;
    public final android.support.design.widget.TextInputLayout pointsLayout;
    public final android.widget.LinearLayout attachmentLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView dateText;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Holds the last assignment passed to setAssignment. This class never reads it, so how it
     * reaches the views is up to the implementing class.
     */
    protected Assignment mAssignment;

    /**
     * The view parameters are stored in exactly the order they are declared, so an implementing
     * class must pass its views by position. Swapping two views of the same type, such as two of
     * the EditText inputs or the two recyclers, still compiles but wires the wrong view.
     */
    protected AssignmentBinding2(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
                               , Switch enableSwitch
                               , android.widget.EditText titleInput
                               , android.widget.LinearLayout dateLayout
                               , android.widget.Switch reminderSwitch
                               , android.widget.Button saveButton
                               , android.widget.EditText descriptionInput
                               , android.widget.EditText nameInput
                               , android.widget.Switch publishSwitch
                               , android.widget.EditText pointsInput
                               , android.widget.RelativeLayout rootLayout
                               , android.support.v7.widget.RecyclerView submissionsRecycler
                               , android.support.v7.widget.RecyclerView attachmentsRecycler
                               , android.support.v7.widget.AppCompatImageView addImageButton
                               , android.support.v7.widget.AppCompatImageView removeImageButton
                               , android.support.design.widget.TextInputLayout dueDateLayout
                               , android.support.design.widget.TextInputLayout pointsLayout
                               , android.widget.LinearLayout attachmentLayout
                               , android.widget.RelativeLayout contentLayout
                               , android.support.v4.widget.NestedScrollView scrollView
                               , android.widget.TextView titleText
                               , android.widget.TextView dateText
                               , android.support.v7.widget.Toolbar toolbar
    ) {
        // The local field count sizes the observable slots the base binding keeps for this
        // layout's observed values.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is null-checked, so a null view stays null in its field for the life of the
        // binding.
        this.enableSwitch = enableSwitch;
        this.titleInput = titleInput;
        this.dateLayout = dateLayout;
        this.reminderSwitch = reminderSwitch;
        this.saveButton = saveButton;
        this.descriptionInput = descriptionInput;
        this.nameInput = nameInput;
        this.publishSwitch = publishSwitch;
        this.pointsInput = pointsInput;
        this.rootLayout = rootLayout;
        this.submissionsRecycler = submissionsRecycler;
        this.attachmentsRecycler = attachmentsRecycler;
        this.addImageButton = addImageButton;
        this.removeImageButton = removeImageButton;
        this.dueDateLayout = dueDateLayout;
        this.pointsLayout = pointsLayout;
        this.attachmentLayout = attachmentLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.toolbar = toolbar;
    }

    /**
     * Implementations decide whether setting the assignment also requests a rebind.
     */
    public abstract void setAssignment(com.dalverix.touchapp.model.entity.assignment.Assignment Assignment);
}
