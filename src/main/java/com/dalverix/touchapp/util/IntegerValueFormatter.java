package com.dalverix.touchapp.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Shows chart values as whole numbers, since they are counts (of answers, of students).
 */
public class IntegerValueFormatter implements ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
