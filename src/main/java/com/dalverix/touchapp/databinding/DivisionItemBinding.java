/*
 * Holds a division row's name text, check box and menu image, plus the Division shown in them. A
 * subclass finds the views and decides what setDivision() refreshes.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.student.Division;

public abstract class DivisionItemBinding extends ViewDataBinding {

    protected Division divisionDetail;

    protected DivisionItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , CheckBox checkBox
        , AppCompatImageView menuButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.checkBox = checkBox;
        this.menuButton = menuButton;
    }
    public final TextView nameText;
    public final CheckBox checkBox;
    public final AppCompatImageView menuButton;
    /**
     * The field set by this method is named divisionDetail, while the method is named setDivision.
     * A subclass must store the value in that field for its bindings to read it.
     */
    public abstract void setDivision(Division divisionDetail);

}
