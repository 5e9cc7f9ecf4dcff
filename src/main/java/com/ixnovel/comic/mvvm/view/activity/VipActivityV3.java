package com.ixnovel.comic.mvvm.view.activity;

import app.base.ui.BaseActivity;

/**
 * The VIP page (extras form, comicId): where it was opened from and the comic being read.
 */
public final class VipActivityV3 extends BaseActivity {
    public String form;
    public String comicId;

    @Override
    public void initViews() {
        form = getIntent().getStringExtra("form");
        comicId = getIntent().getStringExtra("comicId");
    }
}
