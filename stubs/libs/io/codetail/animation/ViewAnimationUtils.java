/*
 * Stand-in for CircularReveal (io.codetail, not served by any registry here): ViewAnimationUtils.
 */
package io.codetail.animation;

import android.view.View;

public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    /** A reveal of view as a circle round (centerX, centerY) growing from startRadius to endRadius. */
    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
            float startRadius, float endRadius) {
        return new SupportAnimator(view, centerX, centerY, startRadius, endRadius);
    }
}
