/*
 * Single remote call that fetches the Config, wrapped in a Bean, as an Observable.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

public interface ConfigApi {
    io.reactivex.Observable<Bean<Config>> fetchConfig();
}
