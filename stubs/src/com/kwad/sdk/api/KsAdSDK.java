// Stand-in for the vendor ad SDK (not served by any registry): start-up and the load manager.
// Ads are answered locally on the main thread; nothing goes over the network.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Collections;

public final class KsAdSDK {
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static void init(Context context) {
        if (loadManager == null) {
            loadManager = new LocalLoadManager();
        }
    }

    /**
     * Null until init has run.
     */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /**
     * The plain view every ad shows.
     */
    static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        return view;
    }

    /**
     * Answers each request once, on the main thread, with one ad.
     */
    private static final class LocalLoadManager implements KsLoadManager {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            // The scene is not read, so adNum never changes the count and onError is never called;
            // the real SDK serves ads for the slot's posId and reports load failures through
            // onError.
            main.post(() -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            });
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            main.post(() -> {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            main.post(() -> {
                listener.onRequestResult(1);
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
            });
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            main.post(() -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
        }
    }
}
