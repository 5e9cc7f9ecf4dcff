/*
 * Holds a Bitmap with a width, height and Bundle, stored by the constructor as given in public
 * mutable fields.
 */
package app.comic.preview;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class PreviewFrame {

    public Bitmap bitmap;
    public int width;
    public int height;
    public Bundle extras;

    public PreviewFrame(Bitmap bitmap, int width, int height, Bundle extras) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.extras = extras;
    }
}
