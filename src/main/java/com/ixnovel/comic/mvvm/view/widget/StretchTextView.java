/*
 * A text view that, when foldable is set, switches on each click between the full content and
 * collapsedText. It reports every click to ClickReporter before switching. It registers an
 * EllipsizeListener holding this view for pre-draw.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import app.analytics.ClickReporter;

import app.checkout.dialog.EllipsizeListener;

import androidx.appcompat.widget.AppCompatTextView;

public final class StretchTextView extends AppCompatTextView implements View.OnClickListener {

    public boolean foldable, expanded;
    public String content;
    public SpannableString collapsedText;
    
    public int max = 3;
    public Paint paint;
    public String suffix = "全文";
    public int suffixImage;
    public int suffixColor = 2131034644;

    public StretchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // The text size is copied only once, so later size changes don't reach trimToWidth's
        // measurements.
        paint.setTextSize(getTextSize());
        getViewTreeObserver().addOnPreDrawListener(new EllipsizeListener(this));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickReporter.reportViewClick(v);
        if (foldable) {
            if (expanded) {
                expanded = false;
                setText(collapsedText);
            } else {
                expanded = true;
                setText(content);
            }
        }
    }

    public void setContent(String s) {
        // Unchanged content skips setText; a new value does not reset expanded.
        if (content == null || !content.equals(s)) {
            setText(content = s);
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSuffixColor(int suffixColor) {
        this.suffixColor = suffixColor;
    }

    public void setSuffixImage(int suffixImage) {
        this.suffixImage = suffixImage;
    }

    public String trimToWidth(String text, float widthInPx) {
        // Drops one trailing character per call until the text fits widthInPx. An empty string
        // measures 0, so a negative width would reach substring(0, −1) and throw.
        if (paint.measureText(text) > widthInPx) {
            text = text.substring(0, text.length() - 1);
            text = trimToWidth(text, widthInPx);
        }
        return text;
    }
}
