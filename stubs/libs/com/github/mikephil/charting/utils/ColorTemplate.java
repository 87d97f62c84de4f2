/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): ColorTemplate, a colour
 * palette for data sets.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    /** Five distinct bright colours. */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(66, 133, 244), Color.rgb(234, 67, 53), Color.rgb(251, 188, 5),
            Color.rgb(52, 168, 83), Color.rgb(171, 71, 188)
    };

    private ColorTemplate() {
    }
}
