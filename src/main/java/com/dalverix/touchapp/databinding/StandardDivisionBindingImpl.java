/*
 * Fills two text views of a row from a StandardDivision. The title shows the organization-level
 * display name, or the level name when the display name is null, and the subtitle always shows the
 * level name. setStandardDivision stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings() later takes the flags, reads the object once and writes both texts.
 * setVariable routes id 133 to that setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.StandardDivision;

public class StandardDivisionBindingImpl extends StandardDivisionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 3, the AppCompatImageView, is the only view found by id. Slots 0 to 2 are reset to a
     * null tag in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // standardImage is found by id only, and executeBindings() never writes it.
        sViewsWithIds.put(R.id.standardImage, 3);
    }

    public StandardDivisionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the array size for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StandardDivisionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: the LinearLayout from slot 0, the
        // image from slot 3, then the TextViews from slots 2 and 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, so the first pass of executeBindings() sees bit 0x2 and fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything" and setStandardDivision sets 0x1. executeBindings() reacts
                // to either through mask 0x3 (0x2 | 0x1).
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
    public void setStandardDivision(StandardDivision StandardDivision) {
        this.mStandardDivision = StandardDivision;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll(), and either bit alone passes the 0x3
            // test in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // 133 is the same id that setVariable matches. Listeners are told that this variable
        // changed.
        notifyPropertyChanged(133);
        // A rebind is requested on every call, even when the same object is set again, because
        // nothing checks for equality.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so nothing
        // triggers a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setter call during the rest of executeBindings()
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String standardDivisionDisplayName = null;
        java.lang.String standardDivisionName = null;
        boolean standardDivisionDisplayNameandroidCategoryNameNullable = false;
        // The field is read once. The rest of the pass uses this local, so all reads come from one
        // reference.
        com.dalverix.touchapp.model.entity.response.StandardDivision standardDivision = mStandardDivision;
        java.lang.Object standardDivisionDisplayNameandroidCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // If standardDivision is null, both names stay null and both text views are handed
            // null.
            if(standardDivision != null) {
                // read standardDivision.organizationLevelName
                standardDivisionName = standardDivision.getOrganizationLevelName();
                // read standardDivision.organizationLevelDisplayName
                standardDivisionDisplayName = standardDivision.getOrganizationLevelDisplayName();
            }

                // This is true both when the display name is null and when standardDivision itself
                // is null.
                standardDivisionDisplayNameandroidCategoryNameNullable = (standardDivisionDisplayName) == (null);
            // Bit 0x8 marks a null display name and 0x4 a present one. Both are set on the local
            // copy only, never on mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(standardDivisionDisplayNameandroidCategoryNameNullable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

            if ((dirtyFlags & 0x3L) != 0) {
                // Example: display name null and level name set, so the title gets the level name.
                // Display name set, so the title gets the display name. An empty display name is
                // not null and is shown as is.
                standardDivisionDisplayNameandroidCategoryName = standardDivisionDisplayNameandroidCategoryNameNullable ? standardDivisionName : standardDivisionDisplayName;
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // The subtitle gets the level name even when the title has fallen back to it, so in
            // that case both views show the same text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, standardDivisionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (java.lang.String) standardDivisionDisplayNameandroidCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 133:
                setStandardDivision((StandardDivision) variable);
                return true;
        }
        return false;
    }
}
