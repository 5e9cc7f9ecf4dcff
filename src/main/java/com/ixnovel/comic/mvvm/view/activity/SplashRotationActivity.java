package com.ixnovel.comic.mvvm.view.activity;

import app.activity.ads.SplashAdInteractionListener;
import app.ad.AdState;
import app.base.ui.BaseActivity;
import app.ui.binding.SplashBinding;

/**
 * Shows the splash ad that LauncherAdListener stored in AdState; the ad's end, error or skip
 * moves on to the main screen. Without an ad it moves on at once.
 */
public final class SplashRotationActivity extends BaseActivity {

    @Override
    public void initViews() {
        SplashBinding binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (AdState.splashAd == null) {
            navigateToMain();
            return;
        }
        binding.root.addView(AdState.splashAd.getView(this, new SplashAdInteractionListener(this)));
    }

    public final void navigateToMain() {
        if (isFinishing()) {
            return;
        }
        startActivity(new android.content.Intent(this, MainActivity.class));
        finish();
    }
}
