/*
 * Fills one attendance story row from an AttendanceStoryResponse. setAttendanceStory, or
 * setVariable with id 90, stores the response, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings reads and clears the bits under the lock. If
 * either bit is set, it reads the response and writes three text views: the date, the PA value,
 * and a two-line organization and division label.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.AttendanceStoryResponse;

public class AttendanceStoryItemBinding extends AttendanceStoryItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 4–7 are listed here; slots 0–3 are the root and the bound text views, which
        // mapBindings places by the tags data binding gives bound views.
        sViewsWithIds.put(R.id.loutData, 4);
        sViewsWithIds.put(R.id.txtSubject, 5);
        sViewsWithIds.put(R.id.btnEditView, 6);
        sViewsWithIds.put(R.id.viewline, 7);
    }

    /**
     * Bit 0x1 marks a new attendanceStory and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public AttendanceStoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the bound text views at 1–3 and the id views at 4–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AttendanceStoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, slot 2 becomes subjectText, slot 3 organizationText, slot 1 detailText and
        // slot 5 dateText.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[7]
        );
        // Clears the binding tags on the root and the three bound text views after mapBindings has
        // used them.
        this.rootLayout.setTag(null);
        this.subjectText.setTag(null);
        this.organizationText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAttendanceStory(AttendanceStoryResponse attendanceStory) {
        this.attendanceStory = attendanceStory;
        // The bit is set under the lock shared with executeBindings, which copies all bits and
        // then zeroes them.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 90, the same id setVariable accepts.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so every getter below works on the same response.
        AttendanceStoryResponse attendanceStoryResponse = attendanceStory;
        java.lang.String organizationLevelDisplayName = null;
        java.lang.String divisionName = null;
        java.lang.String stringValuePA = null;
        java.lang.String date = null;
        java.lang.String organizationWithDivision = null;

        // Mask 0x3 covers both the variable bit and the invalidation bit, so either one recomputes
        // all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null response leaves all four strings null; the concatenation below then turns the
            // nulls into the word null around the newline and parentheses.
            if (attendanceStoryResponse != null) {
                // read attendanceStory.organizationLevelDisplayName
                organizationLevelDisplayName = attendanceStoryResponse.getOrganizationLevelDisplayName();
                // read attendanceStory.divisionName
                divisionName = attendanceStoryResponse.getDivisionName();
                // read attendanceStory.date
                date = attendanceStoryResponse.getDate();
                // read attendanceStory.PA
                stringValuePA = attendanceStoryResponse.getPA();
            }

            // read ((((attendanceStory.organizationLevelDisplayName + "\n") + "(") + attendanceStory.divisionName) + ")")
            organizationWithDivision = ((((organizationLevelDisplayName + "\n") + "(") + divisionName) + ")");
        }
        // Example: a display name "Class 7" and a division "B" give "Class 7", a newline, then
        // "(B)" in detailText, while the date goes to subjectText and PA goes to organizationText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subjectText, date);
            TextViewBindingAdapter.setText(this.organizationText, stringValuePA);
            TextViewBindingAdapter.setText(this.detailText, organizationWithDivision);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, so the caller learns that the variable is not part of
            // this layout.
            case 90:
                setAttendanceStory((AttendanceStoryResponse) variable);
                return true;
        }
        return false;
    }
}
