/*
 * Receiver for a Bean holding a list of Comic, or the Throwable that ended the request.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface ComicListCallback {
    void onComicList(Bean<List<Comic>> result);

    void onError(Throwable e);
}
