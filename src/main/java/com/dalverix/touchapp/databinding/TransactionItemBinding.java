/*
 * Holds the eighteen views of a fees transaction card and the TransactionDetail meant for them.
 * The card shows a title area with the transaction mode and status, rows of a label, a dot and a
 * value for number, date and amount, and title and term-detail sections. The constructor only
 * stores the views, and the setter is left to a subclass.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.fees.TransactionDetail;

public abstract class TransactionItemBinding extends ViewDataBinding {

    /**
     * A subclass stores this value. Nothing in this class reads it.
     */
    protected TransactionDetail transactionDetail;

    /**
     * The parameter order must match the bindings slots the subclass passes, because each value is
     * stored in the field of the same name without any check.
     */
    protected TransactionItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , TextView dot1Label
        , TextView dot2Label
        , TextView dot3Label
        , TextView amountLabel
        , TextView dateLabel
        , TextView numberLabel
        , RelativeLayout titleLayout
        , RelativeLayout amountLayout
        , RelativeLayout dateLayout
        , RelativeLayout numberLayout
        , LinearLayout termDetailLayout
        , LinearLayout transactionTitleLayout
        , TextView amountText
        , TextView dateText
        , TextView modeText
        , TextView numberText
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.dot1Label = dot1Label;
        this.dot2Label = dot2Label;
        this.dot3Label = dot3Label;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.numberLabel = numberLabel;
        this.titleLayout = titleLayout;
        this.amountLayout = amountLayout;
        this.dateLayout = dateLayout;
        this.numberLayout = numberLayout;
        this.termDetailLayout = termDetailLayout;
        this.transactionTitleLayout = transactionTitleLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.modeText = modeText;
        this.numberText = numberText;
        this.statusText = statusText;
    }
    /**
     * This card is the root of the layout and the only view whose binding tag the shown subclass
     * clears.
     */
    public final CardView cardView;
    public final TextView dot1Label;
    public final TextView dot2Label;
    public final TextView dot3Label;
    public final TextView amountLabel;
    public final TextView dateLabel;
    public final TextView numberLabel;
    public final RelativeLayout titleLayout;
    public final RelativeLayout amountLayout;
    public final RelativeLayout dateLayout;
    public final RelativeLayout numberLayout;
    public final LinearLayout termDetailLayout;
    public final LinearLayout transactionTitleLayout;
    /**
     * Nothing in this class fills the amount, date, mode, number and status texts. Callers holding
     * the binding must set them directly.
     */
    public final TextView amountText;
    public final TextView dateText;
    public final TextView modeText;
    public final TextView numberText;
    public final TextView statusText;
    /**
     * The shown implementation only stores the detail in the field and updates no view.
     */
    public abstract void setTransactionDetail(TransactionDetail transactionDetail);

}
