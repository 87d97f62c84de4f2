/*
 * Binds a Division's name into one division entry's text view. The constructor finds the views
 * with mapBindings, casts them into the parent's fields and calls invalidateAll. setDivision
 * stores the division, sets bit 0x1 and asks for a rebind. executeBindings takes and zeroes the
 * flags under the lock and writes the division name when either bit is set.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.student.Division;

public class DivisionItemBindingImpl2 extends DivisionItemBinding2  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at slot 2. The root container (slot 0) and the name text
        // (slot 1) are found by their binding tags.
        sViewsWithIds.put(R.id.divitionImage, 2);
    }

    public DivisionItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DivisionItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags on the two views found by tag. Here the container is itself the root.
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass runs even before
        // setDivision is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and bit 0x1 marks a new division. executeBindings() checks both
                // with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setDivision(Division division) {
        this.division = division;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String divisionDivisionName = null;
        com.dalverix.touchapp.model.entity.student.Division division = this.division;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null division the name stays null and is still passed to setText.
                if (division != null) {
                    // read division.divisionName
                    divisionDivisionName = division.getDivisionName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, divisionDivisionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 165:
                // Id 165 matches the id setDivision passes to notifyPropertyChanged.
                setDivision((Division) variable);
                return true;
        }
        return false;
    }
}
