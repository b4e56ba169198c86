/*
 * Contract for a component that keeps FilterValue entries keyed by filter id and can be started,
 * stopped and queried for its state.
 */
package app.whisper;

import java.util.Map;

import app.cymeren.FilterValue;

/**
 * Service filter manager interface
 */
public interface ServiceFilterManager {
    boolean hasFilter(String filterId);
    boolean registerFilter(String filterId, FilterValue value);
    boolean unregisterFilter(String filterId, FilterValue value);
    Map<String, FilterValue> getFilters();
    boolean isStarted();
    void start();
    void stop();
}
