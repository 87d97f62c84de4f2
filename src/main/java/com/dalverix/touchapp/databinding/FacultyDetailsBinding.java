/*
 * Binds one SchoolFacultyDetails object to nine text views of a faculty details layout.
 * Construction looks up the views, clears their binding tags and calls invalidateAll, so the first
 * pass fills every text view. setFaculty stores the object, marks a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits under a lock, reads each getter
 * once and writes the strings through TextViewBindingAdapter. setVariable lets generic code reach
 * setFaculty through binding id 146.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.schoolInfo.SchoolFacultyDetails;

public class FacultyDetailsBinding extends FacultyDetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Only the three views with ids are registered here and land in slots 10 to 12 of the
        // bindings array; slots 0 to 9 hold the root and the bound text views, which are found
        // through their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 10);
        viewsWithIds.put(R.id.facultyProfileImage, 11);
        viewsWithIds.put(R.id.facultyImage, 12);

    }

    // views
    private final LinearLayout rootLayout;
    private final TextView facultyNameTitle;
    private final TextView facultyNameText;
    private final TextView contactNumberText;
    private final TextView emailText;
    private final TextView designationText;
    private final TextView jobTypeText;
    private final TextView departmentText;
    private final TextView qualificationText;
    private final TextView areaOfInterestText;
    /**
     * Bit 0x1 means the faculty variable changed and bit 0x2 means a full rebind was requested;
     * starting at -1 keeps every bit set until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1L;

    public FacultyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private FacultyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields receive slots 12, 11 and 10 in that order, matching the ImageView,
        // LinearLayout and Toolbar parameters; a slot holding another type would fail here with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[11]
                , (Toolbar) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that the lookup relied on, leaving the
        // view's tag free.
        this.rootLayout.setTag(null);
        this.facultyNameTitle = (TextView) bindings[1];
        this.facultyNameTitle.setTag(null);
        this.facultyNameText = (TextView) bindings[2];
        this.facultyNameText.setTag(null);
        this.contactNumberText = (TextView) bindings[3];
        this.contactNumberText.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        this.designationText = (TextView) bindings[5];
        this.designationText.setTag(null);
        this.jobTypeText = (TextView) bindings[6];
        this.jobTypeText.setTag(null);
        this.departmentText = (TextView) bindings[7];
        this.departmentText.setTag(null);
        this.qualificationText = (TextView) bindings[8];
        this.qualificationText.setTag(null);
        this.areaOfInterestText = (TextView) bindings[9];
        this.areaOfInterestText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFaculty(SchoolFacultyDetails faculty) {
        // For example, flags of 0x0 become 0x1 after this call, and 0x1 & 0x3 is nonzero, so the
        // next binding pass reads this object and rewrites all nine text views.
        this.mFaculty = faculty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the flags in one locked step means a setFaculty call that
            // arrives during binding sets a fresh bit and schedules another pass instead of being
            // lost.
            this.dirtyFlags = 0;
        }
        SchoolFacultyDetails faculty = mFaculty;

        java.lang.String facultyJobType = null;
        java.lang.String facultyDesignation = null;
        java.lang.String facultyContactNo = null;
        java.lang.String facultyDepartment = null;
        java.lang.String facultyAreaOfInterest = null;
        java.lang.String facultyQualification = null;
        java.lang.String facultyEmailId = null;
        java.lang.String facultyFacutlyName = null;


        if ((dirtyFlags & 0x3L) != 0) {

            // With a null faculty every string stays null and each text view is still handed null
            // below, replacing any earlier text.
            if (faculty != null) {
                // read faculty.jobType
                facultyJobType = faculty.getJobType();
                // read faculty.designation
                facultyDesignation = faculty.getDesignation();
                // read faculty.contactNo
                facultyContactNo = faculty.getContactNo();
                // read faculty.department
                facultyDepartment = faculty.getDepartment();
                // read faculty.areaOfInterest
                facultyAreaOfInterest = faculty.getAreaOfInterest();
                // read faculty.qualification
                facultyQualification = faculty.getQualification();
                // read faculty.emailId
                facultyEmailId = faculty.getEmailId();
                // read faculty.facutlyName
                facultyFacutlyName = faculty.getFacutlyName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // facultyNameTitle and facultyNameText both receive the same name value.
            TextViewBindingAdapter.setText(this.facultyNameTitle, facultyFacutlyName);
            TextViewBindingAdapter.setText(this.facultyNameText, facultyFacutlyName);
            TextViewBindingAdapter.setText(this.contactNumberText, facultyContactNo);
            TextViewBindingAdapter.setText(this.emailText, facultyEmailId);
            TextViewBindingAdapter.setText(this.designationText, facultyDesignation);
            TextViewBindingAdapter.setText(this.jobTypeText, facultyJobType);
            TextViewBindingAdapter.setText(this.departmentText, facultyDepartment);
            TextViewBindingAdapter.setText(this.qualificationText, facultyQualification);
            TextViewBindingAdapter.setText(this.areaOfInterestText, facultyAreaOfInterest);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 146:
                setFaculty((SchoolFacultyDetails) variable);
                return true;
        }
        return false;
    }
}
