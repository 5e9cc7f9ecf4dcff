/*
 * Remote call that returns the ad list for a position, as an Observable Bean.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface AdApi {
    io.reactivex.Observable<Bean<List<AD>>> fetchAds(String position);
}
