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

/**
 * Binds the module name to titleText. The checkbox and menu button are found by id and left to the
 * caller.
 */
public class DashboardItemBindingImpl extends DashboardItemBinding {

    private static final ViewDataBinding.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuImageView, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    /**
     * All bits stay set until c() narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public DashboardItemBindingImpl(android.databinding.d bindingComponent, View root) {
        // Four slots: root 0, title 1, menu 2, checkbox 3.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardItemBindingImpl(android.databinding.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CheckBox) bindings[3]
            , (ImageButton) bindings[2]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        a(root);
        c();
    }

    /**
     * Setting 0x2 makes the next b() pass the 0x3 mask and rebind the title.
     */
    @Override
    public void c() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 makes b() rewrite the title from the new detail.
     */
    @Override
    public void setDashboardDetail(DashboardDetail DashboardDetail) {
        this.dashboardDetail = DashboardDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.f();
    }
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardDetail dashboardDetail = this.dashboardDetail;
        String dashboardDetailModuleName = null;

        // A null detail sets the title text to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dashboardDetail != null) {
                    dashboardDetailModuleName = dashboardDetail.getModuleName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.a.c_2.a(this.titleText, dashboardDetailModuleName);
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
