/*
 * Advances the BannerSubscript one page for each message whose what is 1. It treats initialPage as
 * the current page because the page listener rewrites it on each selection.
 */
package app.banner.pager;

import android.os.Handler;
import android.os.Message;

import com.melvitix.tools.widget.banner.BannerSubscript;

import static java.util.Objects.requireNonNull;

public final class SubscriptAutoPlayHandler extends Handler {

    public final BannerSubscript subscript;

    public SubscriptAutoPlayHandler(BannerSubscript subscript) {
        this.subscript = subscript;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            int currentItem = subscript.initialPage + 1;
            if (subscript.items != null) {
                // With 8 items, page 5 animates to 6; from page 6 this check fails, so playback
                // restarts at 2 and then animates to 3.
                if (currentItem < requireNonNull(subscript.items).size() - 1) {
                    subscript.setCurrentItem(currentItem);
                } else {
                    //重置位置
                    {
                        subscript.setCurrentItem(2, false);
                    }
                    //继续开始动画
                    {
                        subscript.setCurrentItem(3);
                    }
                }
            }
        }
    }
}
