/*
 * Binds a submission detail layout of 19 views (submit date, titles, description, attachment list
 * and decoration views) with no data variables. mapBindings places the root at slot 0 and slots
 * 1–18 from the id table. The private constructor casts each slot and passes it to the base by
 * position. invalidateAll sets the single dirty bit, and executeBindings clears it and writes
 * nothing.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class SubmitDetailBinding extends SubmitDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must stay below the 19 passed to mapBindings and match the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdetail_uprview, 1);
        sViewsWithIds.put(R.id.txtSubmitDate, 2);
        sViewsWithIds.put(R.id.sdetail_dotimg, 3);
        sViewsWithIds.put(R.id.sdetail_downview, 4);
        sViewsWithIds.put(R.id.routDetail, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.txtTitleSubmitedFile, 7);
        sViewsWithIds.put(R.id.lblDot, 8);
        sViewsWithIds.put(R.id.loutFileView, 9);
        sViewsWithIds.put(R.id.txtTitleFileAttach, 10);
        sViewsWithIds.put(R.id.lblDot1, 11);
        sViewsWithIds.put(R.id.noAttachmentsTv, 12);
        sViewsWithIds.put(R.id.customFileLout, 13);
        sViewsWithIds.put(R.id.loutDescView, 14);
        sViewsWithIds.put(R.id.txtTitleDesc, 15);
        sViewsWithIds.put(R.id.lblDot2, 16);
        sViewsWithIds.put(R.id.txtDesc, 17);
        sViewsWithIds.put(R.id.striangle, 18);
    }

    private long mDirtyFlags = -1L;

    public SubmitDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the root slot plus the 18 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SubmitDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base assigns by position, so slot 13 goes to customFileLayout, slot 0 to rootLayout,
        // slot 5 to detailImage, slot 18 to descViewLayout and slot 2 to submitDateText; a swap
        // between entries of the same type compiles but attaches the wrong view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (View) bindings[1]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[17]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        // rootLayout holds slot 0; its tag is cleared before the binding is stored on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the lock shared with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags back to zero under the lock is the only effect of a rebind.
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
