/*
 * The home data source as Rx Observables, each of which emits the server's Bean wrapper; the view
 * model decides when to subscribe.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The home data a view model asks its repository for: a tab's banners (onIndex) and sections
 * (onInt), and a page of one section's full list.
 */
public interface CategoryApi {
    /**
     * type selects the tab whose banners are fetched.
     */
    Observable<Bean<List<BannerInfo>>> onIndex(int type);

    Observable<Bean<List<Recommend>>> onInt(int type);

    /**
     * id names the section, with page and pageSize marking out the slice.
     */
    Observable<Bean<List<BannerInfo>>> fetchPosition(String id, int page, int pageSize);
}
