/*
 * Counts down the resend interval for SafeChangePasswordActivity on the binding's hintText view.
 * Each tick shows the seconds left. On finish the view is enabled again, shows the decoded resend
 * label and gets the colorBlacksD1 text color.
 */
package app.activity.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding.LoginFormBinding2;
import app.activity.bridge.StringDecoder;
import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.activity.SafeChangePasswordActivity;

public final class ResendCountDownTimer extends CountDownTimer {
    public final SafeChangePasswordActivity activity;

    public ResendCountDownTimer(SafeChangePasswordActivity activity, long v, long v2, long v3) {
        // v2 and v3 become CountDownTimer's total length and tick interval in milliseconds.
        super(v2, v3);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    int v = SafeChangePasswordActivity.INITIAL_STATE;
    SafeChangePasswordActivity activityV = this.activity;
    TextView tvResend = ((LoginFormBinding2) activityV.getBinding()).hintText;
    tvResend.setEnabled(true);
    TextView v1 = ((LoginFormBinding2) activityV.getBinding()).hintText;
    String resendn = activityV.getString(R.string.str_register_resend);
    // A null resource string leaves the view empty instead of passing null to the decoder.
    if(resendn != null ) {
            v1.setText(StringDecoder.unscrambleWithSalt(resendn, ""));
    } else {
            v1.setText("");
    }
    TextView tvResend1 = ((LoginFormBinding2) activityV.getBinding()).hintText;
    int normalTextColor = androidx.core.content.ContextCompat.getColor(activityV, R.color.colorBlacksD1);
    tvResend1.setTextColor(normalTextColor);
    }

    // Shows the remaining whole seconds on the resend button.
    @Override
    public void onTick(long v) {
    StringBuilder builder = new StringBuilder();
    // Adds one to the floored seconds, so 4500 ms left shows "5s" and 800 ms left shows "1s".
    builder.append(String.valueOf((v / 1000L) + ((long)1)));
    builder.append("s");
    String s1 = builder.toString();
    TextView v1 = ((LoginFormBinding2) this.activity.getBinding()).hintText;
    v1.setText(s1);
    }
}
