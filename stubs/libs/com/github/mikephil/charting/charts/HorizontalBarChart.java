/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): HorizontalBarChart. It draws
 * one row per x label: the label, a bar as long as the entry's share of the visible range, and the
 * formatted value. It does not zoom.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    /**
     * These value axes only hold settings here and are never drawn, unlike in MPAndroidChart.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private int borderColor = Color.BLACK;
    /** The value a full-length bar stands for; 0 until set, when the largest value is used. */
    private float visibleYRangeMaximum;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /**
     * Empty in this stub, which never zooms; in MPAndroidChart it turns double-tap zooming on or
     * off.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * Also ignored here; in MPAndroidChart it makes pinching zoom both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /** At most this much of the value axis is shown at once. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        // The axis argument is ignored and the value only sets the full bar length, whereas
        // MPAndroidChart limits the range visible on that axis.
        visibleYRangeMaximum = maxYRange;
    }

    @Override
    protected void drawData(Canvas canvas, float bottom) {
        int rows = Math.max(1, mData.getXValCount());
        float rowHeight = bottom / rows;
        float labelWidth = getWidth() / 4f;
        float right = getWidth() - extraRightOffset;
        paint.setColor(gridBackgroundColor);
        canvas.drawRect(labelWidth, 0, right, bottom, paint);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(labelWidth, 0, right, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        float range = visibleYRangeMaximum > 0 ? visibleYRangeMaximum : largestValue();
        for (int i = 0; i < mData.getXValCount(); i++) {
            float middle = rowHeight * i + rowHeight / 2f;
            if (xAxis.isEnabled() && i % (xAxis.getLabelsToSkip() + 1) == 0) {
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mData.getXVals().get(i), 0, middle, paint);
            }
        }
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getYVals().get(i);
                float middle = rowHeight * entry.getXIndex() + rowHeight / 2f;
                float length = range == 0f ? 0f : entry.getVal() / range * (right - labelWidth) * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(labelWidth, middle - rowHeight / 3f, labelWidth + length, middle + rowHeight / 3f, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(formatValue(set, entry.getVal()), labelWidth + length + 4 * density, middle, paint);
            }
        }
    }

    private float largestValue() {
        float largest = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry entry : set.getYVals()) {
                largest = Math.max(largest, entry.getVal());
            }
        }
        return largest;
    }
}
