/*
 * Subscriber keyed by a string. On each emitted number, it fades ComicReadActivityV2's llAd
 * container to transparent while sliding it down by a quarter of its height.
 */
package app.activity.ads;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import app.cache.KeyedSubscriber;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class HideAdAnimationTask extends KeyedSubscriber {
    public final ReadBannerAdTask owner;

    public HideAdAnimationTask(ReadBannerAdTask owner, String key) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        int v = (int)(((Number)o).longValue());
        ViewPropertyAnimator viewPropertyAnimator = ComicReadActivityV2.getBinding(owner.activity).llAd.animate().alpha(0.0f);
        FrameLayout llAd = ComicReadActivityV2.getBinding(owner.activity).llAd;
        // For a container 200 px tall the slide is 50 px; the integer division drops any
        // remainder.
        viewPropertyAnimator
                .translationY((float)(llAd.getHeight() / 4))
                .start();
    }
}
