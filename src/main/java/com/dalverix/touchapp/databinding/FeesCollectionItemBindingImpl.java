/*
 * Fills the term title of a fees-collection card from a FeesCollection. The constructor maps
 * thirteen views: the card and the term name are found by tag (slots 0 and 1), and the rest by the
 * ids listed in sViewsWithIds. It then calls invalidateAll(). setFeesCollection() or
 * invalidateAll() sets a dirty bit and requests a rebind. executeBindings() then clears the bits
 * under the lock and writes a combined term name and category into termNameText.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;

public class FeesCollectionItemBindingImpl extends FeesCollectionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 12 are filled from these ids. Slot 0 (the root card) and slot 1 (the term
        // name) come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.routTitleView, 2);
        sViewsWithIds.put(R.id.imgRemoveTerm, 3);
        sViewsWithIds.put(R.id.feesAmtDetail, 4);
        sViewsWithIds.put(R.id.totalAmt, 5);
        sViewsWithIds.put(R.id.txtPaidAmt, 6);
        sViewsWithIds.put(R.id.txtRemainAmt, 7);
        sViewsWithIds.put(R.id.feesTypeTitleLayout, 8);
        sViewsWithIds.put(R.id.feesTypeLayout, 9);
        sViewsWithIds.put(R.id.viewTotalAmt, 10);
        sViewsWithIds.put(R.id.feesTypeTotalLayout, 11);
        sViewsWithIds.put(R.id.txtTotalAmt, 12);
    }

    /**
     * All bits stay set until invalidateAll() narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeesCollectionItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeesCollectionItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (AppCompatImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (View) bindings[10]
            );
        // Only the two tag-mapped views have their tags cleared. Views found by id carry no
        // binding tag.
        this.cardView.setTag(null);
        this.termNameText.setTag(null);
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

    /**
     * Bit 0x1 makes executeBindings() rebuild the term title from the new collection.
     */
    @Override
    public void setFeesCollection(FeesCollection FeesCollection) {
        this.feesCollection = FeesCollection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 115 is also the one setVariable() routes to this method.
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and reset under the lock, so bits set by another call during
        // this pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeesCollection feesCollection = this.feesCollection;
        String feesCollectionTermDisplayName = null;
        String feesCollectionTermCategory = null;
        String termTitle = null;

        // Mask 0x3 accepts both bit 0x1 (new collection) and bit 0x2 (invalidateAll()).
        if ((dirtyFlags & 0x3L) != 0) {
                if (feesCollection != null) {
                    feesCollectionTermDisplayName = feesCollection.getTermDisplayName();
                    feesCollectionTermCategory = feesCollection.getTermCategory();
                }

                // shown as "<term name> (<term category>)"
                termTitle = ((feesCollectionTermDisplayName + " (") + feesCollectionTermCategory) + ")";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.termNameText, termTitle);
        }
    }

    /**
     * No observable fields are registered (the local field count is 0), so this never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 115:
                setFeesCollection((FeesCollection) variable);
                return true;
        }
        return false;
    }
}
