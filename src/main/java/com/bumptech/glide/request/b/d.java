package com.bumptech.glide.request.b;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.a.b_2;

public class d extends e<b_2> {
    private b_2 c;
    private int b;

    public d(ImageView view) {
        // Passes -1 as the loop count.
        this(view, -1 /*loopCount*/);
    }


    public d(ImageView view, int loopCount) {
        super(view);
        this.b = loopCount;
    }

    @Override
    public void a(b_2 resource, com.bumptech.glide.request.a.c_2<? super b_2> glideAnimation) {
        if (!resource.a()) {
            final float viewRatio = a.getWidth() / (float) a.getHeight();
            final float drawableRatio = resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
            // Both ratios must be within 0.05 of 1; for example, a 100x104 view gives 0.96 and
            // qualifies.
            if (Math.abs(viewRatio - 1f) <= 0.05f && Math.abs(drawableRatio - 1f) <= 0.05f) {
                resource = new i(resource, a.getWidth());
            }
        }
        super.a(resource, glideAnimation);
        // Stored after any wrapping, so d() and e() act on the drawable actually shown.
        this.c = resource;
        resource.a(b);
        resource.start();
    }

    @Override
    protected void a(b_2 resource) {
        a.setImageDrawable(resource);
    }

    @Override
    public void d() {
        if (c != null) {
            c.start();
        }
    }

    @Override
    public void e() {
        if (c != null) {
            c.stop();
        }
    }
}
