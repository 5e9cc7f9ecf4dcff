/*
 * Collects up to four digits without an EditText and paints them itself. Digits arrive either as
 * key events in onKeyDown or as text the soft keyboard commits through the custom input
 * connection. Both paths go through input, which filters and appends the digit, notifies the
 * listener and redraws. Tapping focuses the view and opens the keyboard, and while the view has
 * focus onDraw keeps scheduling redraws so the cursor blinks.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import app.ui.dialog.DeleteKeyListener;

/**
 * A 4-digit code input (the teenager-mode PIN) that keeps and draws its own input: one box per
 * digit, a dot for each digit typed, a blinking cursor in the next box. Digits come from the soft
 * keyboard or key events; the delete key is handled by DeleteKeyListener. The listener hears the
 * whole text after every change.
 */
public class VerifyCodeView extends View {
    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }

    /**
     * Sets both how many digits are accepted and how many boxes are drawn.
     */
    private static final int LENGTH = 4;

    /**
     * input only ever appends characters '0' to '9', and never more than LENGTH of them.
     */
    public final StringBuilder inputBuilder = new StringBuilder();
    /**
     * When the input last changed (ms): the cursor shows in the first half of each second after it.
     */
    public long lastInputTime;
    private OnTextChangeListener onTextChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(true);
        setOnKeyListener(new DeleteKeyListener(this));
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public String getText() {
        return inputBuilder.toString();
    }

    private void input(char digit) {
        // Non-digits and anything after the fourth digit are dropped silently, with no callback
        // and no redraw.
        if (digit >= '0' && digit <= '9' && inputBuilder.length() < LENGTH) {
            // Resetting the time restarts the blink phase, so the cursor shows in the next box
            // right after typing.
            lastInputTime = System.currentTimeMillis();
            inputBuilder.append(digit);
            if (onTextChangeListener != null) {
                onTextChangeListener.onTextChanged(inputBuilder.toString());
            }
            invalidate();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Turns the key code's distance from KEYCODE_0 into a character, e.g. KEYCODE_5 gives
            // '0' + 5 = '5'.
            input((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The view takes focus first, so the keyboard opens for this view.
            requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
        }
        // Every touch is consumed, including ACTION_DOWN; without that, the ACTION_UP of the
        // gesture would never reach this view.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method that this view accepts text, so the soft keyboard can connect to
        // it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric keyboard that hides what is typed.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each committed character goes through input separately: committing "12a345" into
                // an empty view keeps "1234", because 'a' is not a digit and '5' exceeds the
                // limit.
                for (int i = 0; i < text.length(); i++) {
                    input(text.charAt(i));
                }
                return true;
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes are square, sized by the height or a quarter of the width, whichever is
        // smaller; a 400x80 view gives box = min(80, 100) = 80.
        float box = Math.min(getHeight(), getWidth() / (float) LENGTH);
        // The leftover width is split over the three gaps, e.g. (400 - 4 * 80) / 3 ≈ 26.7.
        float gap = (getWidth() - box * LENGTH) / (LENGTH - 1);
        paint.setStrokeWidth(3);
        for (int i = 0; i < LENGTH; i++) {
            float left = i * (box + gap);
            paint.setStyle(Paint.Style.STROKE);
            // Only the box where the next digit goes is highlighted, and only while the view has
            // focus; once all four are filled, no box is highlighted.
            paint.setColor(i == inputBuilder.length() && hasFocus() ? Color.rgb(0xFD, 0x6E, 0x0A) : Color.rgb(0xC8, 0xC8, 0xC8));
            // The rectangle is inset by 2 on each side so the 3-px stroke stays inside the box.
            canvas.drawRect(left + 2, 2, left + box - 2, box - 2, paint);
            paint.setColor(Color.BLACK);
            if (i < inputBuilder.length()) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(left + box / 2, box / 2, box / 8, paint);
            } else if (i == inputBuilder.length() && hasFocus() && (System.currentTimeMillis() - lastInputTime) % 1000 < 500) {
                canvas.drawLine(left + box / 2, box / 4, left + box / 2, box * 3 / 4, paint);
            }
        }
        if (hasFocus()) {
            // A redraw every half second flips the cursor. Once focus is lost, onDraw stops
            // posting, so the loop ends by itself.
            postInvalidateDelayed(500);
        }
    }
}
