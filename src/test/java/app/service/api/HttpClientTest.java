/*
 * Runs the app's repositories over real HTTP against StubServer under Robolectric. One test reads
 * a parsed success. The other checks that an error answer comes back as a Bean through onSuccess
 * and is also posted on EventBus. The server starts once for the class, and its address reaches
 * the app through the app.baseUrl system property.
 */
package app.service.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BeanObserver;
import app.base.ui.ResultCallback;
import app.holder.IndexedHolder;
import stubs.server.StubServer;

/** App's own OkHttp + Retrofit, through the repositories, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    @BeforeClass
    public static void startServer() throws java.io.IOException {
        // Port 0 lets the server take any free port. This runs before every test, so the property
        // is set before any repository is built.
        System.setProperty("app.baseUrl", StubServer.start(0).baseUrl());
    }

    public static class Events {
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(IndexedHolder holder) {
            codes.add(holder.index);
        }
    }

    @Test
    public void signedRequestReturnsParsedData() {
        // blockingFirst waits for the first emission, so the assertions run against the response.
        Bean<Page> bean = new ComicRepository().fetchPage("kitchen", 1, 10).blockingFirst();
        assertEquals(200, bean.getCode());
        List<Comic> list = bean.getData().getList();
        assertEquals(1, list.size());
        assertEquals("Night Kitchen", list.get(0).getTitle());
    }

    @Test
    public void errorAnswerTakesTheErrorPath() {
        // A guest: no token goes with the request.
        app.ad.AdState.token = "";
        Events events = new Events();
        // Registered before the request and unregistered after it, so events posted during this
        // call are recorded.
        EventBus.getDefault().register(events);
        List<Bean> results = new ArrayList<>();
        new ShelfRepository().getMyComics(1, 10).subscribe(new BeanObserver(new ResultCallback<Bean>() {
            @Override
            public void onSuccess(Bean bean) {
                results.add(bean);
            }

            @Override
            public void onError(Throwable t) {
                // Fails the test on onError, because the 401 must arrive as a Bean rather than as
                // an error.
                throw new AssertionError(t);
            }
        }));
        EventBus.getDefault().unregister(events);

        assertEquals(1, results.size());
        assertEquals(401, results.get(0).getCode());
        assertNull(results.get(0).getData());
        assertTrue(events.codes.contains(401));
    }
}
