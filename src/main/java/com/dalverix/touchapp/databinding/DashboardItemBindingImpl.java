/*
 * Binds a DashboardDetail to a dashboard row by writing its module name into titleText. The
 * constructor maps the layout into a four-slot array, clears the view tags, attaches the binding
 * to the root and calls invalidateAll(). setDashboardDetail() and invalidateAll() only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() later takes and clears those bits under the
 * object lock, then rewrites the title when bit 0x1 or 0x2 is set.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;

public class DashboardItemBindingImpl extends DashboardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 of the bindings array are filled by finding these view ids, while slots 0
        // and 1 come from the layout's binding tags. That is why only those two views have their
        // tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuImageView, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    /**
     * All bits stay set until invalidateAll() narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public DashboardItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CheckBox) bindings[3]
            , (ImageButton) bindings[2]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x2 makes the next executeBindings() pass the 0x3 mask and rebind the title.
     */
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
     * Bit 0x1 makes executeBindings() rewrite the title from the new detail.
     */
    @Override
    public void setDashboardDetail(DashboardDetail DashboardDetail) {
        this.dashboardDetail = DashboardDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told with the same id that setVariable() accepts for this detail.
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock. A setter that runs during this pass
        // therefore leaves new bits and a new rebind request, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardDetail dashboardDetail = this.dashboardDetail;
        String dashboardDetailModuleName = null;

        // Mask 0x3 covers the setter bit 0x1 and the invalidate bit 0x2. After
        // setDashboardDetail() the flags are 0x1, and 0x1 & 0x3 = 0x1, so the title is redone. A
        // null detail leaves the name null, and null is what goes to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dashboardDetail != null) {
                    dashboardDetailModuleName = dashboardDetail.getModuleName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dashboardDetailModuleName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the local field count is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 109:
                setDashboardDetail((DashboardDetail) variable);
                return true;
        }
        // Any other id is refused, which tells the caller this layout has no variable with that
        // id.
        return false;
    }
}
