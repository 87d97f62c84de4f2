/*
 * Binds an Assignment to four EditTexts in both directions and keeps a dirty-bit word that decides
 * what the next executeBindings() rebuilds. setAssignment registers the object in observed slot 0,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings() copies
 * and clears the bits under the lock, pushes the four getter values into the fields when either
 * bit is set, and attaches the four text watchers only when 0x2 is set. Each watcher's listener
 * reads its field's text back and hands it to the matching setter, skipping the write when no
 * assignment is held.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.assignment.Assignment;

public class AssignmentBinding3 extends AssignmentBinding2  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 21 of the bindings array, while slots 0 to 5 hold the six views
     * whose tags the constructor clears. Each slot must equal the index cast at the same position
     * in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.ldes_startdate, 7);
        sViewsWithIds.put(R.id.ldes_enddate, 8);
        sViewsWithIds.put(R.id.imgvright1, 9);
        sViewsWithIds.put(R.id.addassignrequired, 10);
        sViewsWithIds.put(R.id.imgvright2, 11);
        sViewsWithIds.put(R.id.textAssignLock, 12);
        sViewsWithIds.put(R.id.addassignlock, 13);
        sViewsWithIds.put(R.id.addassignfile, 14);
        sViewsWithIds.put(R.id.loutAttachmentView, 15);
        sViewsWithIds.put(R.id.imagelist, 16);
        sViewsWithIds.put(R.id.filelist, 17);
        sViewsWithIds.put(R.id.allowCommentLayout, 18);
        sViewsWithIds.put(R.id.textCommentVisible, 19);
        sViewsWithIds.put(R.id.addComment, 20);
        sViewsWithIds.put(R.id.addassignmentaddgroup, 21);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener dueDateAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads titleInput, which executeBindings() fills from getDueDate, so the due date travels
        // through the field named titleInput.
        @Override
        public void onChange() {
            // writes the edited text back through assignment.setDueDate
            java.lang.String dueDate = android.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // assignment != null
            boolean assignmentJavaLangObjectNull = false;
            // assignment
            Assignment assignment = mAssignment;



            // mAssignment is read once into a local, so the null check and the setter call always
            // use the same object.
            assignmentJavaLangObjectNull = (assignment) != (null);
            // With no assignment held, the typed text is dropped and stays only in the view.
            if (assignmentJavaLangObjectNull) {




                assignment.setDueDate(dueDate);
            }
        }
    };
    private android.databinding.InverseBindingListener assignmentDescriptionAttrChanged = new android.databinding.InverseBindingListener() {
        // This reads descriptionInput, which executeBindings() fills from getAssignmentDescription.
        @Override
        public void onChange() {
            // writes the edited text back through assignment.setAssignmentDescription
            java.lang.String assignmentDescription = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            // assignment != null
            boolean assignmentJavaLangObjectNull = false;
            // assignment
            Assignment assignment = mAssignment;



            assignmentJavaLangObjectNull = (assignment) != (null);
            // Text typed before setAssignment is not stored anywhere but the view.
            if (assignmentJavaLangObjectNull) {




                assignment.setAssignmentDescription(assignmentDescription);
            }
        }
    };
    private android.databinding.InverseBindingListener assignmentTitleAttrChanged = new android.databinding.InverseBindingListener() {
        // This reads nameInput, which executeBindings() fills from getAssignmentTitle.
        @Override
        public void onChange() {
            // writes the edited text back through assignment.setAssignmentTitle
            java.lang.String assignmentTitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // assignment != null
            boolean assignmentJavaLangObjectNull = false;
            // assignment
            Assignment assignment = mAssignment;



            assignmentJavaLangObjectNull = (assignment) != (null);
            // Same null guard: a null assignment means the title edit is kept only on screen.
            if (assignmentJavaLangObjectNull) {




                assignment.setAssignmentTitle(assignmentTitle);
            }
        }
    };
    private android.databinding.InverseBindingListener startDateAttrChanged = new android.databinding.InverseBindingListener() {
        // This reads pointsInput, which executeBindings() fills from getStartDate.
        @Override
        public void onChange() {
            // writes the edited text back through assignment.setStartDate
            java.lang.String startDate = android.databinding.adapters.TextViewBindingAdapter.getTextString(pointsInput);
            // assignment != null
            boolean assignmentJavaLangObjectNull = false;
            // assignment
            Assignment assignment = mAssignment;



            assignmentJavaLangObjectNull = (assignment) != (null);
            // Without an assignment the start date text is not written back.
            if (assignmentJavaLangObjectNull) {




                assignment.setStartDate(startDate);
            }
        }
    };
    // status bit flags
    private long mDirtyFlags = -1L;

    /**
     * bindings holds the 22 entries from mapBindings, and each index is cast to the view type the
     * parent constructor expects at that position. A mismatched index would cast the wrong view,
     * throwing ClassCastException or wiring the wrong widget.
     */
    private AssignmentBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, matching the single observed slot 0 that setAssignment uses
        // and onFieldChange() dispatches.
        super(bindingComponent, root, 1
            , (Switch) bindings[20]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[14]
            , (Switch) bindings[13]
            , (Button) bindings[21]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (Switch) bindings[10]
            , (EditText) bindings[4]
            , (RelativeLayout) bindings[18]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[16]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[7]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[0]
            , (NestedScrollView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (Toolbar) bindings[1]
            );
        // Clears the tags on the six views that sViewsWithIds does not list, once mapBindings has
        // located them.
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.nameInput.setTag(null);
        this.pointsInput.setTag(null);
        this.contentLayout.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag ties the root view back to this binding.
        setRootTag(root);
        // Calling this from the constructor ensures the first executeBindings() attaches the
        // watchers, since nothing else sets 0x2.
        invalidateAll();
    }
    public AssignmentBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count and must exceed the highest index used above, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, so the next executeBindings() both refreshes the texts and attaches the four
                // listeners.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings() rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction, invalidateAll or setAssignment, until executeBindings()
            // clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With null, the next executeBindings() writes null into all four fields and the listeners
     * stop storing text.
     */
    @Override
    public void setAssignment(Assignment Assignment) {
        // Slot 0 must match the case 0 handled in onFieldChange().
        updateRegistration(0, Assignment);
        // The field is stored before the bit is set, so a executeBindings() that sees 0x1 also reads this
        // assignment.
        this.mAssignment = Assignment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 89 is the same variable id that setVariable() accepts, so listeners on this binding hear
        // of the new assignment.
        notifyPropertyChanged(89);
        // Bit 0x1 alone refreshes the four texts but does not reattach the watchers.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAssignment((Assignment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssignment(Assignment Assignment, int fieldId) {
        // Only fieldId 0 marks the texts dirty, so a change reported under any other property id
        // returns false and leaves the fields as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set while the views below are updated
        // lands in the cleared word and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String assignmentDueDate = null;
        java.lang.String assignmentStartDate = null;
        java.lang.String assignmentAssignmentTitle = null;
        java.lang.String assignmentAssignmentDescription = null;
        // Read once, so all four getters come from the same object.
        Assignment assignment = mAssignment;

        // The mask 0x3 accepts either bit. After setAssignment alone dirtyFlags is 0x1, so 0x1 &
        // 0x3 = 0x1 and the texts refresh, while 0x1 & 0x2 = 0 leaves the watchers untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null assignment leaves all four strings null, which empties the fields.
            if (assignment != null) {
                assignmentDueDate = assignment.getDueDate();
                assignmentStartDate = assignment.getStartDate();
                assignmentAssignmentTitle = assignment.getAssignmentTitle();
                assignmentAssignmentDescription = assignment.getAssignmentDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The due date goes to titleInput and the start date to pointsInput. The inverse
            // listeners read the same pairs, so swapping a pair on one side requires swapping it
            // on the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, assignmentDueDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, assignmentAssignmentDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, assignmentAssignmentTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointsInput, assignmentStartDate);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on 0x2, so the watchers are attached on construction and after each
            // invalidateAll, not on every setAssignment.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dueDateAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, assignmentDescriptionAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, assignmentTitleAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pointsInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startDateAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 89 matches notifyPropertyChanged(89) in setAssignment, and the cast throws
            // ClassCastException for a value that is not an Assignment.
            case 89:
                setAssignment((Assignment) variable);
                return true;
        }
        // Any other id is reported as not handled.
        return false;
    }
}
