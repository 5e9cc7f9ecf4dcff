/*
 * Drives a login screen where the user types a mobile number and then moves on to SMS
 * verification. inflateBinding builds an EditItemBinding from the layout. initView pads the top
 * frame below the status bar and fills the protocol text with two tappable, coloured spans.
 * setListeners sends taps to onClick and edits to a TextWatcher, which restyles and enables or
 * disables the send view and shows or hides the clear icon as the number changes. onClick routes
 * by view ID to closing, clearing, other login screens or the verify screen, and an EventBus event
 * with index 103 also closes the activity.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.text.Spanned;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.app.App;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.ads.LoginSmsAgreementSpan;
import app.activity.ads.UserAgreementSpan;
import app.activity.bridge.StringDecoder;
import app.activity.bridge.WechatLoginClickListener;
import app.base.ui.BaseViewBindingActivity;
import app.holder.IndexedHolder;
import app.sdk.SdkHelper;
import app.ui.binding.EditItemBinding;
import app.util2.ActivityStack;
import app.util2.DateUtils;

public final class LoginSmsActivity extends BaseViewBindingActivity {

    // Mobile number: a leading 1 followed by ten digits
    public final String phonePattern = "^1[0-9]{10}$";

    /**
     * Dispatches on the view ID. These IDs are the ones inflateBinding looks up, so an ID changed
     * in the layout must be changed in both places. Any ID not listed falls through and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131231023:
                finish();
                return;

            // Emptying the field fires the TextWatcher, and the empty text then fails the pattern
            // and has no length, so the send view is disabled and the clear icon hidden.
            case 2131231034:
                ((EditItemBinding) getBinding()).et.setText("");
                return;

            case 2131231534:
                // Here and in the next case, when DateUtils.INSTANCE.isClickAllowed() returns
                // false the tap is dropped without opening any screen.
                if (DateUtils.INSTANCE.isClickAllowed()) {
                    ActivityStack.startActivity(LoginPasswordActivity.class);
                    return;
                }
                return;

            case 2131231535:
                if (DateUtils.INSTANCE.isClickAllowed()) {
                    ActivityStack.startActivity(QQEntryActivity.class);
                    return;
                }
                return;

            case 2131231536:
                new WechatLoginClickListener(this).onClick(v);
                return;

            case 2131231913:
                // The number goes under the key mobile exactly as typed, because this branch does
                // not recheck it against phonePattern.
                Bundle bundle = new Bundle();
                EditText editText = ((EditItemBinding) getBinding()).et;
                bundle.putString("mobile", editText.getText().toString());
                ActivityStack.startActivityWithExtras(LoginSmsVerifyActivity.class, bundle);
                return;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11101 is forwarded to SdkHelper along with App.store. Every result,
        // including that one, still reaches the superclass afterwards.
        if (requestCode == 11101) {
            SdkHelper.handleActivityResult(requestCode, resultCode, data, App.store);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        setTransparentStatusBar(true);

        FrameLayout frameLayout = ((EditItemBinding) getBinding()).fl;

        // getIdentifier returns 0 when the platform dimension is not found, and the height then
        // falls back to -1.
        int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarResId > 0 ? getResources().getDimensionPixelSize(statusBarResId) : -1;

        // Top padding equal to the status bar height makes the frame's content start below the
        // status bar area.
        frameLayout.setPadding(0, statusBarHeight, 0, 0);

        TextView textView = ((EditItemBinding) getBinding()).tvProtocol;
        // Sets the colour that is painted behind the text while a span is pressed.
        textView.setHighlightColor(ContextCompat.getColor(this, 2131034677));

        String scrambled = getString(2131689734);
        String decoded = scrambled != null ? StringDecoder.unscrambleWithSalt(scrambled, "") : "";

        SpannableString spannableString = new SpannableString(decoded);

        // Fixed character ranges 9–13 and 14–18 require the decoded text to be at least 18
        // characters, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new LoginSmsAgreementSpan(this), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UserAgreementSpan(this), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans cover the same ranges as the two agreement spans, so their offsets must
        // change together or the colour and the tap area will drift apart.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131034170)), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131034170)), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView1 = ((EditItemBinding) getBinding()).tvProtocol;
        // LinkMovementMethod is what passes touches on the text to ClickableSpan objects. Without
        // it, taps on the spans are not handled.
        textView1.setMovementMethod(LinkMovementMethod.getInstance());

        TextView textView2 = ((EditItemBinding) getBinding()).tvProtocol;
        textView2.setText(spannableString);
    }

    @Override
    public ViewBinding inflateBinding() {
        // The view is inflated without a parent. It serves as both the root view and the
        // rootLayout argument, so the layout's top element must be a ConstraintLayout or the cast
        // throws ClassCastException.
        View root = getLayoutInflater().inflate(2131427368, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        int viewId;
        // Look up every required view; leaving the block means one is missing
        find:
        {
            // viewId is set before each lookup so that, after a break, it still holds the ID that
            // was not found.
            viewId = 2131230936;
            EditText et = root.findViewById(viewId);
            if (et == null) break find;

            viewId = 2131230956;
            FrameLayout fl = root.findViewById(viewId);
            if (fl == null) break find;

            viewId = 2131231023;
            ImageView backView = root.findViewById(viewId);
            if (backView == null) break find;

            viewId = 2131231034;
            ImageView clearView = root.findViewById(viewId);
            if (clearView == null) break find;

            viewId = 2131231534;
            LinearLayout passwordLoginLayout = root.findViewById(viewId);
            if (passwordLoginLayout == null) break find;

            viewId = 2131231535;
            LinearLayout qqLoginLayout = root.findViewById(viewId);
            if (qqLoginLayout == null) break find;

            viewId = 2131231536;
            LinearLayout otherLoginLayout = root.findViewById(viewId);
            if (otherLoginLayout == null) break find;

            viewId = 2131231835;
            TextView textView = root.findViewById(viewId);
            if (textView == null) break find;

            viewId = 2131231903;
            TextView textView1 = root.findViewById(viewId);
            if (textView1 == null) break find;

            viewId = 2131231913;
            TextView sendView = root.findViewById(viewId);
            if (sendView == null) break find;

            return new EditItemBinding((ConstraintLayout) root, rootLayout, et, fl, backView, clearView,
                    passwordLoginLayout, qqLoginLayout, otherLoginLayout, textView, textView1, sendView);
        }
        // If the lookup of 2131231535 returns null, for example, the exception names that
        // resource.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on the main thread, so finish() is called there. Any index other than 103 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(IndexedHolder<Object> event) {
        if (event.index == 103) {
            finish();
        }
    }

    @Override
    public void setListeners() {
        ((EditItemBinding) getBinding()).icon.setOnClickListener(this);

        ((EditItemBinding) getBinding()).et.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work. The other two callbacks exist because
            // TextWatcher requires them.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CharSequence input = s.toString();
                // The pattern is compiled again on every edit. matches() requires the whole input
                // to fit, so 23456789012 fails on its first digit and a 12-digit string starting
                // with 1 fails on its length.
                boolean matches = Pattern.compile(LoginSmsActivity.this.phonePattern).matcher(input).matches();
                if (matches) {
                    // A valid number gets the active background and text colour, and the view is
                    // enabled.
                    LoginSmsActivity.getBinding(LoginSmsActivity.this).tvSend.setBackgroundResource(2131165286);
                    LoginSmsActivity.getBinding(LoginSmsActivity.this).tvSend.setTextColor(ContextCompat.getColor(LoginSmsActivity.this, 2131034724));
                    TextView textView = LoginSmsActivity.getBinding(LoginSmsActivity.this).tvSend;
                    textView.setEnabled(true);
                } else {
                    // Invalid or empty input gets the inactive style and a disabled view, and a
                    // disabled view receives no clicks.
                    LoginSmsActivity.getBinding(LoginSmsActivity.this).tvSend.setBackgroundResource(2131165302);
                    LoginSmsActivity.getBinding(LoginSmsActivity.this).tvSend.setTextColor(ContextCompat.getColor(LoginSmsActivity.this, 2131034666));
                    TextView textView = LoginSmsActivity.getBinding(LoginSmsActivity.this).tvSend;
                    textView.setEnabled(false);
                }
                // The clear button depends only on there being some text, not on whether the
                // number is valid.
                boolean hasText = input.length() > 0;
                if (hasText) {
                    ImageView imageView = LoginSmsActivity.getBinding(LoginSmsActivity.this).ivClear;
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    ImageView imageView = LoginSmsActivity.getBinding(LoginSmsActivity.this).ivClear;
                    imageView.setVisibility(View.GONE);
                }
            }
        });

        ((EditItemBinding) getBinding()).ivClear.setOnClickListener(this);
        ((EditItemBinding) getBinding()).tvSend.setOnClickListener(this);
        ((EditItemBinding) getBinding()).rightBox.setOnClickListener(this);
        ((EditItemBinding) getBinding()).bottomBox.setOnClickListener(this);
        ((EditItemBinding) getBinding()).leftBox.setOnClickListener(this);
    }

    /**
     * Static accessor that lets the anonymous TextWatcher reach the binding already cast to
     * EditItemBinding.
     */
    public static final EditItemBinding getBinding(LoginSmsActivity $this) {
        return (EditItemBinding) $this.getBinding();
    }
}
