/*
 * Binds a review detail layout of 20 views (date, comment, sticker, file list, no-attachment text
 * and decoration views) with no data variables. The public constructor has mapBindings place the
 * root at slot 0 and slots 1–19 from the id table. The private constructor casts each slot in the
 * order of the base constructor. The single dirty bit 0x1 is set by invalidateAll and cleared by
 * executeBindings, which writes no views.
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

public class ReviewDetailBinding extends ReviewDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must stay below the 20 passed to mapBindings and line up with the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_uprview, 1);
        sViewsWithIds.put(R.id.detail_imgdot, 2);
        sViewsWithIds.put(R.id.txtReviewDate, 3);
        sViewsWithIds.put(R.id.detailDownview, 4);
        sViewsWithIds.put(R.id.detail_layout, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.txtTitleReview, 7);
        sViewsWithIds.put(R.id.lblDot, 8);
        sViewsWithIds.put(R.id.loutComment, 9);
        sViewsWithIds.put(R.id.imgSticker, 10);
        sViewsWithIds.put(R.id.routCommentView, 11);
        sViewsWithIds.put(R.id.txtTitleReviewCMT, 12);
        sViewsWithIds.put(R.id.txtReviewCMT, 13);
        sViewsWithIds.put(R.id.loutFileView, 14);
        sViewsWithIds.put(R.id.txtTitleFileReview, 15);
        sViewsWithIds.put(R.id.lblDot1, 16);
        sViewsWithIds.put(R.id.noAttachmentsTv, 17);
        sViewsWithIds.put(R.id.customFileLout, 18);
        sViewsWithIds.put(R.id.triangle, 19);
    }

    private long mDirtyFlags = -1L;

    public ReviewDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the root slot plus the 19 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ReviewDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base assigns by position, so slot 18 becomes customFileLayout, slot 10 stickerImage
        // and slot 0 rootLayout; swapping two entries of the same type compiles but binds the
        // wrong views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[18]
                , (View) bindings[4]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[5]
                , (View) bindings[1]
                , (ImageView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[17]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
        );
        // rootLayout is slot 0; its tag is cleared and the binding is stored on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the lock shared with hasPendingBindings and executeBindings, so the bit cannot be
        // lost between their read and their clear.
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
        // Resetting the flags to zero is what makes hasPendingBindings false after the rebind.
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
