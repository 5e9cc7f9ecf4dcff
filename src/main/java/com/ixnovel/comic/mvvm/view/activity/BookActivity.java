/*
 * Shows the book library layout and, during setup, requests a screen interstitial through
 * KsAdLoader, with a BookAdListener holding this activity as the callback.
 */
package com.ixnovel.comic.mvvm.view.activity;

import com.ixnovel.comic.R;

import app.activity.ads.BookAdListener;
import app.activity.bridge.KsAdLoader;
import app.base.ui.BaseActivity;

/**
 * The screen of the book library, opened from the home page's quick entries.
 */
public final class BookActivity extends BaseActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_book);
        KsAdLoader.loadScreenInterstitialAd(7411000299L, new BookAdListener(this));
    }
}
