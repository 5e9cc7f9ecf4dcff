/*
 * Starts a background fetch of the server config, then either shows the stored splash ad or goes
 * straight to MainActivity. The ad's view gets a SplashAdInteractionListener bound to this
 * activity, and that listener calls navigateToMain. The config fetch and the navigation run
 * independently: leaving the screen does not wait for the config.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Context;
import com.ixnovel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import app.activity.ads.SplashAdInteractionListener;
import app.ad.AdState;
import app.base.ui.BaseActivity;
import app.base.ui.BeanObserver;
import app.base.ui.ResultCallback;
import app.service.api.AboutRepository;
import app.ui.binding.SplashBinding;
import app.util2.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the splash ad that LauncherAdListener stored in AdState; the ad's end, error or skip
 * moves on to the main screen. Without an ad it moves on at once. Meanwhile the server's config
 * is fetched into AdState and kept in prefs "config", where LauncherActivity reads it next time.
 */
public final class SplashRotationActivity extends BaseActivity {

    @Override
    public void initViews() {
        // The config answer may arrive after this activity has finished. It is written through the
        // application context, which outlives the activity.
        new AboutRepository().fetchConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeanObserver(new ResultCallback<Bean<Config>>() {
                    @Override
                    public void onSuccess(Bean<Config> bean) {
                        // Only a 200 answer with data replaces AdState.config. Any other answer,
                        // and any error, leaves the previous config in place.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            AdState.config = bean.getData();
                            getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                                    .putString("config", JsonUtils.toJson(bean.getData())).apply();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
        SplashBinding binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (AdState.splashAd == null) {
            navigateToMain();
            return;
        }
        // The ad's view is added to the root of the inflated layout.
        binding.root.addView(AdState.splashAd.getView(this, new SplashAdInteractionListener(this)));
    }

    public final void navigateToMain() {
        // If more than one ad callback reaches here, this check makes only the first one launch
        // MainActivity.
        if (isFinishing()) {
            return;
        }
        startActivity(new android.content.Intent(this, MainActivity.class));
        finish();
    }
}
