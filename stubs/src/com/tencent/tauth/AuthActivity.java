// Stand-in for the QQ app's authorization page (the QQ open SDK is not served by any registry):
// the user agrees or cancels; agreeing answers key_response = {ret, openid, access_token,
// expires_in}. The openid is this device's QQ account for the app id, made once and kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

import org.json.JSONObject;

public class AuthActivity extends Activity {
    public static final String KEY_APP_ID = "appid";
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_RESPONSE = "key_response";

    public Button agree;
    public Button cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("QQ授权登录");
        agree = new Button(this);
        agree.setText("授权并登录");
        cancel = new Button(this);
        cancel.setText("取消");
        root.addView(title);
        root.addView(agree);
        root.addView(cancel);
        setContentView(root);
        agree.setOnClickListener(v -> answer());
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private void answer() {
        String appId = getIntent().getStringExtra(KEY_APP_ID);
        SharedPreferences prefs = getSharedPreferences("qq_stub_account", MODE_PRIVATE);
        String openid = prefs.getString(appId, null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString(appId, openid).apply();
        }
        try {
            // The access token here is a SHA-1 of the app id plus the openid, so it comes out the
            // same on every login for that pair; real QQ access tokens are issued by QQ's servers.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((appId + openid).getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : digest) {
                token.append(String.format("%02X", b));
            }
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("openid", openid);
            response.put("access_token", token.toString());
            response.put("expires_in", 7776000);
            setResult(RESULT_OK, new Intent().putExtra(KEY_RESPONSE, response.toString()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
