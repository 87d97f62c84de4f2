package com.github.mikephil.charting.a;

import com.github.mikephil.charting.buffer.AbstractBuffer;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Writes four floats per rect into buffer: left, top, right, bottom. A plain entry gives one rect,
 * and a stacked entry gives one rect per stack value.
 */
public class b_2 extends AbstractBuffer<BarEntry> {

    protected float g = 0f;
    protected float h = 0f;
    protected int i = 0;
    protected int j = 1;
    protected boolean k = false;
    protected boolean l = false;

    public b_2(int size, float groupSpace, int dataSetCount, boolean stacked) {
        super(size);
        this.h = groupSpace;
        this.j = dataSetCount;
        this.k = stacked;
    }

    /**
     * These overloads are told apart only by argument type. An int sets i instead of g, and a
     * boolean sets l.
     */
    public void a(float barWidth) {
        this.g = barWidth;
    }

    public void a(int barOffset) {
        this.i = barOffset;
    }

    public void a(boolean inverted) {
        this.l = inverted;
    }

    protected void a(float left, float top, float right, float bottom) {

        // Each call stores four values starting at index and moves index on by 4. Every reader
        // depends on this order.
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /**
     * Sets the bar entry data for buffering.
     *
     */
    public void a(List<BarEntry> barEntries) {

        float size = barEntries.size() * phaseX;
        // Each step of e.getXIndex() moves x by j + h. With j = 3 and h = 0.5, e.getXIndex() = 2
        // and i = 1, x = 2 + 4 + 1 + 1 + 0.25 = 8.25.
        final int colors = j - 1;
        float barWidthHalf = g / 2f;
        float groupSpaceHalf = h / 2f;
        // The loop variable i shadows the field, so the offset has to be read as this.i.
        for (int i = 0; i < size; i++) {
            BarEntry e = barEntries.get(i);
            float x = e.getXIndex() + (e.getXIndex() * colors) + this.i + (h * e.getXIndex()) + groupSpaceHalf;
            float y = e.getVal();
            float[] vals = e.getVals();
            if (!k || vals == null) {
                // The rect is 1 - g wide and centred on x. With g = 0.2 and x = 8.25 it spans 7.85
                // to 8.65.
                float left = x - 0.5f + barWidthHalf;
                float right = x + 0.5f - barWidthHalf;
                float bottom, top;
                if (l) {
                    // The bar always spans from 0 to y, and l only swaps which edge is called top.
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
                a(left, top, right, bottom);
            } else {
                float posY = 0f;
                // Positive values stack up from 0, and negative values are laid upward starting
                // from -e.getNegativeSum(). With vals {3, -2, 4} and e.getNegativeSum() = 2 the
                // rects are 0..3, -2..0 and 3..7.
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
                    // Unlike a plain bar, a stacked rect scales both of its edges.
                    bottom *= phaseY;

                    a(left, top, right, bottom);
                }
            }
        }

        reset();
    }
}
