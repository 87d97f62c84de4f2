package com.dalverix.touchapp.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A row that takes every touch itself, so a tap on any child (e.g. its check box) reaches the
 * row's own click listener.
 */
public class TouchInterceptLinearLayout extends LinearLayout {

    public TouchInterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
