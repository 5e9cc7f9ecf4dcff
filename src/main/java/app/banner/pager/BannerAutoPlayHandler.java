/*
 * Advances the banner one page for each message whose what is 1, using the current page and padded
 * item list held on the Banner; other messages do nothing.
 */
package app.banner.pager;

import android.os.Handler;
import android.os.Message;

import com.melvitix.tools.widget.banner.Banner;

import static java.util.Objects.requireNonNull;

public final class BannerAutoPlayHandler extends Handler {

    public final Banner banner;

    public BannerAutoPlayHandler(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            int currentItem = banner.currentPage + 1;
            if (banner.items != null) {
                // The last index is never animated to. With 8 items, page 5 moves to 6, but page 6
                // gives 7, which fails this check, so playback restarts at 2 and then animates to
                // 3.
                if (currentItem < requireNonNull(banner.items).size() - 1) {
                    banner.setCurrentItem(currentItem);
                } else {
                    //重置位置
                    {
                        banner.setCurrentItem(2, false);
                    }
                    //继续开始动画
                    {
                        banner.setCurrentItem(3);
                    }
                }
            }
        }
    }
}
