// Stand-in for the vendor ad SDK (not served by any registry): a splash ad, shown as a plain
// "AD" view; it starts when the view is attached to a window and ends right after.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd {
    KsSplashScreenAd() {
    }

    /**
     * This stub never calls onAdClicked, onSkippedAd or onAdShowError, which the real SDK uses for
     * clicks, the skip button and show failures.
     */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        final View view = KsAdSDK.adView(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShowStart();
                v.post(listener::onAdShowEnd);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
