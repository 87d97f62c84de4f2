/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): ValueFormatter, which turns a
 * drawn value into text.
 */
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {

    String getFormattedValue(float value);
}
