/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): AbstractBuffer, the float
 * buffer that the project's own bar buffers (com/github/mikephil/charting/a) fill with rect
 * corners.
 */
package com.github.mikephil.charting.buffer;

public abstract class AbstractBuffer<T> {

    /** The next free position in buffer. */
    protected int index = 0;
    public final float[] buffer;
    /** Animation phases the buffered values are scaled by. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public AbstractBuffer(int size) {
        buffer = new float[size];
    }

    /** Starts filling from the beginning again. */
    public void reset() {
        index = 0;
    }
}
