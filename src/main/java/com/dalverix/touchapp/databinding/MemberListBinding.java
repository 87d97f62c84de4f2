/*
 * Binds the member list layout that pairs with AbstractMemberListBinding, in the same way as the
 * member detail binding. Views are mapped by id into five slots, four go to the parent, and the
 * root RelativeLayout is kept locally. The binding then tags the root and requests a first pass.
 * The pass only clears the dirty flags. setViewModel stores the AttendedStudentFragment without
 * scheduling anything.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.fragment.AttendedStudentFragment;

public class MemberListBinding extends AbstractMemberListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot for each id: the list 1, noMemberLayout 2, memberImage 3, tvNoMember 4; slot 0 is the
     * root and has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.noMemberLayout, 2);
        sViewsWithIds.put(R.id.memberImage, 3);
        sViewsWithIds.put(R.id.tvNoMember, 4);
    }
    /**
     * All bits set at first (-1L), so the binding counts as pending until invalidateAll replaces
     * this with 0x2L and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0's root is held here because the parent class declares no root field.
     */
    private final RelativeLayout rootLayout;

    public MemberListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MemberListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            );
        // Casting slot 0 assumes the layout root is a RelativeLayout; any other type throws
        // ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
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
    public void setViewModel(AttendedStudentFragment viewModel) {
        // Only stores the fragment; neither a dirty bit nor a rebind follows.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag swap happens under the same lock the setters use, so a bit set during a pass
        // survives into the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, nothing is observed, so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
