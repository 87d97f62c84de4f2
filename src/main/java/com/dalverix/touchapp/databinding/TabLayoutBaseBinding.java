/*
 * Keeps final references to the eight views of a tabbed layout: a TabLayout and ViewPager, a
 * selection text, and Apply and Clear buttons in their own row, inside a parent RelativeLayout and
 * a root FrameLayout. It binds no variable; TabLayoutBinding finds the views and passes them in.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class TabLayoutBaseBinding extends ViewDataBinding {
    public final Button btnApply;
    public final Button btnClear;
    public final FrameLayout frameLayout;
    public final LinearLayout llButton;
    public final RelativeLayout parentView;
    public final TextView selectText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Arguments are stored as given. Both buttons share a type, so swapping them at a call site
     * compiles but wires Apply to btnClear.
     */
    protected TabLayoutBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnApply
        , Button btnClear
        , FrameLayout frameLayout
        , LinearLayout llButton
        , RelativeLayout parentView
        , TextView selectText
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnApply = btnApply;
        this.btnClear = btnClear;
        this.frameLayout = frameLayout;
        this.llButton = llButton;
        this.parentView = parentView;
        this.selectText = selectText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
