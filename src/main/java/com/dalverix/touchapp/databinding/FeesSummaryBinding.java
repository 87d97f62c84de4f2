/*
 * Binds one FeesCollection term to a fee-summary card that also has a pay checkbox and a pay
 * button. It fills six text views: category, term name, due date, and the total, paid and due
 * amounts as plain number text. The checkbox, pending-amount text, discount row, labels and
 * currency signs are only looked up. Setting the collection marks dirty bit 0 and queues a rebind,
 * and executeBindings swaps the flags out under the lock, reads the six values, then writes them.
 * Unlike the receipt card, it shows the term due date rather than a last paid date and payment
 * status.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;

public class FeesSummaryBinding extends AbstractFeesSummaryBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Bit 0 flags a new collection and bit 1 a full invalidation. The value -1 keeps both pending
   * until invalidateAll sets 2.
   */
  private long mDirtyFlags = -1L;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 7 to 30 of the 31-entry bindings array. Slots 0 to 6, the card and the six
    // bound text views, are found by tag instead.
    sViewsWithIds.put(R.id.routTitleView, 7);
    sViewsWithIds.put(R.id.chkPay, 8);
    sViewsWithIds.put(R.id.txtPendingRsSign, 9);
    sViewsWithIds.put(R.id.txtPending, 10);
    sViewsWithIds.put(R.id.categoryLayout, 11);
    sViewsWithIds.put(R.id.lblCategory, 12);
    sViewsWithIds.put(R.id.lblDot, 13);
    sViewsWithIds.put(R.id.routTotalAmt, 14);
    sViewsWithIds.put(R.id.lblTotalAmt, 15);
    sViewsWithIds.put(R.id.lblDot2, 16);
    sViewsWithIds.put(R.id.txtRSsignTotal, 17);
    sViewsWithIds.put(R.id.routPaidAmt, 18);
    sViewsWithIds.put(R.id.lblPaidAmt, 19);
    sViewsWithIds.put(R.id.lblDot3, 20);
    sViewsWithIds.put(R.id.txtRSsignPaid, 21);
    sViewsWithIds.put(R.id.routDiscount, 22);
    sViewsWithIds.put(R.id.lblDiscount, 23);
    sViewsWithIds.put(R.id.lblDot4, 24);
    sViewsWithIds.put(R.id.txtRSsignDiscount, 25);
    sViewsWithIds.put(R.id.txtDiscount, 26);
    sViewsWithIds.put(R.id.routDateLayout, 27);
    sViewsWithIds.put(R.id.lblDueDate, 28);
    sViewsWithIds.put(R.id.lblDot5, 29);
    sViewsWithIds.put(R.id.btnPayFees, 30);
  }

  public FeesSummaryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private FeesSummaryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the superclass parameters position by position: button (30), card (0),
    // category layout (11), checkbox (8), then the text views and layouts. Moving one entry wires
    // a view to the wrong field without a compile error when the types agree.
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[30]
        , (android.support.v7.widget.CardView) bindings[0]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[15]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.cardView.setTag(null);
    this.categoryText.setTag(null);
    this.dueDateText.setTag(null);
    this.paidAmountText.setTag(null);
    this.dueAmountText.setTag(null);
    this.termDisplayNameText.setTag(null);
    this.totalAmountText.setTag(null);
    setRootTag(root);
    // Placed last so the first queued pass sees every view field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
     synchronized(this) {
            // Overwrites the flags, so a full pass replaces any single pending change.
            mDirtyFlags = 2L;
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
  public void setFeesCollection(FeesCollection feesCollection) {
    this.feesCollection = feesCollection;
    synchronized(this) {
      // ORs in bit 0 so a pending full invalidation survives.
      mDirtyFlags |= 1L;
    }
    // BR id of the fees collection variable
    notifyPropertyChanged(115);
    // Defers binding to the next frame, so repeated setter calls are applied in a single pass.
    super.requestRebind();
  }

  @Override
  protected void executeBindings(){
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags together under the lock means a change made during this
        // pass schedules another one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String feesCollectionTermDueDate = null;
    java.lang.String feesCollectionTermCategory = null;
    java.lang.String feesCollectionTermDisplayName = null;
    double feesCollectionTermDueAmount = 0.0;
    double feesCollectionTermPaidAmount = 0.0;
    double feesCollectionTermTotalAmount = 0.0;
    java.lang.String feesCollectionDueAmount = null;
    java.lang.String feesCollectionPaidAmount = null;
    java.lang.String feesCollectionTotalAmount = null;
    com.dalverix.touchapp.model.entity.fees.FeesCollection feesCollection = this.feesCollection;

    // With a null collection the block still runs, leaving the text values null and each amount at
    // 0.0, which is shown as "0.0".
    if ((dirtyFlags & 0x3L) != 0) {
                if (feesCollection != null) {
                    // read feesCollection.termDueAmount
                    feesCollectionTermDueAmount = feesCollection.getTermDueAmount();
                    // read feesCollection.termPaidAmount
                    feesCollectionTermPaidAmount = feesCollection.getTermPaidAmount();
                    // read feesCollection.strTermDueDate
                    feesCollectionTermDueDate = feesCollection.getStrTermDueDate();
                    // read feesCollection.termDisplayName
                    feesCollectionTermDisplayName = feesCollection.getTermDisplayName();
                    // read feesCollection.termCategory
                    feesCollectionTermCategory = feesCollection.getTermCategory();
                    // read feesCollection.termTotalAmount
                    feesCollectionTermTotalAmount = feesCollection.getTermTotalAmount();
                }

                    // Empty-string concatenation formats each double by the default rules, so a
                    // due amount of 750.0 shows as "750.0".
                    feesCollectionDueAmount = "" + feesCollectionTermDueAmount;
                    feesCollectionPaidAmount = "" + feesCollectionTermPaidAmount;
                    feesCollectionTotalAmount = "" + feesCollectionTermTotalAmount;
    }
    // Writes only when a flag bit was set, matching the reading block.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.categoryText, feesCollectionTermCategory);
        TextViewBindingAdapter.setText(this.dueDateText, feesCollectionTermDueDate);
        TextViewBindingAdapter.setText(this.paidAmountText, feesCollectionPaidAmount);
        TextViewBindingAdapter.setText(this.dueAmountText, feesCollectionDueAmount);
        TextViewBindingAdapter.setText(this.termDisplayNameText, feesCollectionTermDisplayName);
        TextViewBindingAdapter.setText(this.totalAmountText, feesCollectionTotalAmount);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were registered, so no field change is ever reported.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Accepts only id 115, the one announced by setFeesCollection. Other ids return false.
            case 115:
                setFeesCollection((FeesCollection) variable);
                return true;
        }
        return false;
    }
}
