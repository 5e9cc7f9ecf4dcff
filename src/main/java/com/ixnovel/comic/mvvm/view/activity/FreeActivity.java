/*
 * Hosts a full-screen HomeFragment under a container padded for the status bar, with a close image
 * that finishes the activity. Unless the VIP check excludes the user, it also starts loading an
 * interstitial ad through KsAdLoader with a FreeAdLoadListener bound to this activity. initView
 * and setListeners cast getBinding to ContainerBinding, which matches the binding inflateBinding
 * builds. inflateBinding stops with the resource name of the first missing view.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.api.KsInterstitialAd;
import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;

import app.ad.AdState;
import app.base.ui.BaseViewBindingActivity;
import app.ui.binding.ContainerBinding;
import app.home.HomeFragment;
import app.activity.ads.FreeAdLoadListener;
import app.activity.bridge.KsAdLoader;
import app.analytics.ClickReporter;

public final class FreeActivity extends BaseViewBindingActivity {

    /**
     * Public so code outside this class can hold the loaded interstitial; nothing in this class
     * assigns or reads it.
     */
    public KsInterstitialAd ad;

    @Override
    public void initView() {
        FrameLayout frameLayout = ((ContainerBinding) getBinding()).fl;
        // Pads the top by the status bar height, or -1 if it is not defined.
        int dimensionPixelSize;
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            dimensionPixelSize = getResources().getDimensionPixelSize(identifier);
        } else {
            dimensionPixelSize = -1;
        }

        frameLayout.setPadding(0, dimensionPixelSize, 0, 0);
        HomeFragment homeFragment = new HomeFragment();
        // Set before the transaction is committed, so the flag is in place before the fragment is
        // attached.
        homeFragment.fullScreen = true;
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Replace rather than add, so whatever already occupies the container is swapped out
        // instead of stacked under the new fragment.
        transaction.replace(R.id.container, homeFragment);
        transaction.commit();

        // Users with a VIP level above 1 (other than 9) get no interstitial ad.
        UserInfo info = AdState.userInfo;
        // With no user info, a VIP level of 1 or less, or a level of exactly 9, the code falls
        // through to the ad load; for example, level 3 returns early and level 9 loads the ad.
        if (info != null) {
            if (info.getIsvip() > 1) {
                UserInfo info1 = AdState.userInfo;
                if (info1.getIsvip() != 9) {
                    return;
                }
            }
        }
        KsAdLoader.loadInterstitialAd(this, 3, new FreeAdLoadListener(this));
    }

    @Override
    public void setListeners() {
        ((ContainerBinding) getBinding()).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // The click is reported before finish, so it is recorded even though the activity
                // then closes.
                ClickReporter.reportViewClick(_view);
                FreeActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_free, null, false);
        // i always holds the id of the view being checked, so the exception below names the first
        // one missing; if container is absent, the message gives the container resource name.
        int i = R.id.fl;
        FrameLayout frameLayout = inflate.findViewById(R.id.fl);
        if (frameLayout != null) {
            i = R.id.container;
            FrameLayout frameLayout2 = inflate.findViewById(R.id.container);
            if (frameLayout2 != null) {
                i = R.id.iv_close;
                ImageView imageView = inflate.findViewById(R.id.iv_close);
                if (imageView != null) {
                    ContainerBinding binding = new ContainerBinding((LinearLayout) inflate, frameLayout, frameLayout2, imageView);
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
