/*
 * Stand-in for the parts of the camera library under com.lanranex.fragment that the project does
 * not hold (not served by any registry here): AspectFrameLayout, a frame round the camera preview.
 * No aspect ratio is ever set on it here, so it lays out as a FrameLayout.
 */
package com.lanranex.fragment.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
