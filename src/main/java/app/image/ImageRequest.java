/*
 * Gathers the options for one image load and applies them to a Glide RequestBuilder only when
 * into() is called, so the fields may be set in any order before then. Each call to into() builds
 * a new Glide request from the current field values.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;

/**
 * One image load on Glide: the model, an optional placeholder, transformation and centre crop, run
 * by into().
 */
public final class ImageRequest {

    public final Context context;

    public Object url;

    /** Drawable or mipmap shown while loading and on failure; 0 for none. */
    public int placeholder;

    public boolean centerCrop;

    /**
     * When false, into() tells Glide to skip its memory cache for this load.
     */
    public boolean isCacheEnabled = true;

    public Transformation<Bitmap> transformation;

    public ImageRequest(Context context) {
        this.context = context;
    }

    public ImageRequest transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public void into(ImageView imageView) {
        RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(context).load(url);
        if (placeholder != 0) {
            // One resource serves as both the loading placeholder and the error image.
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        if (centerCrop) {
            builder = builder.centerCrop();
        }
        // A custom transformation is added only when one has been set through transform().
        if (transformation != null) {
            builder = builder.transform(transformation);
        }
        // skipMemoryCache receives the inverse of isCacheEnabled: caching on gives
        // skipMemoryCache(false).
        builder.skipMemoryCache(!isCacheEnabled).into(imageView);
    }
}
