/*
 * Binds a GroupDetail to the group detail layout, where only the collapsing toolbar's title
 * depends on data. setGroupDetail and invalidateAll set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings takes and clears those bits and, when either is set,
 * writes the group's display name as the title.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalverix.touchapp.R;

public class GroupDetailBindingImpl extends com.dalverix.touchapp.databinding.GroupDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 11 come from layout ids; slots 0 and 1, the CoordinatorLayout root and the
        // CollapsingToolbarLayout, are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.groupDetailAppbarLout, 2);
        sViewsWithIds.put(R.id.imgGroupImage, 3);
        sViewsWithIds.put(R.id.profilelayout, 4);
        sViewsWithIds.put(R.id.groupDetailGrpImg, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.imgGrp, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.loutGroupMemberDetails, 9);
        sViewsWithIds.put(R.id.groupDetailsTabLout, 10);
        sViewsWithIds.put(R.id.groupDetailsViewPager, 11);
    }
    /**
     * Starts with all bits set; bit 0x1 marks a new groupDetail and 0x2 a full pass.
     */
    private long mDirtyFlags = -1L;

    public GroupDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GroupDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so GroupDetail is read once per pass and not watched.
        // Changes made inside it show only after setGroupDetail or invalidateAll.
        super(bindingComponent, root, 0
                , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
                , (android.support.design.widget.AppBarLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.support.design.widget.TabLayout) bindings[10]
                , (android.support.v4.view.ViewPager) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.support.design.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.support.v7.widget.Toolbar) bindings[8]
                , (android.view.View) bindings[6]
        );
        // Clears the tags on the two views that mapBindings found by tag.
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Requests a full pass, which re-reads the title from the current groupDetail.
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
    public void setGroupDetail(com.dalverix.touchapp.model.entity.group.GroupDetail groupDetail) {
        // Passing null makes the next pass set a null title.
        this.groupDetail = groupDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 77 is the same id that setVariable routes to this method.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so every notification is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalverix.touchapp.model.entity.group.GroupDetail groupDetail = this.groupDetail;
        java.lang.String groupDetailDisplayName = null;

        // Mask 0x3 covers both bits. For example, flags 0x1 after setGroupDetail give 0x1 & 0x3 =
        // 0x1, so the display name is re-read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null groupDetail the local stays null, and the toolbar gets a null title.
                if (groupDetail != null) {
                    // read groupDetail.displayName
                    groupDetailDisplayName = groupDetail.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.collapsingToolbar.setTitle(groupDetailDisplayName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 77 is the only accepted id; any other id returns false.
            case 77:
                setGroupDetail((com.dalverix.touchapp.model.entity.group.GroupDetail) variable);
                return true;
        }
        return false;
    }
}
