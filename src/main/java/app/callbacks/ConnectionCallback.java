package app.callbacks;

import app.connect.NetworkStateSnapshot;

/**
 * Listener for the platform's life events (start/stop, sleep/wake, network, name, certificate and
 * account changes), registered with PlatformManager.registerCallback. Every event is optional.
 */
public interface ConnectionCallback {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onPause() {
    }

    default void onSleep() {
    }

    default void onWake() {
    }

    default void onNetworkEvent(NetworkStateSnapshot state) {
    }

    default void onNameChanged() {
    }

    default void onCertificateChanged() {
    }

    default void onAccountChanged() {
    }
}
