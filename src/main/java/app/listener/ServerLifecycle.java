package app.listener;

/**
 * Told when the system clock or time zone changes.
 */
public interface ServerLifecycle {
    void onTimeChanged();
}
