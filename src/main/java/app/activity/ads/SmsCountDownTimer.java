/*
 * Countdown for the SMS resend button on the bind-mobile screen. Each tick writes the seconds left
 * into tvResend, and the finish callback resets the button through the activity.
 */
package app.activity.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.view.activity.SafeBindMobileActivity;

import kotlin.jvm.internal.Intrinsics;

final public class SmsCountDownTimer extends CountDownTimer{

    public final SafeBindMobileActivity activity;
    public SmsCountDownTimer(SafeBindMobileActivity activity, long totleTime, long interval, long totleTime2) {
        // CountDownTimer takes the total duration first and the tick spacing second, so interval
        // sets the countdown length and totleTime2 the tick spacing.
        super(interval, totleTime2);
        this.activity = activity;
    }

    @Override
    public void onTick(long j) {
        // Adds one to the whole seconds left: 59999 ms shows "60s", and exactly 1000 ms shows
        // "2s".
        String buffer = String.valueOf((j / ((long) 1000)) + 1) + "s";
        TextView textView = this.activity.getBinding().tvResend;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvResend");
        textView.setText(buffer);
    }

    @Override
    public void onFinish() {
        this.activity.resetResendButton();
    }
}
