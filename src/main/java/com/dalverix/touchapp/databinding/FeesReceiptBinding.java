/*
 * Binds one FeesCollection term to a receipt card, filling seven text views: category, payment
 * status, last paid date, term name, and the total, paid and due amounts as plain number text. The
 * labels, dots, currency signs, discount row and download button are only looked up and exposed,
 * never written here. setFeesCollection sets dirty bit 0 and queues a rebind. executeBindings
 * swaps the flags out under the lock, reads all seven values once, then writes them together.
 * Construction ends with invalidateAll, so the first frame fills the card even before a collection
 * is set.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;

public class FeesReceiptBinding extends AbstractFeesReceiptBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Bit 0 flags a new fees collection and bit 1 a full invalidation. The value -1 marks everything
   * pending until the constructor sets it to 2.
   */
  private long mDirtyFlags = -1L;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Ids fill slots 8 to 32 of the 33-entry bindings array. Slots 0 to 7 hold the card and the
    // seven bound text views, which are found by tag and have those tags cleared in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.routTitleView, 8);
    sViewsWithIds.put(R.id.categoryLayout, 9);
    sViewsWithIds.put(R.id.lblCategory, 10);
    sViewsWithIds.put(R.id.lblDot, 11);
    sViewsWithIds.put(R.id.routTotalAmt, 12);
    sViewsWithIds.put(R.id.lblTotalAmt, 13);
    sViewsWithIds.put(R.id.lblDot2, 14);
    sViewsWithIds.put(R.id.txtRSsignTotal, 15);
    sViewsWithIds.put(R.id.routPaidAmt, 16);
    sViewsWithIds.put(R.id.lblPaidAmt, 17);
    sViewsWithIds.put(R.id.lblDot3, 18);
    sViewsWithIds.put(R.id.txtRSsignPaid, 19);
    sViewsWithIds.put(R.id.routRemainAmt, 20);
    sViewsWithIds.put(R.id.lblRemainAmt, 21);
    sViewsWithIds.put(R.id.lblDot6, 22);
    sViewsWithIds.put(R.id.txtRSsignRemain, 23);
    sViewsWithIds.put(R.id.routDiscount, 24);
    sViewsWithIds.put(R.id.lblDiscount, 25);
    sViewsWithIds.put(R.id.lblDot4, 26);
    sViewsWithIds.put(R.id.txtRSsignDiscount, 27);
    sViewsWithIds.put(R.id.txtDiscount, 28);
    sViewsWithIds.put(R.id.routDateLayout, 29);
    sViewsWithIds.put(R.id.lblPaidDate, 30);
    sViewsWithIds.put(R.id.lblDot5, 31);
    sViewsWithIds.put(R.id.btnDownloadRecipt, 32);
  }

  public FeesReceiptBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private FeesReceiptBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are positional and must follow the superclass parameter order exactly: slot 32,
    // the button, comes first and slot 0, the card, second. Most neighbours are TextViews, so a
    // wrong slot index compiles without complaint.
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[32]
        , (android.support.v7.widget.CardView) bindings[0]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.cardView.setTag(null);
    this.categoryText.setTag(null);
    this.feesStatusText.setTag(null);
    this.lastPaidDateText.setTag(null);
    this.paidAmountText.setTag(null);
    this.dueAmountText.setTag(null);
    this.termDisplayNameText.setTag(null);
    this.totalAmountText.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned, so the queued pass can write to all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
     synchronized(this) {
            // Assigns rather than ORs, so a full pass absorbs any single pending change.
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
      // ORs in bit 0 so that a pending full invalidation is not lost.
      mDirtyFlags |= 1L;
    }
    // BR id of the fees collection variable
    notifyPropertyChanged(115);
    // Queues the rebind for the next frame instead of binding now, so several setter calls before
    // then collapse into one pass.
    super.requestRebind();
  }

  @Override
  protected void executeBindings(){
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock, so a change made while this pass runs marks a
    // new pass instead of being cleared.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String feesCollectionFeesPaymentStatus = null;
    java.lang.String feesCollectionLastPaidDate = null;
    java.lang.String feesCollectionTermDisplayName = null;
    java.lang.String feesCollectionTermCategory = null;
    double feesCollectionTermDueAmount = 0.0;
    double feesCollectionTermPaidAmount = 0.0;
    double feesCollectionTermTotalAmount = 0.0;
    java.lang.String feesCollectionDueAmount = null;
    java.lang.String feesCollectionPaidAmount = null;
    java.lang.String feesCollectionTotalAmount = null;
    com.dalverix.touchapp.model.entity.fees.FeesCollection feesCollection = this.feesCollection;

    // A null collection still enters this block. The text fields stay null and the three amounts
    // stay 0.0, so each amount view shows "0.0".
    if ((dirtyFlags & 0x3L) != 0) {
                if (feesCollection != null) {
                    // read feesCollection.feesPaymentStatus
                    feesCollectionFeesPaymentStatus = feesCollection.getFeesPaymentStatus();
                    // read feesCollection.termDueAmount
                    feesCollectionTermDueAmount = feesCollection.getTermDueAmount();
                    // read feesCollection.termPaidAmount
                    feesCollectionTermPaidAmount = feesCollection.getTermPaidAmount();
                    // read feesCollection.termDisplayName
                    feesCollectionTermDisplayName = feesCollection.getTermDisplayName();
                    // read feesCollection.strLastPaidDate
                    feesCollectionLastPaidDate = feesCollection.getStrLastPaidDate();
                    // read feesCollection.termCategory
                    feesCollectionTermCategory = feesCollection.getTermCategory();
                    // read feesCollection.termTotalAmount
                    feesCollectionTermTotalAmount = feesCollection.getTermTotalAmount();
                }

                    // Concatenating with an empty string formats the double, so 1500.0 becomes
                    // "1500.0" and 2250.5 becomes "2250.5". No currency sign or rounding is
                    // applied here.
                    feesCollectionDueAmount = "" + feesCollectionTermDueAmount;
                    feesCollectionPaidAmount = "" + feesCollectionTermPaidAmount;
                    feesCollectionTotalAmount = "" + feesCollectionTermTotalAmount;
    }
    // The same mask gates writing as reading, so views are only touched on a pass that recomputed
    // the values.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.categoryText, feesCollectionTermCategory);
        TextViewBindingAdapter.setText(this.feesStatusText, feesCollectionFeesPaymentStatus);
        TextViewBindingAdapter.setText(this.lastPaidDateText, feesCollectionLastPaidDate);
        TextViewBindingAdapter.setText(this.paidAmountText, feesCollectionPaidAmount);
        TextViewBindingAdapter.setText(this.dueAmountText, feesCollectionDueAmount);
        TextViewBindingAdapter.setText(this.termDisplayNameText, feesCollectionTermDisplayName);
        TextViewBindingAdapter.setText(this.totalAmountText, feesCollectionTotalAmount);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observable fields, so false is always returned.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Accepts only id 115, the one setFeesCollection announces. Another object type at
            // this id throws ClassCastException.
            case 115:
                setFeesCollection((FeesCollection) variable);
                return true;
        }
        return false;
    }
}
