/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): Legend. The stand-in charts
 * draw a legend row of the data set labels while it is enabled.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
