package app.lifecycle;

import java.util.concurrent.CopyOnWriteArraySet;

import app.callbacks.ConnectionCallback;
import app.connect.NetworkStateSnapshot;
import app.connect.WhisperLog;

/**
 * Holds the platform's registered callbacks and passes each platform event on to all of them. A
 * callback that throws is logged and the others are still told.
 */
public class ConnectionManager {
    public static final String TAG = "PlatformListeners";

    public final CopyOnWriteArraySet<ConnectionCallback> callbacks = new CopyOnWriteArraySet<ConnectionCallback>();

    public void registerCallback(ConnectionCallback cb) {
        if (cb != null) {
            callbacks.add(cb);
        }
    }

    public void removeCallback(ConnectionCallback cb) {
        callbacks.remove(cb);
    }

    interface Event {
        void send(ConnectionCallback cb);
    }

    final void dispatch(String name, Event event) {
        for (ConnectionCallback cb : callbacks) {
            try {
                event.send(cb);
            } catch (RuntimeException e) {
                WhisperLog.logError(TAG, "Callback failed on " + name + ": " + cb, e);
            }
        }
    }

    public void onStart() {
        dispatch("start", ConnectionCallback::onStart);
    }

    public void onStop() {
        dispatch("stop", ConnectionCallback::onStop);
    }

    public void onPause() {
        dispatch("pause", ConnectionCallback::onPause);
    }

    public void sleep() {
        dispatch("sleep", ConnectionCallback::onSleep);
    }

    public void wake() {
        dispatch("wake", ConnectionCallback::onWake);
    }

    public void onNetworkEvent(final NetworkStateSnapshot state) {
        dispatch("network", cb -> cb.onNetworkEvent(state));
    }

    public void onNameChanged() {
        dispatch("name", ConnectionCallback::onNameChanged);
    }

    public void onCertificateChanged() {
        dispatch("certificate", ConnectionCallback::onCertificateChanged);
    }

    public void onAccountChanged() {
        dispatch("account", ConnectionCallback::onAccountChanged);
    }
}
