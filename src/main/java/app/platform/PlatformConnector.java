package app.platform;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.connect.ThreadUtils;
import app.connect.WhisperLog;
import app.whisper.ContextHolder;
import app.whisper.PlatformManager;

/**
 * Binds app components to the platform running in this process: connecting starts the platform
 * (its start is reference counted) and reports onConnected; disconnecting undoes one connect.
 */
public class PlatformConnector {
    /** No platform has been set up in this process. */
    public static final int NO_PLATFORM = 1;
    /** The platform failed to start. */
    public static final int START_FAILED = 2;
    /** The callback was not connected. */
    public static final int NOT_CONNECTED = 3;

    public static final Set<ConnectionCallback> connected = new CopyOnWriteArraySet<ConnectionCallback>();

    /**
     * Returns false when there is no platform to bind to (the callback is told onConnectFailed);
     * otherwise the platform is started on a worker thread and the callback told the outcome.
     */
    public static boolean connect(Context context, final ConnectionCallback callback) {
        PlatformManager existing = PlatformManager.getInstance();
        if (existing == null) {
            // The first connect sets the platform up on the app's context.
            try {
                existing = PlatformManager.create(new ContextHolder(context.getApplicationContext()));
            } catch (RuntimeException e) {
                WhisperLog.logError("PlatformConnector", "Could not set the platform up", e);
            }
        }
        final PlatformManager manager = existing;
        if (manager == null) {
            callback.onConnectFailed(NO_PLATFORM);
            return false;
        }
        ThreadUtils.executeUntagged(new Runnable() {
            @Override
            public void run() {
                try {
                    manager.start();
                } catch (Exception e) {
                    callback.onConnectFailed(START_FAILED);
                    return;
                }
                connected.add(callback);
                callback.onConnected();
            }
        });
        return true;
    }

    public static void disconnect(ConnectionCallback callback) {
        PlatformManager manager = PlatformManager.getInstance();
        if (!connected.remove(callback) || manager == null) {
            callback.onDisconnectFailed(NOT_CONNECTED);
            return;
        }
        manager.stop();
        callback.onDisconnected();
    }
}
