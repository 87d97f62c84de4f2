/*
 * Stand-in for CircularReveal (io.codetail, not served by any registry here): RevealFrameLayout,
 * the frame that hosts revealed views. The platform clips the reveal itself, so it is a plain
 * FrameLayout.
 */
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RevealFrameLayout extends FrameLayout {

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
