/*
 * Entry point of a small fluent wrapper over Glide. with() makes a loader that holds a context,
 * and load() or asType() hand out an ImageRequest bound to that same context; the request's into()
 * does the actual loading.
 */
package app.image;

import android.content.Context;

/**
 * Starts an image request on Glide for a context: ImageLoader.with(context).load(url).into(view).
 */
public final class ImageLoader {

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(Object url) {
        ImageRequest request = new ImageRequest(context);
        // The url is kept as an Object and later passed to Glide's load unchanged.
        request.url = url;
        return request;
    }

    /**
     * A request whose model (url) is set afterwards.
     */
    public ImageRequest asType(Class<?> type) {
        return new ImageRequest(context);
    }
}
