/*
 * Binds the skill-list layout's six slots: root and toolbar are matched by tag, the other four by
 * id. setViewModel stores the presenter. A BR._all change reported for local field 0 sets bit 0x1,
 * and invalidateAll sets 0x2. executeBindings only clears the flags; nothing is written to the
 * views.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.BR;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.SkillPresenter;

public class SkillListBinding extends SkillListBaseBinding
        {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.routNoSkillFound, 3);
        sViewsWithIds.put(R.id.imgNoSkill, 4);
        // The tvNoAttendanceSheetsFound id fills slot 5, which the constructor passes as
        // noDataText.
        sViewsWithIds.put(R.id.tvNoAttendanceSheetsFound, 5);
    }

    public SkillListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkillListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, reserved for the presenter by onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit, assigned so that any earlier bits are replaced.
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
    public void setViewModel(SkillPresenter ViewModel) {
        // Only stores the reference. It sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SkillPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SkillPresenter ViewModel, int fieldId) {
        // Only BR._all sets 0x1 and returns true. Any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and reset under the lock, so the binding reports no pending work once this
            // returns.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
