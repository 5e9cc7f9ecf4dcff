/*
 * Shows a fixed page: the shared service-page layout filled with the reimbursement title and text
 * resources, with the back icon finishing the activity.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.widget.TextView;

import com.ixnovel.comic.R;

import app.base.ui.BaseActivity;

/**
 * Reached from ServiceActivity: a titled page with its text; back closes it.
 */
public final class ReimburseActivity extends BaseActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_service_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.service_reimburse);
        ((TextView) findViewById(R.id.tv_page_text)).setText(R.string.service_reimburse_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
