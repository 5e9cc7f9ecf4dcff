/*
 * Image view whose height is derived from its width and a width-to-height ratio read from layout
 * attributes. The constructor reads both ratio parts once, and onMeasure lets the base image view
 * measure first, then, only when both parts are positive, replaces the result with the spec width
 * and a matching height.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.melvitix.tools.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;

public final class RatioImageView extends AppCompatImageView {

    public int measuredHeight;
    public int measuredWidth;
    public float ratioWidth;
    public float ratioHeight;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);

        // A missing attribute yields 0, and a zero or negative part leaves the view measuring like
        // a plain image view.
        ratioWidth = typedArray.getFloat(R.styleable.RatioImageView_riv_ratio_width, 0);
        ratioHeight = typedArray.getFloat(R.styleable.RatioImageView_riv_ratio_height, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height follows the width by the configured ratio, once both parts are set
        if (ratioWidth > 0 && ratioHeight > 0) {
            measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 300 with ratio 16:9 gives 300 / (16 / 9) = 168.75, truncated to 168.
            measuredHeight = (int) (measuredWidth / (ratioWidth / ratioHeight));

            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}
