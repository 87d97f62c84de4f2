package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Uses the same positions and stacking as b_2 but writes every rect with its axes swapped.
 */
public class c_2 extends b_2 {

    public c_2(int size, float groupSpace, int dataSetCount, boolean stacked) {
        super(size, groupSpace, dataSetCount, stacked);
    }

    /**
     * Sets the horizontal bar entry data for buffering.
     *
     */
    @Override
    public void a(List<BarEntry> barEntries) {

        float size = barEntries.size() * phaseX;
        final int colors = j - 1;
        float barWidthHalf = g / 2f;
        float groupSpaceHalf = h / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = barEntries.get(i);
            // This is the same position as in b_2: each step of e.getXIndex() moves by j + h, and
            // this.i is the field rather than the loop variable.
            float x = e.getXIndex() + (e.getXIndex() * colors) + this.i + (h * e.getXIndex()) + groupSpaceHalf;
            float y = e.getVal();
            float[] vals = e.getVals();
            if (!k || vals == null) {
                float left = x - 0.5f + barWidthHalf;
                float right = x + 0.5f - barWidthHalf;
                float bottom, top;
                if (l) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // scale the height of the rect
                if (top > 0)
                    top *= phaseY;
                else
                    bottom *= phaseY;

                // The order (bottom, right, top, left) puts the value extent into the left and
                // right slots and the bar's width into the top and bottom slots.
                a(bottom, right, top, left);
            } else {
                float posY = 0f;
                // Negative stack values start from -e.getNegativeSum() and move upward by their
                // size, just as in b_2.
                float negY = -e.getNegativeSum();
                float yStart = 0f;
                float yEnd = 0f;

                // fill the stack
                for (int stackIndex = 0; stackIndex < vals.length; stackIndex++) {
                    float value = vals[stackIndex];
                    if (value >= 0f) {
                        yStart = posY;
                        yEnd = posY + value;
                        posY = yEnd;
                    } else {
                        yStart = negY;
                        yEnd = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }
                    float left = x - 0.5f + barWidthHalf;
                    float right = x + 0.5f - barWidthHalf;
                    float bottom, top;
                    if (l) {
                        bottom = yStart >= yEnd ? yStart : yEnd;
                        top = yStart <= yEnd ? yStart : yEnd;
                    } else {
                        top = yStart >= yEnd ? yStart : yEnd;
                        bottom = yStart <= yEnd ? yStart : yEnd;
                    }

                    // scale the height of the rect
                    top *= phaseY;
                    bottom *= phaseY;

                    // Each stack segment gets its own swapped rect, so one entry writes
                    // vals.length rects.
                    a(bottom, right, top, left);
                }
            }
        }

        reset();
    }
}
