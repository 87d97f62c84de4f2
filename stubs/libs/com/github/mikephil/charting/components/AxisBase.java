/* Stand-in for MPAndroidChart v2 (not served by any registry here): AxisBase. */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    /** This stand-in draws no grid lines. */
    public void setDrawGridLines(boolean enabled) {
    }
}
