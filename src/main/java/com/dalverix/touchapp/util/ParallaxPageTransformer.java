package com.dalverix.touchapp.util;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves chosen views of a page at another speed than the page while it scrolls, so they seem to
 * lie on a layer of their own.
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    private final List<ParallaxItem> items = new ArrayList<>();

    public void addItem(ParallaxItem item) {
        items.add(item);
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        for (ParallaxItem item : items) {
            View view = page.findViewById(item.viewId);
            if (view == null) {
                continue;
            }
            // position runs from -1 (page gone to the left) through 0 (shown) to 1 (page waiting on
            // the right). The view is pushed further along the way the page moves, by the page width
            // times its factor: the enter factor while the page comes in, the exit one as it leaves.
            if (position > -1 && position < 0) {
                view.setTranslationX(position * pageWidth * item.exitFactor);
            } else if (position > 0 && position < 1) {
                view.setTranslationX(position * pageWidth * item.enterFactor);
            } else {
                view.setTranslationX(0);
            }
        }
    }

    /**
     * A view of the page, by id, with how much faster than the page it moves when the page comes
     * in and when it goes out.
     */
    public static class ParallaxItem {

        final int viewId;
        final float enterFactor;
        final float exitFactor;

        public ParallaxItem(int viewId, float enterFactor, float exitFactor) {
            this.viewId = viewId;
            this.enterFactor = enterFactor;
            this.exitFactor = exitFactor;
        }
    }
}
