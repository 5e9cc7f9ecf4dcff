package app.player.listeners;

import android.media.MediaPlayer;

import com.ixnovel.comic.mvvm.view.widget.player.MPVV;

/**
 * Starts playback once the player is prepared.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MPVV videoView;

    public PreparedListener(MPVV videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // onPrepare was reported when loading began; the play listener hears of the end only.
        mp.start();
    }

}
