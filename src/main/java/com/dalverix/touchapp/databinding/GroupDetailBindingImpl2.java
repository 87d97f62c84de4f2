/*
 * Shows a GroupDetail on the group-detail layout in one direction only. setGroupDetail stores the
 * object, sets dirty bit 0x1 and requests a rebind. executeBindings later copies the display name,
 * total member and type strings into the views. Nothing is observed or read back, so the setter
 * and invalidateAll are the only ways to trigger a refresh, and the flags are handled under
 * synchronized(this) so a change made during a pass carries over to the next one.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.group.GroupDetail;

public class GroupDetailBindingImpl2 extends GroupDetailBinding3  {

    /**
     * The layout has no include tags, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids of views without binding expressions; slots 0 to 3 hold the root, collapsing toolbar
        // and the two bound text views, which are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgGroupImage, 4);
        sViewsWithIds.put(R.id.profilelayout, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.groupDetailGrpImg, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.imgGrp, 9);
        sViewsWithIds.put(R.id.publicprivate, 10);
        sViewsWithIds.put(R.id.groupDetailToolbar, 11);
        sViewsWithIds.put(R.id.nestedScollViewNodata, 12);
        sViewsWithIds.put(R.id.imgNoMember, 13);
        sViewsWithIds.put(R.id.tvNoMemberFound, 14);
        sViewsWithIds.put(R.id.groupdetaillist, 15);
        sViewsWithIds.put(R.id.addMemberfab, 16);
    }

    public GroupDetailBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots, indexes 0 to 16, the last being the add-member button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GroupDetailBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no object is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionButton) bindings[16]
            , (android.support.v7.widget.AppCompatImageButton) bindings[6]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.v4.widget.NestedScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.AppCompatImageButton) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that were used to locate the four bound views.
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.groupName.setTag(null);
        this.groupType.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first pass, which writes null text if no GroupDetail has
        // been set yet.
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

    @Override
    public void setGroupDetail(GroupDetail groupDetail) {
        // There is no updateRegistration call here, so changes made inside the passed object are
        // not tracked.
        this.groupDetail = groupDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 77 matches the id that setVariable accepts for this variable.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupDetail groupDetail = this.groupDetail;
        java.lang.String displayNameDetail = null;
        java.lang.String totalMemberDetail = null;
        java.lang.String typeDetail = null;

        // Bit 0x1 from setGroupDetail or 0x2 from invalidateAll triggers a re-read; with a null
        // groupDetail all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (groupDetail != null) {
                    // read groupDetail.displayName
                    displayNameDetail = groupDetail.getDisplayName();
                    // read groupDetail.totalMember
                    totalMemberDetail = groupDetail.getTotalMember();
                    // read groupDetail.type
                    typeDetail = groupDetail.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setTitle receives the display name, which may be null.
            this.collapsingToolbar.setTitle(displayNameDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, totalMemberDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupType, typeDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupDetail
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 77 is accepted, and the cast throws ClassCastException for any other type.
            case 77:
                setGroupDetail((GroupDetail) variable);
                return true;
        }
        return false;
    }
}
