package com.dalverix.touchapp.view.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the full-screen school gallery. Its pages are zoomable photo views, whose pinch
 * gestures can leave the pager a touch event for a pointer it no longer tracks; ViewPager then
 * throws IllegalArgumentException. Such an event is not taken by the pager, so it stays with the
 * photo view.
 */
public class SchoolInfoGalleryFullViewPager extends ViewPager {

    public SchoolInfoGalleryFullViewPager(Context context) {
        super(context);
    }

    public SchoolInfoGalleryFullViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
