/*
 * Receives the result of a feed-ad load for a ChapterImageAdapter row. On a non-empty load it
 * replaces the container's children with the first ad's view, reports the show under a fixed tag
 * and posts event code 130. On error it posts the same event without showing anything. A null or
 * empty load posts nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.activity.bridge.AdReporter;
import app.holder.IndexedHolder;
import app.ui.binding.HeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final
class FeedAdCallback implements KsLoadManager.FeedAdListener {
    public final ChapterImageAdapter host;
    public final HeaderBinding container;

    public FeedAdCallback(ChapterImageAdapter host, HeaderBinding container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onError(int statusCode, String msg) {
        Intrinsics.checkNotNullParameter(msg, "s");
        EventBus.getDefault().post(new IndexedHolder<>(130, null));
    }

    @Override
    public void onFeedAdLoad(List<? extends KsFeedAd> adList) {
        if (!(adList == null || adList.isEmpty())) {
            View feedView = adList.get(0).getFeedView(this.host.activity);
            this.container.linearLayout.removeAllViews();
            this.container.linearLayout.addView(feedView);
            AdReporter.reportAdShow("readFeedAd");
            EventBus.getDefault().post(new IndexedHolder<>(130, null));
        }
    }
}
