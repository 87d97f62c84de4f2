/*
 * ImageView target for GlideDrawable. Before showing a non-animated drawable, it wraps it in a
 * SquaringDrawable when both the view and the drawable are within 5% of square. It then sets the
 * stored loop count and starts the drawable. onStart and onStop forward to the last drawable
 * shown, so playback follows the target's lifecycle.
 */
package com.bumptech.glide.request.b;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

public class d extends ImageViewTarget<GlideDrawable> {
    private GlideDrawable c;
    /**
     * Loop count applied to every ready resource; the one-argument constructor passes -1.
     */
    private int b;

    public d(ImageView view) {
        this(view, -1 /*loopCount*/);
    }


    public d(ImageView view, int loopCount) {
        super(view);
        this.b = loopCount;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        if (!resource.isAnimated()) {
            final float viewRatio = view.getWidth() / (float) view.getHeight();
            final float drawableRatio = resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
            // A 100x104 view gives a ratio of about 0.962 and a 200x200 drawable gives 1.0; both
            // differences are at most 0.05, so the drawable is wrapped.
            if (Math.abs(viewRatio - 1f) <= 0.05f && Math.abs(drawableRatio - 1f) <= 0.05f) {
                resource = new SquaringDrawable(resource, view.getWidth());
            }
        }
        super.onResourceReady(resource, glideAnimation);
        // Stored after any wrapping, so onStart() and onStop() act on the drawable actually shown.
        this.c = resource;
        resource.setLoopCount(b);
        resource.start();
    }

    @Override
    protected void setResource(GlideDrawable resource) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onStart() {
        if (c != null) {
            c.start();
        }
    }

    @Override
    public void onStop() {
        if (c != null) {
            c.stop();
        }
    }
}
