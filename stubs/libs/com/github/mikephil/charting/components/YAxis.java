/* Stand-in for MPAndroidChart v2 (not served by any registry here): YAxis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
