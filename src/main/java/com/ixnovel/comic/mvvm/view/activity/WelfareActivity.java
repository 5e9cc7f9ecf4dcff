package com.ixnovel.comic.mvvm.view.activity;

import com.ixnovel.comic.R;

import app.base.ui.BaseActivity;

/**
 * The screen of the welfare tasks, opened from the home page's quick entries.
 */
public final class WelfareActivity extends BaseActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_welfare);
    }
}
