/*
 * Contract for loading an image from any path object into an ImageView.
 */
package app.banner.pager;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, Object path, ImageView imageView);
}
