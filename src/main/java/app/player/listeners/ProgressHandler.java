/*
 * Polls the video view's playback progress. Each handled message reads the player's current
 * position and hands it to the progress listener.
 */
package app.player.listeners;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import com.ixnovel.comic.mvvm.view.widget.player.MPVV;

public final class ProgressHandler extends Handler {

    public final MPVV videoView;

    public ProgressHandler(MPVV videoView) {
        super();
        this.videoView = videoView;
    }

    // Reports the playback position and schedules itself again every 200 ms while a player exists
    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        // Once mediaPlayer is null no next message is sent, so the loop stops until something
        // sends a message again.
        if (videoView.mediaPlayer != null) {
            Intrinsics.checkNotNull(videoView.mediaPlayer);
            // A paused player keeps the loop running but reports nothing.
            if (videoView.mediaPlayer.isPlaying()) {
                Intrinsics.checkNotNull(videoView.mediaPlayer);
                // The position is in milliseconds; at 200 ms spacing the listener gets about five
                // updates per second.
                int currPosition = videoView.mediaPlayer.getCurrentPosition();
                if (videoView.progressListener != null) {
                    Intrinsics.checkNotNull(videoView.progressListener);
                    videoView.progressListener.onProgress(currPosition);
                }
            }
            Intrinsics.checkNotNull(videoView.handler);
            // The next message goes through the view's handler field, which must be non-null here
            // or checkNotNull throws.
            videoView.handler.sendEmptyMessageDelayed(0, 200);
        }
    }
}
