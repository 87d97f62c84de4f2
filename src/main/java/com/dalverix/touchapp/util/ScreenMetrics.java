package com.dalverix.touchapp.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the screen the activity is shown on, used to open bottom sheets at full height.
 */
public class ScreenMetrics {

    private final DisplayMetrics displayMetrics = new DisplayMetrics();

    public ScreenMetrics(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Height of the display in pixels.
     */
    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }
}
