/*
 * Maps a fees transaction card into its eighteen views and stores a TransactionDetail, but updates
 * no view from it. The constructor fills the bindings array (the root card by tag in slot 0, all
 * others from the ids in sViewsWithIds), clears the card's tag, attaches the binding to the root
 * and calls invalidateAll(). The dirty-flag methods follow the same pattern as the other item
 * bindings. executeBindings() only clears the flags, so all view content must be set through the
 * public view fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.fees.TransactionDetail;

public class TransactionItemBindingImpl extends TransactionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen ids fill slots 1 to 17, and slot 0 is the card found through its layout tag. A
        // layout without one of these ids leaves its slot null, and the cast then passes null to
        // the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.routTitleView, 1);
        sViewsWithIds.put(R.id.txtTransactionMode, 2);
        sViewsWithIds.put(R.id.txtTransactionStatus, 3);
        sViewsWithIds.put(R.id.routTransactionNumber, 4);
        sViewsWithIds.put(R.id.lblTransactionNumber, 5);
        sViewsWithIds.put(R.id.lblDot1, 6);
        sViewsWithIds.put(R.id.txtTransactionNumber, 7);
        sViewsWithIds.put(R.id.routTransactionDate, 8);
        sViewsWithIds.put(R.id.lblTransactionDate, 9);
        sViewsWithIds.put(R.id.lblDot2, 10);
        sViewsWithIds.put(R.id.txtTransactionDate, 11);
        sViewsWithIds.put(R.id.routTransactionAmt, 12);
        sViewsWithIds.put(R.id.lblTransactionAmt, 13);
        sViewsWithIds.put(R.id.lblDot3, 14);
        sViewsWithIds.put(R.id.txtTransactionAmt, 15);
        sViewsWithIds.put(R.id.transactionTitleDetail, 16);
        sViewsWithIds.put(R.id.termDetailLayout, 17);
    }

    /**
     * All bits stay set until invalidateAll() narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TransactionItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TransactionItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        // This leaves mDirtyFlags at 0x2 until the scheduled executeBindings() clears it, so
        // hasPendingBindings() reports true until then.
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
    public void setTransactionDetail(TransactionDetail TransactionDetail) {
        // No dirty bit is set and no rebind is requested. The value just sits in the field for
        // whatever reads it.
        this.transactionDetail = TransactionDetail;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass. It makes hasPendingBindings()
        // return false afterwards without changing any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
