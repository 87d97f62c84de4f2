/*
 * Holds the views of a fees-collection card and the FeesCollection they show. The constructor only
 * stores the views it receives, and the setter is left to a subclass that decides how the
 * collection reaches the views.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.fees.FeesCollection;

public abstract class FeesCollectionItemBinding extends ViewDataBinding {

    /**
     * This is read by a subclass when it rebinds. Changing it directly skips the subclass's
     * dirty-bit bookkeeping.
     */
    protected FeesCollection feesCollection;

    /**
     * The parameter order must match the order in which the subclass constructor passes its
     * bindings slots. Each view is stored in the field of the same name.
     */
    protected FeesCollectionItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , LinearLayout feesAmountLayout
        , LinearLayout feesTypeLayout
        , LinearLayout feesTypeTitleLayout
        , LinearLayout feesTypeTotalLayout
        , AppCompatImageView removeTermImage
        , RelativeLayout titleLayout
        , TextView totalAmountText
        , TextView paidAmountText
        , TextView remainAmountText
        , TextView termNameText
        , TextView totalText
        , View totalDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.feesAmountLayout = feesAmountLayout;
        this.feesTypeLayout = feesTypeLayout;
        this.feesTypeTitleLayout = feesTypeTitleLayout;
        this.feesTypeTotalLayout = feesTypeTotalLayout;
        this.removeTermImage = removeTermImage;
        this.titleLayout = titleLayout;
        this.totalAmountText = totalAmountText;
        this.paidAmountText = paidAmountText;
        this.remainAmountText = remainAmountText;
        this.termNameText = termNameText;
        this.totalText = totalText;
        this.totalDivider = totalDivider;
    }
    /**
     * This is the card at the root of the layout. Because this card is itself the root, the
     * subclass needs no separate root field.
     */
    public final CardView cardView;
    public final LinearLayout feesAmountLayout;
    public final LinearLayout feesTypeLayout;
    public final LinearLayout feesTypeTitleLayout;
    public final LinearLayout feesTypeTotalLayout;
    public final AppCompatImageView removeTermImage;
    public final RelativeLayout titleLayout;
    public final TextView totalAmountText;
    public final TextView paidAmountText;
    public final TextView remainAmountText;
    /**
     * This is the only view that the shown subclass writes text into. The other amount and type
     * views are just exposed for callers to fill.
     */
    public final TextView termNameText;
    public final TextView totalText;
    public final View totalDivider;
    /**
     * The implementation must record a dirty bit and request a rebind, or termNameText will not
     * update.
     */
    public abstract void setFeesCollection(FeesCollection feesCollection);

}
