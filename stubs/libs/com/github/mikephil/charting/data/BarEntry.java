/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): BarEntry, a bar's value, or
 * the values of a stacked bar (whose value is then their sum).
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final float[] vals;

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
        this.vals = null;
    }

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        this.vals = vals;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getVals() {
        return vals;
    }

    /** The size of the negative part of a stacked bar, as a positive number. */
    public float getNegativeSum() {
        float sum = 0f;
        if (vals != null) {
            for (float val : vals) {
                if (val < 0f) {
                    sum -= val;
                }
            }
        }
        return sum;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float val : vals) {
            sum += val;
        }
        return sum;
    }
}
