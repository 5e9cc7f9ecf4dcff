package com.ixnovel.comic.mvvm.view.activity;

import com.ixnovel.comic.R;

import app.base.ui.BaseActivity;

/**
 * The main screen.
 */
public final class MainActivity extends BaseActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_main);
    }
}
