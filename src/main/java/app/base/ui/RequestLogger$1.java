/*
 * Singleton OkHttp interceptor that passes each request on unchanged and returns the response as
 * received. Around the call it reads timestamps, the URL, the request body text and the response
 * body.
 */
package app.base.ui;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestLogger$1 implements Interceptor {

    public static final app.base.ui.RequestLogger$1 instance = new app.base.ui.RequestLogger$1();

    @java.lang.Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        System.nanoTime();
        RequestLogger logger = RequestLogger.instance;
        request.url().toString();
        RequestLogger.getRequestBody(logger, request);
        Response response = chain.proceed(request);
        System.nanoTime();
        // peekBody copies the whole response body into memory, so reading it with string() leaves
        // the returned response's body unread for the caller.
        ResponseBody body = response.peekBody(Long.MAX_VALUE);
        request.url().toString();
        RequestLogger.getRequestBody(logger, request);
        body.string();
        return response;
    }
}
