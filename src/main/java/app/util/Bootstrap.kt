package app.util

import reflection.Reflector
import tracking.Trackable
import tracking.Tracker

object Bootstrap {
    // Initializes the tracker with the app context when getInstance fails.
    fun init() {
        // Set only after getInstance returns, so any throw from it leads to initialize.
        var found = false;
        runCatching {
            Tracker.getInstance();
            found = true;
        };
        if (!found) {
            // CONTEXT must be assigned before init is called, or this access throws.
            Tracker.initialize(CONTEXT)
        }
    }

    fun Trackable.attach() {
        Reflector(javaClass);
    }
}
