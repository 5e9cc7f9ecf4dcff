// Stand-in for the vendor ad SDK (not served by any registry): an interstitial ad, shown as a
// plain "AD" dialog over the activity until the user closes it.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;

public class KsInterstitialAd {
    KsInterstitialAd() {
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(KsAdSDK.adView(activity));
        dialog.show();
    }
}
