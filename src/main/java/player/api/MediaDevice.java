package player.api;

import java.util.concurrent.Future;

import player.model.MediaInfo;
import player.model.Player2;
import player.model.PlayerStatus;

/**
 * A remote media player reached through the SDK. Every call runs asynchronously and hands back a
 * result that can report its completion.
 */
public interface MediaDevice {

    /** A pending call's result; the listener is told once the call is done. */
    interface ListenableResult<T> extends Future<T> {
        void setListener(CompletionListener<T> listener);
    }

    interface CompletionListener<T> {
        void onComplete(ListenableResult<T> result);
    }

    String getId();

    String getName();

    ListenableResult<Void> setUrl(String media, String mimeType, boolean autoPlay, boolean repeat);

    ListenableResult<Void> play();

    ListenableResult<Void> pause();

    ListenableResult<Void> stop();

    ListenableResult<Void> seek(Player2.SeekMode mode, long time);

    ListenableResult<Long> getPosition();

    ListenableResult<Long> getDuration();

    ListenableResult<PlayerStatus> getStatus();

    ListenableResult<MediaInfo> getMediaInfo();

    ListenableResult<Boolean> isMimeTypeSupported(String mimeType);

    ListenableResult<Boolean> getMute();

    ListenableResult<Void> setMute(boolean mute);

    ListenableResult<Double> getVolume();

    ListenableResult<Void> setVolume(double volume);

    ListenableResult<Void> setUpdateInterval(long ms);

    ListenableResult<Void> sendCommand(String command);

    ListenableResult<Void> setStyle(String style);

    ListenableResult<Void> addStatusListener(Player2.ProgressListener listener);

    ListenableResult<Void> removeStatusListener(Player2.ProgressListener listener);
}
