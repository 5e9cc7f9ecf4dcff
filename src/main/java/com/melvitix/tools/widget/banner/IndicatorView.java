/*
 * Draws a horizontally centred row of page-indicator dots, enlarging and tinting the current and
 * next dots according to a scroll offset. onDraw reads count, position, nextIndex, offset, sizes
 * and colours from the fields on every pass, and the setters call invalidate so a change is
 * redrawn. onMeasure takes the width from its spec and fixes the height at twice the dot size;
 * setSize applies that height directly as well. One shared Paint is reconfigured before each
 * circle is drawn.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melvitix.tools.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class IndicatorView extends View {

    public int count;
    public int nextIndex;
    public int height;
    public float offset;
    public int position;
    public int width;
    public int dotSize = 20;
    public int padding = 20;
    public int color;
    public int selectedColor;

    public Paint paint;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");

        color = ContextCompat.getColor(context, R.color.white);
        selectedColor = Color.parseColor("#FF5175");

        paint = new Paint();
        Intrinsics.checkNotNull(paint);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");

        super.onDraw(canvas);

        int count = this.count;

        // Example: dotSize 20, count 3 and padding 20 give 10 * 3 + 2 * 20 = 70.
        int whole = dotSize / 2 * count + (count - 1) * padding;

        // Left edge so that the dots are centred horizontally
        int offset = width / 2 - whole / 2;

        for (int i = 0; i < count; i++) {

            float radius = dotSize / 2f;

            // The current and the next dot grow with the scroll offset
            if (i == position) {
                // A dot grows by up to half its radius, and stays fully grown on page 0 with zero
                // offset or when current and next coincide. Example: radius 10 and offset 0.4 give
                // 10 + 10 * 0.4 * 0.5 = 12 here, and the next dot gets 10 + 0.6 * 5 = 13.
                radius += ((position == 0 && this.offset == 0) || position == nextIndex) ? radius * 0.5f : radius * this.offset * 0.5f;
            } else if (i == nextIndex) {
                radius += (1 - this.offset) * radius * 0.5f;
            }

            Intrinsics.checkNotNull(paint);
            paint.setShadowLayer(0.5f, 0.5f, 0.5f, Color.GRAY);
            Intrinsics.checkNotNull(paint);
            // setColor also replaces the alpha left over from the previous selected layer, so base
            // dots draw at the colour's own opacity.
            paint.setColor(color);

            Intrinsics.checkNotNull(paint);
            // Dot i is centred i * (dotSize + padding) right of the left edge, at half the view
            // height.
            canvas.drawCircle(offset + i * (dotSize + padding), height / 2f, radius, paint);

            // Selected colour drawn over the base dot, faded by the scroll offset
            if (i == position) {
                Intrinsics.checkNotNull(paint);
                paint.setColor(selectedColor);
                Intrinsics.checkNotNull(paint);
                // An offset from 0 to 1 maps to an alpha from 0 to 255, truncated, so offset 1
                // shows the full selected colour.
                paint.setAlpha((int) (255 * this.offset));
                Intrinsics.checkNotNull(paint);
                canvas.drawCircle(offset + i * (dotSize + padding), height / 2f, radius, paint);
            } else if (i == nextIndex) {
                Intrinsics.checkNotNull(paint);
                paint.setColor(selectedColor);
                Intrinsics.checkNotNull(paint);
                paint.setAlpha((int) (255 * (1 - this.offset)));
                Intrinsics.checkNotNull(paint);
                canvas.drawCircle(offset + i * (dotSize + padding), height / 2f, radius, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        // Twice the dot size leaves room for the largest dot, whose diameter is 1.5 times dotSize.
        height = dotSize * 2;

        setMeasuredDimension(width, height);
    }

    public final void setColor(int color) {
        this.color = color;
        Intrinsics.checkNotNull(paint);
        paint.setColor(color);
        invalidate();
    }

    public final void setCount(int count) {
        this.count = count;
        // Starts on page 0 with offset 1, so dot 0 draws at 1.5 times its radius in the full
        // selected colour and dot 1 at normal size with an invisible selected layer.
        this.position = 0;
        this.nextIndex = 1;
        offset = 1f;
        invalidate();
    }

    public final void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public final void setSize(int size) {
        dotSize = size;
        height = size * 2;
        // Applies the new height at once, keeping the last measured width.
        setMeasuredDimension(width, height);
        invalidate();
    }
}
