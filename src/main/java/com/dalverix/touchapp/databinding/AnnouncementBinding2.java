/*
 * Builds the announcement screen binding from an inflated root. mapBindings fills an eight-slot
 * array, using sViewsWithIds for plain views and sIncludes for the included group filter layout,
 * and the private constructor casts each slot into the base fields. mDirtyFlags, guarded by the
 * object lock, holds the pending work: invalidateAll and the two field-change handlers set bits,
 * and hasPendingBindings checks them together with the included binding. executeBindings clears
 * the flags and then runs the included binding's pass.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.github.clans.fab.FloatingActionButton;

public class AnnouncementBinding2 extends AnnouncementBaseBinding {

    /**
     * Sized for the eight binding slots; only slot 0, the root, is given an include below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // The view in slot 0 contains the group_filter_layout include, whose binding is placed in
        // slot 1; the constructor casts that slot to TabLayoutBaseBinding.
        sIncludes.setIncludes(0, new String[]{"group_filter_layout"}, new int[]{1}, new int[]{R.layout.group_filter_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.annoucementrecycler, 3);
        sViewsWithIds.put(R.id.announcementImage, 4);
        sViewsWithIds.put(R.id.tvNoAnnouncementFound, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.loadmore, 7);
    }

    public AnnouncementBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AnnouncementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 2, is the number of observed fields and matches cases 0 and 1 in
        // onFieldChange. Each cast reads the slot set above: for example, R.id.fab maps to 6, so
        // bindings[6] becomes fab.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (FloatingActionButton) bindings[6]
                , (TabLayoutBaseBinding) bindings[1]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[0]
                , (SwipeRefreshLayout) bindings[2]
                , (TextView) bindings[5]
        );
        this.announcementRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 lies above bit 1 for the view model and bit 2 for the group filter, so a
            // full invalidation is kept apart from either field change.
            this.mDirtyFlags = 4;
        }
        // Invalidates the included binding as well, so its own pass is due too.
        this.groupFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // flags are zero.
        if (this.groupFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AnnouncementPresenter2 viewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AnnouncementPresenter2) object, fieldId);
            case 1:
                return onChangeGroupFilter((TabLayoutBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AnnouncementPresenter2 viewModel, int fieldId) {
        // Only field id 0 sets bit 1 and reports a change; any other id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGroupFilter(TabLayoutBaseBinding groupFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under one lock means a bit set concurrently is either cleared as
        // part of this pass or kept for the next one.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass inside this one.
        executeBindingsOn(this.groupFilter);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
