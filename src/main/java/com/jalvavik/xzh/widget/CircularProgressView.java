/*
 * Draws a circular progress indicator: a grey full ring, then a theme-coloured arc starting at the
 * top that covers the given percentage, then the text in the middle. setProgress clamps its value
 * to 0–100 and setText turns null into an empty string. Each setter calls invalidate, so onDraw
 * repaints with the new value. The ring is fitted into the largest square centred in the view.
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
 * 环形进度：灰色底环上画出百分比对应的主题色圆弧，中间显示文字。
 */
public class CircularProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String text = "";

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * @param progress 百分比，0 到 100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke stays inside the square. For
        // example, a 100×80 view at density 2 has an 8 px stroke, so half is 4 and size is 80,
        // which gives left 14, top 4 and an oval of 14..86 by 4..76.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        ringPaint.setColor(getResources().getColor(R.color.color_e8e8e8));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(getResources().getColor(R.color.theme_color));
        // The arc starts at -90 degrees, the 12 o'clock position, and runs clockwise; progress 25
        // sweeps 90 degrees.
        canvas.drawArc(oval, -90, progress * 360f / 100, false, ringPaint);
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down far enough to centre the glyphs vertically on the middle of the view.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
