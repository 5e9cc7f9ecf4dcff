/*
 * Shows the first loaded feed ad in the comic reader. The ad's view replaces whatever sits in the
 * activity's ad container, and the show is reported under "readBannerAd". The remove-ad button is
 * then made visible and the ad block is animated into place after layout. Load errors are dropped
 * once the message passes its non-null check.
 */
package app.activity.ads;

import android.view.View;
import android.widget.ImageView;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import app.activity.bridge.AdReporter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ComicFeedAdListener implements KsLoadManager.FeedAdListener {
    public final ComicReadActivityV2 activity;

    public ComicFeedAdListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onFeedAdLoad(List<? extends KsFeedAd> list) {
        // With a null or empty list nothing changes on screen and no show is reported.
        if (!(list == null || list.isEmpty())) {
            KsFeedAd feedAd = list.get(0);
            View feedView = feedAd.getFeedView(activity);
            // Clearing the container first means a later load replaces the ad instead of stacking
            // a second one under it.
            ComicReadActivityV2.getBinding(activity).adContainer.removeAllViews();
            ComicReadActivityV2.getBinding(activity).adContainer.addView(feedView);
            AdReporter.reportAdShow("readBannerAd");
            ImageView imageView = ComicReadActivityV2.getBinding(activity).removeAd;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.removeAd");
            imageView.setVisibility(View.VISIBLE);
            // Fade the ad in and lift it by a quarter of its height once it has been laid out
            ComicReadActivityV2.getBinding(activity).llAd.post(new Runnable() {
                @Override
                public void run() {
                    // The negation applies before the integer division, so a height of 201 gives
                    // -201 / 4 = -50 and the block rises 50 pixels.
                    ComicReadActivityV2.getBinding(activity).llAd.animate().alpha(1f).translationY(
                            -ComicReadActivityV2.getBinding(activity).llAd.getHeight() / 4).start();
                }
            });
        }
    }
}
