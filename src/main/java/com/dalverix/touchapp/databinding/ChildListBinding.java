/*
 * Declares the typed views of a child list screen: a recycler for the list, and a separate panel
 * with an image and text inside a nested scroll view. It holds no variables. An implementing class
 * passes the views in, and the constructor stores them.
 */
package com.dalverix.touchapp.databinding;

import android.widget.ImageView;

public abstract class ChildListBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.RecyclerView childRecycler;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView noChildImage;
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    public final android.widget.RelativeLayout noChildLayout;
    public final android.widget.TextView noChildText;

    /**
     * Parameters are taken in the same order as the fields and stored without null checks.
     */
    protected ChildListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
                               , android.support.v7.widget.RecyclerView childRecycler
                               , android.widget.RelativeLayout rootLayout
                               , ImageView noChildImage
                               , android.support.v4.widget.NestedScrollView nestedScrollView
                               , android.widget.RelativeLayout noChildLayout
                               , android.widget.TextView noChildText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childRecycler = childRecycler;
        this.rootLayout = rootLayout;
        this.noChildImage = noChildImage;
        this.nestedScrollView = nestedScrollView;
        this.noChildLayout = noChildLayout;
        this.noChildText = noChildText;
    }
}
