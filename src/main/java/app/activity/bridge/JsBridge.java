/*
 * Exposes methods to WebView JavaScript through @JavascriptInterface, so a page can close the
 * current screen or open app screens via ActivityStack. WebView calls these methods on its own
 * background thread, not the main thread.
 */
package app.activity.bridge;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.ServiceChatActivity;
import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;
import com.ixnovel.comic.mvvm.view.activity.WalletActivity;

import app.util2.ActivityStack;

public final class JsBridge {
    @JavascriptInterface
    public final void finish() {
        // The last entry of ActivityStack.activities is finished; with an empty list the call does
        // nothing.
        int size = ActivityStack.activities.size();
        if (size > 0) {
            ActivityStack.activities.get(size - 1).finish();
        }
    }

    @JavascriptInterface
    public final void skipActivity(int i, String str, String str2) {
        // Codes map to screens: 1 opens ComicDetailsActivity with str as "id", 2 opens
        // ComicReadActivityV2 with str as comicId and str2 as chapterId, 3 opens WalletActivity, 4
        // opens VipActivityV3, and any other code is ignored.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        ActivityStack.startActivity(VipActivityV3.class);
                        return;
                    }
                    return;
                }
                ActivityStack.startActivity(WalletActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("comicId", str);
            bundle.putString("chapterId", str2);
            ActivityStack.startActivityWithExtras(ComicReadActivityV2.class, bundle);
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", str);
        ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle2);
    }

    @JavascriptInterface
    public final void skipCustomerService() {
        ActivityStack.startActivity(ServiceChatActivity.class);
    }
}
