/*
 * Binds a dashboard detail row. It locates three views in the inflated row and keeps one
 * DashboardDetail variable. On each rebind it writes that variable's module name into nameText.
 * setDashboardDetail and invalidateAll mark bits in mDirtyFlags and ask for a rebind, and
 * executeBindings later takes and clears those bits, updating the text only when one of them is
 * set. The flag word is read and written under the object's lock, so a setter call and a running
 * rebind cannot lose each other's marks.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;

@SuppressWarnings({"deprecation", "unchecked", "UnnecessaryLocalVariable"})
public class DashboardDetailItemBindingImpl extends DashboardSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.imgMyActivity has no binding expression, so mapBindings finds it by id and puts it
        // into slot 2 of the three-slot array. Slots 0 and 1 are found through their binding tags.
        sViewsWithIds.put(R.id.imgMyActivity, 2);
    }

    // Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4.
    private long mDirtyFlags = -1;

    public DashboardDetailItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DashboardDetailItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to locate these views, now that mapping
        // has read them.
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and executeBindings tests it through the 0x6 mask.
            mDirtyFlags = 0x4L;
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
    public void setDashboardDetail(DashboardDetail DashboardDetail) {
        this.dashboardDetail = DashboardDetail;
        synchronized (this) {
            // 0x2 marks a new detail, and together with 0x4 it forms the 0x6 mask in
            // executeBindings. The id 35 sent below is the same id that setVariable routes to this
            // setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes a field count of 0. So no
        // field change ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a mark set while this pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardDetail dashboardDetail = this.dashboardDetail;

        String dashboardDetailModuleName = null;

        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is non-zero, so the
        // name is written. With a null detail the module name stays null, and the text is set from
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (dashboardDetail != null) {
                // read dashboardDetail.moduleName
                dashboardDetailModuleName = dashboardDetail.getModuleName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dashboardDetailModuleName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 35:
                setDashboardDetail((DashboardDetail) variable);
                return true;
        }
        return false;
    }
}
