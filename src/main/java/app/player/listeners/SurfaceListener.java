/*
 * Ties the video view's TextureView surface to its player. The first available surface is stored
 * on the view and triggers prepare if a URL is already set. Later availability reattaches the
 * stored surface instead.
 */
package app.player.listeners;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;

import com.ixnovel.comic.mvvm.view.widget.player.MPVV;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {

    public final MPVV videoView;

    public SurfaceListener(MPVV videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Intrinsics.checkNotNullParameter(surface, "surfaceTexture");
        // Only the first texture is kept. With no URL set yet, nothing is prepared here.
        if (videoView.surfaceTexture == null) {
            videoView.surfaceTexture = surface;
            if (videoView.url != null) {
                videoView.prepare();
            }
        } else {
            // Reattach the texture kept from before so playback continues on the same surface
            TextureView textureView = videoView.textureView;
            Intrinsics.checkNotNull(textureView);
            SurfaceTexture tempTexture = videoView.surfaceTexture;
            Intrinsics.checkNotNull(tempTexture);
            textureView.setSurfaceTexture(tempTexture);
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Intrinsics.checkNotNullParameter(surface, "surfaceTexture");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Intrinsics.checkNotNullParameter(surface, "surfaceTexture");
        // Returning false tells TextureView not to release the texture, which keeps the stored
        // surfaceTexture usable for the reattach above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Intrinsics.checkNotNullParameter(surface, "surfaceTexture");
    }

}
