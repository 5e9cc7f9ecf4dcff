/*
 * Resizes the cover view and its container to a height taken from the cover's current width, then
 * shows the loaded bitmap in the callback's image view.
 */
package app.home;

import android.graphics.Bitmap;

public final class CoverImageRunnable implements Runnable {
    public final Bitmap bitmap;
    public final CoverLoadCallback outer;

    @Override
    public final void run() {
        // Height follows the cover width at a 3.67:1 ratio.
        int h = (int) ((((float) this.outer.host.cover.getWidth()) / 3.67f));
        this.outer.host.cover.getLayoutParams().height = h;
        this.outer.host.container.getLayoutParams().height = h;
        this.outer.imageView.setImageBitmap(this.bitmap);
    }

    public CoverImageRunnable(CoverLoadCallback coverLoadCallback, Bitmap bitmap2) {
        this.outer = coverLoadCallback;
        this.bitmap = bitmap2;
    }
}
