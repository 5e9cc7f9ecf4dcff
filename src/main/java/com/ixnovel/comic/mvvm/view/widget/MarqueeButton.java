/*
 * A button that can take focus in touch mode and always reports itself as focused, whether or not
 * it holds focus.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public final class MarqueeButton extends AppCompatButton {

    public MarqueeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
    }

    // Always report focus so the marquee keeps running.
    @Override
    public boolean isFocused() {
        return true;
    }
}
