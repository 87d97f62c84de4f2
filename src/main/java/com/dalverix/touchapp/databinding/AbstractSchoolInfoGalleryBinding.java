/*
 * Holds the four views of the school-info gallery layout as final public fields: two images, the
 * swipe-back root and the pager. It binds no variable. A subclass resolves the views and hands
 * them to the constructor, and screen code uses the fields directly.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.dalverix.touchapp.view.custom.SchoolInfoGalleryFullViewPager;
import com.dalverix.touchapp.view.custom.SwipeBackLayout;

public abstract class AbstractSchoolInfoGalleryBinding extends ViewDataBinding {
    public final ImageView galleryLeft;
    public final ImageView galleryRight;
    public final SwipeBackLayout root;
    public final SchoolInfoGalleryFullViewPager viewPager;

    protected AbstractSchoolInfoGalleryBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView galleryLeft, ImageView galleryRight, SwipeBackLayout root, SchoolInfoGalleryFullViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.galleryLeft = galleryLeft;
        this.galleryRight = galleryRight;
        this.root = root;
        this.viewPager = viewPager;
    }
}
