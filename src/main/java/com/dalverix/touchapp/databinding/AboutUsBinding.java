/*
 * Binds the about-us layout. The public constructor has mapBindings walk the root into a
 * seven-slot array, and the private constructor casts each slot into its base field, clears the
 * root's tag and calls invalidateAll for a first pass. One dirty-flag word, guarded by the
 * instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings. No fields are observed and setVariable accepts no id, so data enters only
 * through setAboutUsDetail.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.aboutus.AboutUsDetail;

public class AboutUsBinding extends AboutUsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 1 to 6; slot 0 holds the root, which is why mapBindings is
     * asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapseToolbar_aboutUs, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.questionSetImage, 4);
        sViewsWithIds.put(R.id.tabLayoutAboutUs, 5);
        sViewsWithIds.put(R.id.viewPagerAboutUs, 6);
    }

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (TabLayout) bindings[5]
                , (ViewPager) bindings[6]
        );

        // The coordinator comes from slot 0, the root view itself; its binding tag is cleared once
        // mapping is done.
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced; 0x2 alone is enough
            // to make hasPendingBindings return true.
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
    public void setAboutUsDetail(AboutUsDetail AboutUsDetail) {
        this.aboutUsDetail = AboutUsDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so nothing is observed and no field change
        // ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
