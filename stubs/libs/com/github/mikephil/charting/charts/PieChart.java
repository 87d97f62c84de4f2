/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): PieChart. It draws one slice
 * per entry of its data set, the hole with the centre text, and tells its listener which slice a
 * tap lands on.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    private final RectF circle = new RectF();
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawSliceText = true;
    private boolean usePercentValues;
    private float rotationAngle = 270f;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The hole's radius, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** The radius of the see-through ring round the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Whether the x label is drawn on each slice. */
    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    /** Whether slices show their share of the total (in percent) instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** This stand-in does not turn under a finger. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, float bottom) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float radius = Math.min(getWidth() - extraRightOffset, bottom) / 2f * 0.9f;
        float cx = (getWidth() - extraRightOffset) / 2f;
        float cy = bottom / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = total(set);
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getYVals().get(i);
            float sweep = total == 0f ? 0f : entry.getVal() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float textX = cx + (float) Math.cos(middle) * radius * 0.75f;
            float textY = cy + (float) Math.sin(middle) * radius * 0.75f;
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * density);
            float value = usePercentValues && total != 0f ? entry.getVal() / total * 100f : entry.getVal();
            canvas.drawText(formatValue(set, value), textX, textY, paint);
            if (drawSliceText && entry.getXIndex() < mData.getXValCount()) {
                canvas.drawText(mData.getXVals().get(entry.getXIndex()), textX, textY + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        if (drawCenterText) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12f * density);
            canvas.drawText(centerText.toString(), cx, cy, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mSelectionListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry entry = entryAt(event.getX(), event.getY());
            if (entry == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, 0, new Highlight(entry.getXIndex()));
            }
        }
        return true;
    }

    /** The entry whose slice holds the point, or null when the point is off the slices. */
    private Entry entryAt(float x, float y) {
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float radius = circle.width() / 2f;
        if (distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return null;
        }
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = total(set);
        double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360 + 360) % 360;
        float start = 0f;
        for (Entry entry : set.getYVals()) {
            float sweep = total == 0f ? 0f : entry.getVal() / total * 360f;
            if (angle < start + sweep) {
                return entry;
            }
            start += sweep;
        }
        return null;
    }

    private static float total(PieDataSet set) {
        float total = 0f;
        for (Entry entry : set.getYVals()) {
            total += entry.getVal();
        }
        return total;
    }
}
