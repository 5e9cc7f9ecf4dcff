/*
 * An OkHttp interceptor that copies each request, sets the app's header fields on the copy from
 * App.baseHeader, and passes it down the chain. The Application it is given must be App, or the
 * constructor's cast throws.
 */
package app.comic.common.net;

import android.app.Application;

import com.ixnovel.comic.app.App;

import app.ad.AdState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's headers (App.baseHeader, filled by BaseApplication) to every request, and the
 * signed-in user's access token as "token".
 */
public final class HeaderInterceptor implements Interceptor {
    private final App app;

    public HeaderInterceptor(Application app) {
        this.app = (App) app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        App.BaseHeader header = app.baseHeader;
        // header() replaces any value already set under that name. String.valueOf turns a null
        // field into the text "null" instead of throwing.
        Request.Builder builder = chain.request().newBuilder()
                .header("applicationId", String.valueOf(header.applicationId))
                .header("versionName", String.valueOf(header.versionName))
                .header("versionCode", String.valueOf(header.versionCode))
                .header("deviceId", String.valueOf(header.deviceId))
                .header("brand", String.valueOf(header.brand))
                .header("model", String.valueOf(header.model))
                .header("release", String.valueOf(header.release))
                .header("channel", String.valueOf(header.channel))
                .header("os", String.valueOf(header.os))
                .header("md5", String.valueOf(header.md5))
                .header("appName", String.valueOf(header.appName));
        // token must not be null; the empty string, as for a guest, leaves the header out.
        if (!AdState.token.isEmpty()) builder.header("token", AdState.token);
        return chain.proceed(builder.build());
    }
}
