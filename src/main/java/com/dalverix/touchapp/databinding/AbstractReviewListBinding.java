/*
 * Holds typed references to the six views of a review list layout: an image, a scroll view, a root
 * layout, a list, a second layout and a text view. It declares no variable and no setter. It only
 * gives code direct access to these views once a subclass has found them and passed them to the
 * constructor.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractReviewListBinding extends ViewDataBinding {
    public final AppCompatImageView noMemberImage;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout rootLayout;
    public final RecyclerView reviewList;
    public final RelativeLayout noReviewLayout;
    public final TextView noMemberText;

    /**
     * All six view fields are final and assigned only in this constructor; the argument order
     * decides which view lands in which field.
     */
    protected AbstractReviewListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppCompatImageView noMemberImage
    , NestedScrollView nestedScrollView
    , RelativeLayout rootLayout
    , RecyclerView reviewList
    , RelativeLayout noReviewLayout
    , TextView noMemberText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noMemberImage = noMemberImage;
        this.nestedScrollView = nestedScrollView;
        this.rootLayout = rootLayout;
        this.reviewList = reviewList;
        this.noReviewLayout = noReviewLayout;
        this.noMemberText = noMemberText;
    }
}
