/*
 * Draws a drawable inline in text, centred vertically on the line's text and shifted right by a
 * fixed offset. getSize reports the width the image takes in the line and, when given metrics,
 * raises the line's ascent and descent so the image fits. draw then places the image using the
 * same drawable bounds.
 */
package app.checkout.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    public final int offsetX;

    public CenteredImageSpan(Drawable drawable, int i, int i2, int i3) {
        super(drawable);
        Intrinsics.checkNotNull(drawable);
        // bit 2 of the mask: no offset given, default to 0
        if ((i3 & 2) != 0) {
            i = 0;
        }
        this.offsetX = i;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5,
            Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // offsetX moves only where the image is drawn, not the space getSize reserves for it.
        float f2 = this.offsetX + f;
        // vertical centre of the text around the baseline
        int i6 = (fontMetricsInt.descent + i4 + i4 + fontMetricsInt.ascent) / 2;
        Intrinsics.checkNotNullExpressionValue(drawable, "b");
        // This is the top edge that puts the drawable's centre on that midpoint. Only
        // bounds.bottom is used, so the bounds are expected to start at zero. Example: baseline
        // 100, ascent -28 and descent 8 give a midpoint of 90, so a drawable 40 pixels high is
        // drawn from y 70.
        int i7 = i6 - (drawable.getBounds().bottom / 2);
        // Saving and restoring keeps the translation from shifting anything drawn after the span.
        canvas.save();
        canvas.translate(f2, i7);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Drawable drawable = getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "d");
        Rect bounds = drawable.getBounds();
        // Android passes null metrics when it only needs the width, and the line-height adjustment
        // is skipped then.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int i3 = fontMetricsInt2.bottom - fontMetricsInt2.top;
            int i4 = (bounds.bottom - bounds.top) / 2;
            int i5 = i3 / 4;
            int i6 = i4 - i5;
            // The ascent reaches half the drawable height plus a quarter of the font height above
            // the baseline, and the descent covers the rest below it. Example: a 40-pixel drawable
            // and a font 60 pixels from top to bottom give i4 20 and i5 15, so ascent -35 and
            // descent 5.
            fontMetricsInt.top = fontMetricsInt.ascent = -(i4 + i5);
            fontMetricsInt.bottom = i6;
            fontMetricsInt.descent = i6;
        }
        // The width reserved in the line is bounds.right.
        return bounds.right;
    }
}
