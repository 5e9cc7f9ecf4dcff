/*
 * Clickable span on the password login screen. When the activity's isMobileValid flag is set, it
 * opens SafeChangePasswordActivity with the typed number under the "mobile" extra. Otherwise it
 * shows the decoded input_wrong_mobile toast. The flag alone decides, and the input text is not
 * re-checked here.
 */
package app.activity.ads;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.activity.LoginPasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.SafeChangePasswordActivity;

import app.activity.bridge.StringDecoder;
import app.activity.bridge.ToastUtils;
import app.util2.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

final public class LoginPasswordBindSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;
    public LoginPasswordBindSpan(LoginPasswordActivity activity) {
        this.activity =activity;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // No call to super, so the span keeps the surrounding text style rather than the default
        // link color and underline.
        Intrinsics.checkNotNullParameter(ds, "ds");
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        if (activity.isMobileValid) {
            Bundle bundle = new Bundle();
            EditText editText = activity.getBinding().usernameInput;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobile");
            // The number is passed exactly as typed in usernameInput, with no trimming.
            bundle.putString("mobile", editText.getText().toString());
            ActivityStack.startActivityWithExtras(SafeChangePasswordActivity.class, bundle);
            // Returning here limits the error toast below to the invalid-number case.
            return;
        }
        String string = activity.getString(R.string.input_wrong_mobile);
        ToastUtils.showToast(string != null ? StringDecoder.unscrambleWithSalt(string, "") : "");
    }
}
