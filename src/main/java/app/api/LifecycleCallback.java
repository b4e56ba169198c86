package app.api;

/**
 * Told when a hosted service's server starts and stops.
 */
public interface LifecycleCallback {
    void onStart();

    void onStop();
}
