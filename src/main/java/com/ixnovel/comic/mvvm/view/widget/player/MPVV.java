/*
 * Plays a video URL into a TextureView with a MediaPlayer, both created once in the constructor,
 * and hands this view to separate surface, size, prepared, completion and progress helpers. setUrl
 * stores the URL and calls prepare, which loads the source only once surfaceTexture is non-null;
 * before that the call does nothing. Callers register a PlayListener and a ProgressListener
 * through the setters, and ProgressHandler receives message 0 at construction.
 */
package com.ixnovel.comic.mvvm.view.widget.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import app.player.listeners.CompletionListener;
import app.player.listeners.PreparedListener;
import app.player.listeners.ProgressHandler;
import app.player.listeners.SurfaceListener;
import app.player.listeners.VideoSizeListener;
import app.util2.ContextUtil;

public final class MPVV extends FrameLayout {

    public Context context;
    public TextureView textureView;
    public MediaPlayer mediaPlayer;
    public SurfaceTexture surfaceTexture;
    public int videoWidth;
    public int videoHeight;
    public float aspectRatio;
    public PlayListener playListener;
    public ProgressListener progressListener;
    public String url;
    public int scaleType = 101;
    public int playState;
    public Handler handler;

    public MPVV(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ContextUtil.init(this.context);

        textureView = new TextureView(this.context);
        textureView.setSurfaceTextureListener(new SurfaceListener(this));
        textureView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(textureView);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        handler = new ProgressHandler(this);
        handler.sendEmptyMessage(0);
    }

    /**
     * Milliseconds from the player, or 0 when mediaPlayer has been set to null.
     */
    public final int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public final int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnPlayListener(PlayListener listener) {
        this.playListener = listener;
    }

    public final void setOnProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public final void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public final void setUrl(String url) {
        this.url = url;
        prepare();
    }

    public final void prepare() {
        // Without a surface the URL is kept and nothing is prepared, so calling setUrl before the
        // surface exists has no immediate effect.
        if (surfaceTexture != null) {
            try {
                // reset returns the player to its idle state, which setDataSource requires, so the
                // same player can be pointed at a new URL.
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setSurface(new Surface(surfaceTexture));
                mediaPlayer.setDataSource(url);
                // prepareAsync returns at once and completion arrives through PreparedListener, so
                // onPrepare below fires when loading starts, not when it ends.
                mediaPlayer.prepareAsync();
                Log.d("mpvv", "prepareAsync");

                if (playListener != null) {
                    playListener.onPrepare();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface ProgressListener {
        void onProgress(int position);
    }

    /**
     * Of these callbacks, only onPrepare is invoked in this class.
     */
    public interface PlayListener {
        void onPrepare();

        void onPlayError();

        void onPlayEnd();
    }
}
