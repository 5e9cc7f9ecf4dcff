package app.player.listeners;

import android.media.MediaPlayer;

import app.check.ArgChecks;

import com.ixnovel.comic.mvvm.view.widget.player.MPVV;

/**
 * Forwards the player's prepared event to the view's play listener.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MPVV videoView;

    public PreparedListener(MPVV videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (videoView.playListener != null) {
            // The guard keeps a missing play listener from failing, so preparing without a
            // listener does nothing.
            ArgChecks.checkNotNull(videoView.playListener);
            videoView.playListener.onPlayEnd();
        }
    }

}
