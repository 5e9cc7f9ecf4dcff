/*
 * Receiver for an ad list wrapped in a Bean, or the failure that stopped it.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface AdCallback {
    void onAds(Bean<List<AD>> result);

    void onError(Throwable throwable);
}
