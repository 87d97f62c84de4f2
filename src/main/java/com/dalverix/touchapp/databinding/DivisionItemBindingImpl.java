/*
 * Shows a Division in a list row by putting its division name into nameText. Setting a division or
 * calling invalidateAll() only sets a dirty bit and requests a rebind. executeBindings() then
 * reads the stored division and sets the text. The views come from a four-slot array: the root and
 * nameText are found by tag, and the menu image and check box are found by id.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.student.Division;

public class DivisionItemBindingImpl extends DivisionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuImageView, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    /**
     * All bits stay set until invalidateAll() narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public DivisionItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The order in which views are handed to the parent follows the slots: 1 is the name, 3 is the
     * check box and 2 is the menu image.
     */
    private DivisionItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CheckBox) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        this.nameText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so the first rebind sees every field already assigned, with flags set to
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Bit 0x1 makes executeBindings() rewrite the name from the new division.
     */
    @Override
    public void setDivision(Division Division) {
        this.divisionDetail = Division;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 14 passed here is the same one setVariable() maps to setDivision().
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String divisionDetailDivisionName = null;
        // The division is read after the flags are cleared. A setDivision() call that lands after
        // the snapshot still marks bit 0x1 and triggers its own pass.
        Division divisionDetail = this.divisionDetail;

        // Either bit passes: 0x1 from setDivision() or 0x2 from invalidateAll(). For example,
        // flags 0x3 after both calls still give one text update. With no division set, the name
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (divisionDetail != null) {
                    divisionDetailDivisionName = divisionDetail.getDivisionName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, divisionDetailDivisionName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                setDivision((Division) variable);
                return true;
        }
        // Returns false for every id except 14, so a caller can tell the variable was not taken.
        return false;
    }
}
