/*
 * Draws a credit gauge: a 240-degree track in translucent white, a white arc over it for the
 * credit value on a scale of 100, and the value with a "学分" label under it. setCreditValue maps
 * null to 0 and invalidates. onDraw clamps the value only for the arc, so the number is drawn as
 * given even when it is below 0 or above 100.
 */
package com.jalvavik.xzh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalvavik.xzh.R;

/**
 * 学分仪表盘：240 度的表盘，按学分（满刻度 100）画出主题色圆弧，中间显示学分值。
 */
public class DashboardView extends View {
    /**
     * This is the full scale of the gauge; values at or above it fill the whole 240-degree arc.
     */
    private static final int MAX_VALUE = 100;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int creditValue;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(32 * density);
        valuePaint.setFakeBoldText(true);
        valuePaint.setColor(getResources().getColor(R.color.white));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * density);
        labelPaint.setColor(getResources().getColor(R.color.white));
    }

    public void setCreditValue(Integer creditValue) {
        this.creditValue = creditValue == null ? 0 : creditValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // The oval is the largest centred square, inset by half the stroke width so the thick
        // rounded stroke is not cut off at the view's edges.
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        arcPaint.setColor(0x66FFFFFF);
        // Angles run clockwise from 3 o'clock, so the track starts at 150 degrees (lower left),
        // sweeps 240 degrees and ends at 30 degrees (lower right), which leaves a 120-degree
        // opening at the bottom.
        canvas.drawArc(oval, 150, 240, false, arcPaint);
        // For example, a credit of 45 gives 0.45 and a 108-degree sweep; -10 gives 0, and 130
        // gives 1.
        float fraction = Math.max(0, Math.min(MAX_VALUE, creditValue)) / (float) MAX_VALUE;
        arcPaint.setColor(getResources().getColor(R.color.white));
        canvas.drawArc(oval, 150, 240 * fraction, false, arcPaint);
        float centerY = getHeight() / 2f;
        // The value's baseline sits on the vertical centre, so the number is drawn just above the
        // middle.
        canvas.drawText(String.valueOf(creditValue), getWidth() / 2f, centerY, valuePaint);
        // Ascent is negative, so subtracting it places the label's baseline one text height plus 4
        // px below the centre, just under the number.
        canvas.drawText("学分", getWidth() / 2f, centerY - labelPaint.ascent() + 4, labelPaint);
    }
}
