// Stand-in for the vendor ad SDK (not served by any registry): a feed ad, shown as a plain "AD"
// view that the caller puts into its own container.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    KsFeedAd() {
    }

    public View getFeedView(Context context) {
        return KsAdSDK.adView(context);
    }
}
