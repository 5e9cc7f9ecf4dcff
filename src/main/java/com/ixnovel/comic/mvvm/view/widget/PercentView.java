/*
 * Draws a horizontal progress bar with round ends. A full-width track is drawn first, then a bar
 * covering position/max of the width, and a "position%" label right-aligned inside the bar once
 * the bar is long enough. onMeasure sets the thickness to 17 dp and forces the height to it for
 * wrap_content or when the layout gives less room.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public final class PercentView extends View {

    public Paint paint;
    // View宽高
    public int viewWidth, viewHeight;
    // 进度
    public int position;
    // 最大进度
    public int max;
    // 线条宽度
    public int strokeWidth;
    // 背景线条、进度条和文字颜色
    public int trackColor, barColor, suffixColor;
    // 文字大小
    public int textSize;

    public PercentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);

        trackColor = ContextCompat.getColor(context, 2131034126);
        barColor = ContextCompat.getColor(context, 2131034170);
        suffixColor = ContextCompat.getColor(context, 2131034170);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        textSize = (int) (10 * dm.density);

        // The label shows position followed by "%", which is the true percentage only while max
        // stays 100.
        max = 100;
        position = 0;
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(trackColor);

        float lineWidth = viewWidth;
        float xs = strokeWidth / 2f;
        float xe = lineWidth - xs;
        float y = viewHeight / 2f;
        float r = strokeWidth / 2f;

        // Circles of radius strokeWidth/2 at both ends act as round caps, so the track spans
        // exactly 0 to viewWidth.
        canvas.drawCircle(xs, y, r, paint);
        canvas.drawCircle(xe, y, r, paint);
        canvas.drawLine(xs, viewHeight / 2f, xe, viewHeight / 2f, paint);

        if (position > 0) {
            paint.setColor(barColor);

            // Example: viewWidth 300, max 100 and position 40 give a 120 px bar whose cap centres
            // sit at strokeWidth/2 and 120 − strokeWidth/2.
            lineWidth = viewWidth * 1.0f / max * position;
            xs = strokeWidth / 2f;
            xe = lineWidth - xs;
            y = viewHeight / 2f;

            canvas.drawCircle(xs, y, r, paint);
            canvas.drawCircle(xe, y, r, paint);
            canvas.drawLine(xs, viewHeight / 2f, xe, viewHeight / 2f, paint);

            paint.setTextSize(textSize);
            String s = position + "%";
            float sw = paint.measureText(s);
            // The text is drawn only when the gap between the cap centres is wider than the text,
            // so a short bar shows no label.
            if (xe > xs + sw) {
                paint.setColor(suffixColor);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // This offset from the line centre to the baseline centres the font's full
                // top-to-bottom box on the bar.
                float baseline = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
                canvas.drawText(s, xe - sw, viewHeight / 2f + baseline, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // strokeWidth is set only here, so it stays 0 until the first measure pass.
        strokeWidth = (int) (17 * dm.density);
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                || viewHeight < strokeWidth) {
            setMeasuredDimension(viewWidth, viewHeight = strokeWidth);
        }
    }

    /**
     * Does not invalidate; the colour appears on the next redraw, such as after setPosition.
     */
    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }
}
