/*
 * Adapts Android's MediaPlayer to the AbstractPlayer interface. Control calls are forwarded to the
 * underlying player, and MediaPlayer callbacks are relayed to the event listener inherited from
 * AbstractPlayer. initPlayer must run first, because it creates the player that the other methods
 * use. release clears that field, so initPlayer is needed again before reuse. The transport calls
 * catch IllegalStateException and report it as an error event instead of throwing. The preparing
 * flag links prepareAsync to onInfo so that rendering start reaches listeners once per
 * preparation.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * 原生MediaPlayer {@link android.media.MediaPlayer}
 */
public class MediaPlayerWrapper extends AbstractPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * 原生的播放内核
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds the application context rather than the one passed in, so the wrapper does not keep a
     * shorter-lived context alive.
     */
    private Context context;
    /**
     * True from prepareAsync until the first rendering-start info event is forwarded; onInfo uses
     * it to drop repeated rendering-start events.
     */
    private boolean preparing;
    /**
     * Last value from onBufferingUpdate, 0 until the first callback; getBufferedPercentage returns
     * it without querying the player.
     */
    private int bufferPercent;

    public MediaPlayerWrapper(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        // A new player is built on each call; setOptions runs before the listeners are attached
        // and does nothing here.
        mediaPlayer = new MediaPlayer();
        setOptions();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            // The headers go with the parsed URI. Any failure is reported through onError instead
            // of being thrown to the caller.
            mediaPlayer.setDataSource(context, Uri.parse(path), headers);
        } catch (Exception e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            // Passing the descriptor's offset and length makes the player read only that slice of
            // the file, as an asset descriptor requires.
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            // Set before the call, so it stays true even when prepareAsync throws.
            preparing = true;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void reset() {
        // stop runs first; if stop is illegal in the current state, that is reported as an error
        // and reset still goes on. The surfaces are then cleared and volume set back to full, so
        // the next source starts with no display and full volume.
        stop();
        mediaPlayer.reset();
        mediaPlayer.setSurface(null);
        mediaPlayer.setDisplay(null);
        mediaPlayer.setVolume(1, 1);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            // Narrowed to int because MediaPlayer.seekTo takes milliseconds as an int.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void release() {
        // 清楚所有监听器
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        // Listeners are detached first, so callbacks raised while stopping are not relayed; a
        // failing stop still calls onError directly.
        stop();
        final MediaPlayer player = mediaPlayer;
        // The field is cleared before the native release, so later calls on this wrapper cannot
        // reach a player that is being released; the local copy keeps it for the thread.
        mediaPlayer = null;
        // Releasing on a separate thread keeps the caller from waiting on the native release;
        // exceptions there are only printed.
        new Thread() {
            @Override
            public void run() {
                // 在子线程中释放播放器
                try {
                    player.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getTcpSpeed() {
        // Always returns 0 for this player.
        return 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferPercent;
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        try {
            mediaPlayer.setDisplay(holder);
        } catch (Exception e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setSpeed(float speed) {
        // Playback speed needs PlaybackParams, which exist only from API 23 (M), so on older
        // devices this does nothing. Only the speed of the current params is changed, so other
        // settings keep their values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
                mPlayerEventListener.onError();
            }
        }
    }

    @Override
    public float getSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return mediaPlayer.getPlaybackParams().getSpeed();
            } catch (Exception e) {
                e.printStackTrace();
                mPlayerEventListener.onError();
            }
        }
        // Reached below API 23 or when reading the params fails, and then reports normal speed.
        return 1;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        mPlayerEventListener.onError();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 渲染开始事件只在 prepare 之后分发一次
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (preparing) {
                mPlayerEventListener.onInfo(what, extra);
                preparing = false;
            }
        } else {
            // All other info codes are forwarded unchanged, with no per-preparation filtering.
            mPlayerEventListener.onInfo(what, extra);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPlayerEventListener.onPrepared();
        // Playback starts as soon as preparation finishes, so callers need not call start
        // themselves.
        start();
        // A source with no video track never reports rendering start, so one is sent here with
        // extra 0 and listeners still receive the event.
        if (!hasVideoTrack()) {
            mPlayerEventListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The callback's width and height are ignored and the player is queried instead. A zero
        // dimension, which the player reports while the size is unknown or there is no video, is
        // not forwarded.
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        if (videoWidth != 0 && videoHeight != 0) {
            mPlayerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }

    @Override
    public void setOptions() {

    }

    /**
     * True if any track is video. An exception from getTrackInfo gives false, and onPrepared then
     * sends a synthetic rendering start even for a video source.
     */
    private boolean hasVideoTrack() {
        try {
            MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
            for (MediaPlayer.TrackInfo info : trackInfo) {
                if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }
}
