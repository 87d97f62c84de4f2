/*
 * Binds one DashboardDetail into a dashboard entry's count and name texts. The constructor
 * collects the layout's views with mapBindings, casts them into the parent's fields, clears their
 * tags and calls invalidateAll. setDashboardDetail stores the detail, sets a dirty bit and
 * requests a rebind. executeBindings later takes and zeroes mDirtyFlags and writes the count, as a
 * string, and the module name. Every read and write of mDirtyFlags happens under
 * synchronized(this), and that field carries each change from the setters to the binding pass.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.util.EqualWidthHeightTextView;

public class DashboardItemBindingImpl2 extends DashboardItemBinding2  {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps the image's view id to slot 3 of the bindings array. The image has no binding
     * expression, so it is found by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboardimg, 3);
    }
    private final RelativeLayout mRootLayout;

    public DashboardItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Length 4 covers slots 0 to 3: root layout, countText, nameText and dashboardImage, in
        // the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (EqualWidthHeightTextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Slots 0 to 2 were located by their binding tags, and clearing the tags leaves those
        // views' tags free.
        this.mRootLayout.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags starts as all ones and this call
        // narrows it to 0x4. That schedules a first pass, which binds even if no detail has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind and bit 0x2 marks a new dashboardDetail. executeBindings() tests
                // both with mask 0x6.
                mDirtyFlags = 0x4L;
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
        // With a local field count of 0, no observable field is ever registered, so no field
        // change can require a rebind.
        return false;
    }

    @Override
    public void setDashboardDetail(DashboardDetail dashboardDetail) {
        this.dashboardDetail = dashboardDetail;
        synchronized(this) {
            // Set under the lock, so a concurrent executeBindings() either sees this bit or leaves it for the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dashboardDetailCountString = null;
        java.lang.String dashboardDetailModuleName = null;
        int dashboardDetailCount = 0;
        com.dalverix.touchapp.model.entity.dashboard.DashboardDetail dashboardDetail = this.dashboardDetail;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null detail leaves the count at 0 and the name at null, so countText gets "0".
                // A count of 12 gives "12".
                if (dashboardDetail != null) {
                    // read dashboardDetail.count
                    dashboardDetailCount = dashboardDetail.getCount();
                    // read dashboardDetail.moduleName
                    dashboardDetailModuleName = dashboardDetail.getModuleName();
                }

                // read String.valueOf(dashboardDetail.count)
                dashboardDetailCountString = String.valueOf(dashboardDetailCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both texts are written together when either bit is set. A pass with neither bit set
            // leaves the views untouched.
            TextViewBindingAdapter.setText(this.countText, dashboardDetailCountString);
            TextViewBindingAdapter.setText(this.nameText, dashboardDetailModuleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 35:
                // The id matches the one setDashboardDetail passes to notifyPropertyChanged. Any
                // other id falls through and returns false.
                setDashboardDetail((DashboardDetail) variable);
                return true;
        }
        return false;
    }
}
