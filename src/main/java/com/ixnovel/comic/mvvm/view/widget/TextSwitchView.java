/*
 * Shows a list of strings one at a time: each message with what 1 on handler moves index on and
 * sets that entry. The new text rises 100 px while fading in, as the old text rises out and fades,
 * over 2000 ms. As its own factory, the view gets both child TextViews from makeView and then
 * restyles them from the TextSwitchView attributes. Timer and timerTask are released by
 * cancelTimer.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.ixnovel.comic.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public final Context context;
    public Timer timer;
    public TimerTask timerTask;
    public List<String> data;
    /**
     * Starts at -1 so the first advance shows entry 0.
     */
    public int index = -1;
    public int textColor;
    public float textSize;
    public TextView textView;

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;


        // 居中对齐
        setForegroundGravity(Gravity.CENTER);

        // 设置Factory
        setFactory(this);

        // 进入动画
        TranslateAnimation animIn = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 100,
                Animation.ABSOLUTE, 0);

        TranslateAnimation animOut = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -100);

        AlphaAnimation alphaIn = new AlphaAnimation(0, 1);
        AlphaAnimation alphaOut = new AlphaAnimation(1, 0);

        // Passing true makes each set share one interpolator, which keeps the slide and the fade
        // in step.
        AnimationSet setIn = new AnimationSet(true);
        AnimationSet setOut = new AnimationSet(true);
        setIn.addAnimation(animIn);
        setIn.addAnimation(alphaIn);
        setOut.addAnimation(animOut);
        setOut.addAnimation(alphaOut);
        setIn.setDuration(2000);
        setOut.setDuration(2000);
        setInAnimation(setIn);
        setOutAnimation(setOut);
        TypedArray typedArray = context.
                obtainStyledAttributes(attrs,
                        R.styleable.TextSwitchView);
        textColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.titleColor));
        // getDimension yields pixels, so the 12.0f fallback is 12 px, and it replaces the 12 dip
        // that makeView set.
        textSize = typedArray.getDimension(1, 12.0f);
        // setFactory above has already called makeView for both children, so each gets the style.
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.setTextColor(textColor);
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public final TextView getTextView() {
        return textView;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public View makeView() {
        // Each call overwrites textView, so after setFactory it holds the second child, which is
        // not necessarily the one showing.
        textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.selectColor));
        textView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so messages sent from a
     * timer thread are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (data != null) {
                    // Null data makes the message a no-op; otherwise the list must be non-empty,
                    // because entry 0 is read even when the size is 0.
                    index = nextIndex();
                    setText(data.get(index));
                }
            }
        }
    };

    public final void setData(List<String> data) {
        this.data = data;
    }

    public final void cancelTimer() {
        // Only timer is null-checked, so timerTask must be set whenever timer is; a cancelled
        // Timer cannot schedule again, so both references are dropped.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timerTask.cancel();
            timerTask = null;
            timer = null;
        }
    }

    // Advances to the next entry, wrapping back to the start of the list
    public final int nextIndex() {
        // The result is not stored here; handleMessage assigns it. With three entries, index 2
        // gives 3, which exceeds 2 and wraps to 0; null data returns the plain increment.
        int index = this.index + 1;
        if (data != null) {
            if (index > data.size() - 1) {
                index = 0;
            }
        }
        return index;
    }
}
