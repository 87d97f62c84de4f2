/*
 * Stand-in for MPAndroidChart v2 (not served by any registry here): Chart, a view that keeps its
 * data and draws it plainly: the data (by the subclass), a legend row of the data set labels and
 * the description.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected OnChartValueSelectedListener mSelectionListener;
    /** Drawn values are scaled by this, which runs from 0 to 1 while an animation plays. */
    protected float phaseY = 1f;
    protected float extraRightOffset;
    private final Legend legend = new Legend();
    private String description = "Description";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public String getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Extra space right of the chart, in dp. */
    public void setExtraRightOffset(float offsetDp) {
        extraRightOffset = offsetDp * density;
    }

    /** Grows the drawn values from 0 to their size over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = 12f * density;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        if (mData == null) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float bottom = getHeight() - textSize;
        drawData(canvas, bottom - (legend.isEnabled() ? 2 * textSize : 0));
        if (legend.isEnabled()) {
            float x = textSize;
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, bottom - textSize, x + textSize, bottom, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + 1.5f * textSize, bottom, paint);
                x += 3 * textSize + paint.measureText(set.getLabel());
            }
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - textSize, getHeight() - textSize / 4, paint);
        }
    }

    /** Draws the data above the given bottom edge. */
    protected abstract void drawData(Canvas canvas, float bottom);

    /** A value as text, through the data set's formatter when it has one. */
    protected static String formatValue(DataSet<? extends Entry> set, float value) {
        return set.getValueFormatter() == null ? String.valueOf(value)
                : set.getValueFormatter().getFormattedValue(value);
    }
}
