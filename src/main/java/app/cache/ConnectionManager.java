/*
 * Tracks open connection objects in one process-wide instance and runs a timer that periodically
 * asks each of them to close itself if due. Adding an idle connection starts the timer. Removing
 * the last connection, or unregistering, cancels it. After register, platform callbacks route
 * account changes to an AUTHENTICATION_LOST event for every tracked connection, and system time
 * changes to touch on each. The set is shared by the timer thread and callers, so every loop over
 * it holds the set's lock or works on a copy taken under that lock.
 */
package app.cache;

import threading.Concurrency;
import androidx.annotation.NonNull;
import app.connect.WhisperLog;
import app.listener.ServerLifecycle;
import app.listener.StateListener;
import app.whisper.PlatformManager;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps track of open connections, lets a timer check them periodically for automatic
 * closing and reacts to account and system time changes.
 */
public class ConnectionManager implements StateListener, ServerLifecycle {
    public static final String LOG_TAG = "ConnectionManager";
    /**
     * 120000 ms is two minutes, used both as the delay before the first check and as the period
     * between checks.
     */
    public static final int DEFAULT_INTERVAL_MS = 120000;

    /**
     * The instance is built when InstanceHolder is first initialized, that is, on the first
     * getInstance call, and JVM class initialization guarantees it is created once.
     */
    public static class InstanceHolder {
        public static final ConnectionManager INSTANCE = new ConnectionManager();
        public static ConnectionManager get() {
            return INSTANCE;
        }
    }

    public static ConnectionManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * synchronizedSet guards single calls only; iterating requires synchronized(connections), as
     * the loops below do.
     */
    public final Set<app.connection.ConnectionManager> connections = Collections.synchronizedSet(new HashSet<app.connection.ConnectionManager>());
    /**
     * The monitor for creating and cancelling the timer, so concurrent startTimer and stopTimer
     * calls cannot create two timers or cancel a half-built one.
     */
    public final Object lock = new Object();
    @Concurrency.GuardedBy("timerLock")
    public Timer timer;
    /**
     * Read only when a timer is created, so a change applies from the next startTimer after a
     * stop.
     */
    public int intervalMs = DEFAULT_INTERVAL_MS;

    public void removeConnection(@NonNull app.connection.ConnectionManager connection) {
        connections.remove(connection);
        // Dropping the last connection cancels the timer; a later idle addConnection starts a new
        // one.
        if (connections.isEmpty()) {
            stopTimer();
        }
    }

    public void addConnection(@NonNull app.connection.ConnectionManager connection) {
        connections.add(connection);
        // Only an idle connection starts the timer; a non-idle one is tracked without starting it.
        if (connection.isIdle()) {
            startTimer();
        }
    }

    public void register() {
        PlatformManager.getInstance().registerCallback(this);
    }

    public void unregister() {
        // Callbacks are removed first so no account or time event arrives during shutdown. Then
        // the timer is cancelled and a copy of the set is disconnected before the live set is
        // cleared.
        PlatformManager.getInstance().removeCallback(this);
        stopTimer();
        closeConnections(new HashSet<app.connection.ConnectionManager>(connections));
        connections.clear();
    }

    public final void startTimer() {
        synchronized (lock) {
            // Repeat calls while a timer exists do nothing. With the default interval, the task
            // first runs two minutes after scheduling and then every two minutes.
            if (timer == null) {
                timer = new Timer();
                timer.scheduleAtFixedRate(new CloseConnectionTask(), intervalMs, intervalMs);
                WhisperLog.logDebug(LOG_TAG, "scheduled timer to run every " + intervalMs);
            }
        }
    }
    /**
     * Closes all authenticated connections typically when auth token has changed.
     */
    public final void closeAuthenticatedConnections() {
        final Set<app.connection.ConnectionManager> connectionsCopy;
        // The copy is taken under the set's lock, and events are then delivered without holding
        // it.
        synchronized (connections) {
            connectionsCopy = new HashSet<app.connection.ConnectionManager>(connections);
        }
        // The try wraps the whole loop, so an exception from one connection skips the rest of the
        // copy.
        try {
            for (app.connection.ConnectionManager connection : connectionsCopy) {
                connection.onEvent(app.connection.ConnectionManager.ConnectionEvent.AUTHENTICATION_LOST);
            }
        }
        catch (Exception e) {
            WhisperLog.logError(LOG_TAG, "Error closing all authenticated connections.", e);
        }
    }

    public final void closeConnections(final Set<app.connection.ConnectionManager> connections) {
        // The parameter shadows the field, so this locks the set passed in; unregister passes a
        // fresh copy.
        synchronized (connections) {
            try {
                for (app.connection.ConnectionManager connection : connections) {
                    connection.disconnect();
                }
            }
            catch (Exception e) {
                WhisperLog.logWarning(LOG_TAG, "Error closing all connections", e);
            }
        }

    }

    public final void stopTimer() {
        synchronized (lock) {
            if (timer != null) {
                // A cancelled Timer cannot be rescheduled, so the reference is dropped and
                // startTimer builds a new Timer.
                timer.cancel();
                timer = null;
                WhisperLog.logDebug(LOG_TAG, "canceled timer");
            }
        }
    }

    /**
     * Task for checking connections to decide if a connection should be closed.
     */
    public class CloseConnectionTask extends TimerTask {
        @Override
        public void run() {
            Set<app.connection.ConnectionManager> tempSet;
            // checkAndAutoClose runs on a snapshot, so the set's lock is not held while
            // connections are checked.
            synchronized (connections) {
                tempSet = new HashSet<app.connection.ConnectionManager>(connections);
            }
            for (app.connection.ConnectionManager manager : tempSet) {
                manager.checkAndAutoClose();
            }
            WhisperLog.logDebug(LOG_TAG, "CloseConnectionTask completed: new set =" + connections);
        }
    }

    @Override
    public void onAccountChanged() {
        WhisperLog.logDebug(LOG_TAG, "accountChanged() closeAuthenticatedConnections");
        closeAuthenticatedConnections();
    }

    @Override
    public void onTimeChanged() {
        WhisperLog.logDebug(LOG_TAG, "Sytem time changed");
        // Unlike the other loops, touch is called on the live set while its lock is held.
        synchronized (connections) {
            for (app.connection.ConnectionManager manager : connections) {
                manager.touch();
            }
        }
    }
}
