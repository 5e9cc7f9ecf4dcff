/*
 * Resizes the video view's texture to the new video dimensions and centres it, either covering the
 * view or fitting inside it. The video size and the view's aspect ratio are stored on the video
 * view along the way.
 */
package app.player.listeners;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.ixnovel.comic.mvvm.view.widget.player.MPVV;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final MPVV videoView;

    public VideoSizeListener(MPVV videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        videoView.videoWidth = width;
        videoView.videoHeight = height;
        int tempWidth = videoView.videoWidth, tempHeight = videoView.videoHeight;
        int finalWidth = videoView.getWidth(), finalHeight = videoView.getHeight();
        float viewWidth = finalWidth * 1f;
        float viewHeight = finalHeight;
        // Comparing the width-to-height ratios of the video and the view decides which side limits
        // the scale.
        float videoRatio = tempWidth * 1f / tempHeight;
        videoView.aspectRatio = viewWidth / viewHeight;
        // Scale type 102 fills the whole view; any other value fits the video inside it
        if (videoRatio > videoView.aspectRatio) {
            // Video is relatively wider than the view
            if (videoView.scaleType == 102) {
                // Covering scales to the view height, so the wider video overflows sideways.
                // Example: a 1080x1920 view and a 1920x1080 video give a ratio of 1920/1080 and a
                // texture of about 3413x1920.
                float ratio = (viewHeight * 1f / tempHeight);
                finalWidth = (int) (tempWidth * ratio);
                finalHeight = (int) (tempHeight * ratio);
            } else {
                // Fitting keeps the view's width; the same example gives a height of 1080 x 0.5625
                // = 607.
                float ratio = viewWidth / tempWidth;
                finalHeight = (int) (tempHeight * ratio);
            }
        } else {
            if (videoView.scaleType == 102) {
                // A relatively taller video is scaled to the view width, so it overflows
                // vertically.
                float ratio = (viewWidth / tempWidth);
                finalWidth = (int) (tempWidth * ratio);
                finalHeight = (int) (tempHeight * ratio);
            } else {
                // Fitting keeps the view's height and shrinks the width by the same ratio.
                float ratio = viewHeight * 1f / tempHeight;
                finalWidth = (int) (ratio * tempWidth);
            }
        }
        Intrinsics.checkNotNull(videoView.textureView);
        // Gravity CENTER keeps the texture centred, so any overflow or gap is split equally on
        // both sides.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(finalWidth, finalHeight, Gravity.CENTER);
        videoView.textureView.setLayoutParams(layoutParams);
    }

}
