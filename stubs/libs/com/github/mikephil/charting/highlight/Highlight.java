/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): Highlight, which entry was
 * selected.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int xIndex;

    public Highlight(int xIndex) {
        this.xIndex = xIndex;
    }

    public int getXIndex() {
        return xIndex;
    }
}
