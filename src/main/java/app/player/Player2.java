/*
 * Contract for a media player that mirrors Android MediaPlayer's lifecycle, volume, seeking and
 * listener methods. It adds a playback speed, a PlayState query, an IMedia to play and one
 * no-argument callback.
 */
package app.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

import lib.imedia.IMedia;

import app.player4.PlayState;

public interface Player2 {

    long getCurrentPosition();

    long getDuration();

    void pause();

    void prepare() throws IOException;

    void setStereoVolume(float x, float y);

    void setLooping(boolean looping);

    void setVolume(float vol);

    void seekTo(int absolutePos);

    void release();

    void reset();

    void start();

    void stop();

    boolean isPlaying();

    void setPlaybackSpeed(float playbackSpeed);

    PlayState getState();

    boolean isPrepared();

    void setDataSource(String source) throws IOException;

    /**
     * Set player callback
     */
    void setCallback(PlayerCallback callback);

    void clearCallback();

    void setDataSourceResource(Context context, int resId);

    void prepareAsync();

    void setStreamType(int audioMusic);

    void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener);

    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

    void setOnErrorListener(MediaPlayer.OnErrorListener errorListener);

    void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener updateListener);

    void setMedia(IMedia media);

    /**
     * A single-method event hook, registered with setCallback and removed with clearCallback; it
     * carries no event data.
     */
    interface PlayerCallback {
        void onEvent();
    }
}
