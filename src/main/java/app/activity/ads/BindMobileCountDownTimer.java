/*
 * Counts down the resend interval for SafeChangeBindMobileActivity. On each tick it writes the
 * seconds left into the binding's tvResend view, and when time runs out it hands control back to
 * the activity's resetResendButton.
 */
package app.activity.ads;

import app.ui.binding.EditFormBinding3;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.view.activity.SafeChangeBindMobileActivity;

public final class BindMobileCountDownTimer extends CountDownTimer {
    public final SafeChangeBindMobileActivity activity;

    /**
     * v2 and v3 go to CountDownTimer as the total length and the tick interval, both in
     * milliseconds.
     */
    public BindMobileCountDownTimer(SafeChangeBindMobileActivity activity, long v, long v2, long v3) {
        super(v2, v3);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        int v = SafeChangeBindMobileActivity.REQUEST_CODE_DEFAULT;
        activity.resetResendButton();
    }

    // Shows the remaining whole seconds on the resend button.
    @Override
    public void onTick(long v) {
    StringBuilder builder = new StringBuilder();
    builder.append(String.valueOf((v / 1000L) + ((long)1)));
    builder.append("s");
    String s1 = builder.toString();
    TextView v1 = ((EditFormBinding3) this.activity.getBinding()).tvResend;
    v1.setText(s1);
    }
}
