// Stand-in for the one-key login aggregator's own authorization page (com.chuanglan.shanyan_sdk;
// not served by any registry), used for the China Unicom / China Telecom numbers: shows the masked
// number; its login button runs onLogin (set by whoever opened it), leaving it runs onCancel.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ShanYanOneKeyActivity extends Activity {
    public static final String EXTRA_NUMBER = "number";

    /** The page now shown; the SDK closes it through this reference. */
    public static WeakReference<ShanYanOneKeyActivity> current;
    public static Runnable onLogin;
    public static Runnable onCancel;

    public Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView number = new TextView(this);
        number.setText(getIntent().getStringExtra(EXTRA_NUMBER));
        login = new Button(this);
        login.setText("本机号码一键登录");
        root.addView(number);
        root.addView(login);
        setContentView(root);
        login.setOnClickListener(v -> {
            if (onLogin != null) {
                onLogin.run();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (onCancel != null) {
            onCancel.run();
        }
        super.onBackPressed();
    }
}
