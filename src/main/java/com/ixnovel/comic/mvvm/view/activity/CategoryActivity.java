package com.ixnovel.comic.mvvm.view.activity;

import com.ixnovel.comic.R;

import app.base.ui.BaseActivity;

/**
 * The screen of browsing by category, opened from the home page's quick entries.
 */
public final class CategoryActivity extends BaseActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_category);
    }
}
