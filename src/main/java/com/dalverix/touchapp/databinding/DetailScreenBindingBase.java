/*
 * Keeps typed references to the views of a detail screen layout for code that uses data binding.
 * It declares no binding variable and no abstract setter. It only hands the first three arguments
 * to ViewDataBinding and stores the rest in public final fields. A concrete subclass supplies the
 * views in constructor order.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Being abstract, it is never created directly; a subclass calls the protected constructor with
 * the views it looked up.
 */
public abstract class DetailScreenBindingBase extends ViewDataBinding {

    /**
     * Typed as plain View rather than a widget, so only generic View operations such as visibility
     * and layout changes are available on the two divider fields.
     */
    public final View dividerTop;
    public final ImageView avatarImage;
    public final RelativeLayout cardLayoutOne;
    public final View dividerBottom;
    public final RelativeLayout cardLayoutTwo;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView venueText;
    public final RelativeLayout rowLayoutOne;
    public final RelativeLayout rowLayoutTwo;
    public final RelativeLayout rowLayoutThree;
    public final RelativeLayout rowLayoutFour;
    public final TextView countText;
    public final RelativeLayout rowLayoutFive;
    public final RelativeLayout rowLayoutSix;
    /**
     * Labels and values alternate in both the field list and the constructor, labelOne then
     * valueOne and so on, so a new pair must go in at the same position in both places.
     */
    public final TextView labelOne;
    public final TextView valueOne;
    public final TextView labelTwo;
    public final TextView valueTwo;
    public final TextView labelThree;
    public final TextView valueThree;
    public final TextView labelFour;
    public final TextView valueFour;
    public final TextView labelFive;
    public final TextView valueFive;
    public final TextView labelSix;


    /**
     * Each view argument is assigned to the field of the same name without any check, so the
     * caller is responsible for the argument order and for any null it passes.
     */
    protected DetailScreenBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View dividerTop
            , ImageView avatarImage
            , RelativeLayout cardLayoutOne
            , View dividerBottom
            , RelativeLayout cardLayoutTwo
            , LinearLayout headerLayout
            , TextView titleText
            , TextView subtitleText
            , TextView dateText
            , TextView timeText
            , TextView venueText
            , RelativeLayout rowLayoutOne
            , RelativeLayout rowLayoutTwo
            , RelativeLayout rowLayoutThree
            , RelativeLayout rowLayoutFour
            , TextView countText
            , RelativeLayout rowLayoutFive
            , RelativeLayout rowLayoutSix
            , TextView labelOne
            , TextView valueOne
            , TextView labelTwo
            , TextView valueTwo
            , TextView labelThree
            , TextView valueThree
            , TextView labelFour
            , TextView valueFour
            , TextView labelFive
            , TextView valueFive
            , TextView labelSix
    ) {
        // Runs before any field assignment, since Java requires the super call first; the final
        // fields are set exactly once after it.
        super(bindingComponent, root, localFieldCount);
        this.dividerTop = dividerTop;
        this.avatarImage = avatarImage;
        this.cardLayoutOne = cardLayoutOne;
        this.dividerBottom = dividerBottom;
        this.cardLayoutTwo = cardLayoutTwo;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.venueText = venueText;
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutTwo = rowLayoutTwo;
        this.rowLayoutThree = rowLayoutThree;
        this.rowLayoutFour = rowLayoutFour;
        this.countText = countText;
        this.rowLayoutFive = rowLayoutFive;
        this.rowLayoutSix = rowLayoutSix;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
        this.labelFour = labelFour;
        this.valueFour = valueFour;
        this.labelFive = labelFive;
        this.valueFive = valueFive;
        this.labelSix = labelSix;
    }
}
