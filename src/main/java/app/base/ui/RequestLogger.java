/*
 * Holds a singleton and a helper that renders a request's body as UTF-8 text.
 */
package app.base.ui;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public final class RequestLogger {

    public static final RequestLogger instance = new RequestLogger();

    /**
     * Reads the body of a copy of the request as UTF-8 text.
     */
    public static final java.lang.String getRequestBody(app.base.ui.RequestLogger logger, okhttp3.Request request) {
        Request copy = request.newBuilder().build();
        Buffer buffer = new Buffer();
        String text = "something error,when show requestBody";
        // With no body the buffer stays empty and the result is an empty string. If writing the
        // body fails, the fixed error message is returned instead.
        try {
            RequestBody body = copy.body();
            if (body != null) {
                body.writeTo(buffer);
            }
        } catch (IOException e) {
            return text;
        }
        text = buffer.readUtf8();
        return text;
    }
}
