/*
 * Builds the member list binding from an inflated view tree and tracks whether a rebind is
 * pending. The public constructor has mapBindings find each view by id through viewsById and put
 * it in the mapped slot. The private constructor then casts each slot to its field. The layout has
 * no variables and no observed fields, so the dirty flags only record that invalidateAll was
 * called, until executeBindings clears them.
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

public class MemberListBindingImpl extends MemberListBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById;

    static {

        // Slot numbers start at 1 because slot 0 holds the root layout. The array size of 6 passed
        // to mapBindings covers these five ids plus the root. For example, imgNomember maps to 4,
        // and bindings[4] becomes noMemberImage.
        viewsById = new SparseIntArray();
        viewsById.put(R.id.recyclerSubmited, 1);
        viewsById.put(R.id.nestedScollViewNodata, 2);
        viewsById.put(R.id.routNomemberFound, 3);
        viewsById.put(R.id.imgNomember, 4);
        viewsById.put(R.id.tvNoMemberFound, 5);
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces that with
     * 0x1 straight away.
     */
    private long dirtyFlags = -1L;

    public MemberListBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, includes, viewsById));
    }

    private MemberListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[4]
                , (NestedScrollView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[5]
                );
        // Clears the binding tag on this view before setRootTag attaches this binding to _root.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
