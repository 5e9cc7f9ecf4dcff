/*
 * Passes the media player's playback completion on to the video view's play listener as an
 * end-of-play event.
 */
package app.player.listeners;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

import com.ixnovel.comic.mvvm.view.widget.player.MPVV;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final MPVV videoView;

    public CompletionListener(MPVV videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With no play listener registered, the completion is dropped without effect.
        if (videoView.playListener != null) {
            Intrinsics.checkNotNull(videoView.playListener);
            videoView.playListener.onPlayEnd();
        }
    }

}
