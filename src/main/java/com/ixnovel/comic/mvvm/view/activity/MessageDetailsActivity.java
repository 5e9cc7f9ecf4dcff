/*
 * Decodes the message passed in as JSON and fills three text views from it, with the time
 * formatted by DateUtils.friendlyTime.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.widget.TextView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;

import app.base.ui.BaseActivity;
import app.util2.DateUtils;
import app.util2.JsonUtils;

/**
 * One system message in full: title, time and text, from the message JSON in the "data" extra.
 */
public final class MessageDetailsActivity extends BaseActivity {
    public SystemMessage message;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_message_details);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        message = JsonUtils.fromJson(getIntent().getStringExtra("data"), SystemMessage.class);
        // If fromJson returns null, the views keep what the layout holds; back still works because
        // its listener is set first.
        if (message != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(message.getTitle());
            ((TextView) findViewById(R.id.tv_time)).setText(DateUtils.INSTANCE.friendlyTime(message.getTime()));
            ((TextView) findViewById(R.id.tv_content)).setText(message.getContent());
        }
    }
}
