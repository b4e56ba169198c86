package app.lifecycle;

import app.callbacks.ConnectionCallback;

/**
 * A server registered with the platform for its events, whose listeners on external (network)
 * channels can be stopped on their own.
 */
public interface ServerLifecycle extends ConnectionCallback {
    void stopExternalTransports();
}
