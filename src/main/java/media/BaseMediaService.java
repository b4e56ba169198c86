/*
 * Receives playback commands through the PlayerService.Iface methods and forwards each one to a
 * single registered MediaServiceListener, logging every call. processMessage turns a numeric
 * message type into a call to one of those same methods, so both entry points reach the listener
 * the same way. Until setListener is given a non-null listener, each command is only logged as an
 * error and dropped. Subclasses supply the name passed to CallbackService.
 */
package media;

import app.connect.WhisperLog;
import app.player.service.PlayerService;
import app.server.CallbackService;

import java.util.Map;

import org.apache.thrift.TException;

public abstract class BaseMediaService extends CallbackService implements PlayerService.Iface {

    public static final String TAG = "BaseMediaService";
    /**
     * Stays null until setListener succeeds, so every forwarding method checks it before use.
     */
    public MediaServiceListener listener;

    public BaseMediaService(final String name)
    {
        super(name);
    }

    public void setListener(final MediaServiceListener aListener) {
        // A null argument leaves any existing listener in place rather than clearing it.
        if (aListener != null) {
            listener = aListener;
        } else {
            WhisperLog.logError(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void previousMedia() throws TException {
        WhisperLog.logDebug(TAG, "prevMedia");
        if (listener != null) {
            listener.onPrevious();
        } else {
            WhisperLog.logError(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void processMessage(int message_type, Map<String, String> data) throws TException {

        // Types outside 1 to 6 are ignored without logging beyond this debug line.
        WhisperLog.logDebug(TAG,"processMessage, type=" + message_type);
        // Message types: 1 play, 2 pause, 3 stop, 4 previous, 5 next, 6 seek
        if (message_type == 1) {
            play();
        } else if (message_type == 2) {
            pause();
        } else if (message_type == 3) {
            stop();
        } else if (message_type == 4) {
            previousMedia();
        } else if (message_type == 5) {
            nextMedia();
        } else if (message_type == 6) {
            // A null map or a missing key makes the seek a no-op. For example,
            // {"current_position": "1500"} parses to 1500L and calls seekTo(1500).
            if (data != null && data.containsKey("current_position")) {
                final String s = (data.get("current_position"));
                try {
                    seekTo(Long.parseLong(s));
                } catch (NumberFormatException e) {
                    WhisperLog.logError(TAG, "Can't seek to timestamp=" + s, e);
                }
            }
        }
    }

    @Override
    public void nextMedia() throws TException {
        WhisperLog.logDebug(TAG,"nextMedia");
        if (listener != null) {
            listener.onNext();
        } else {
            WhisperLog.logError(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void pause() throws TException {
        WhisperLog.logDebug(TAG,"pause");
        if (listener != null) {
            listener.onPause();
        } else {
            WhisperLog.logError(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void play() throws TException {
        WhisperLog.logDebug(TAG,"play");
        if (listener != null) {
            listener.onPlay();
        } else {
            WhisperLog.logError(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void seekTo(final long current_position) throws TException {
        WhisperLog.logDebug(TAG,"seekTo");
        if (listener != null) {
            listener.onSeek(current_position);
        } else {
            WhisperLog.logError(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void stop() throws TException {
        WhisperLog.logDebug(TAG,"stop");
        if (listener != null) {
            listener.onStop();
        } else {
            WhisperLog.logError(TAG, "BaseMediaServiceListener is null");
        }
    }
}
