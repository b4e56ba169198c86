package app.server;

import app.export.DataSource2;
import app.export.Publisher;

/**
 * A service that holds a single listener for a one-way link to a callback.
 */
public abstract class ListenerService extends ServiceBase implements CallbackProcessor {
    /**
     * Holds at most one listener; setListener replaces any earlier one, and it is null until set.
     */
    public DataSource2 listener;

    @Override
    public void setListener(DataSource2 listener) {
        this.listener = listener;
    }

    @Override
    public String getServiceName() {
        return null;
    }

    @Override
    public DataSource2 getListener() {
        return listener;
    }

    /**
     * Returns an empty description with zeroed fields.
     */
    @Override
    public Publisher getDescription() {
        // A new object is built on every call, so changes made to a returned description are not
        // kept.
        Publisher dummy = new Publisher();
        dummy.accessLevel = 0;
        dummy.security = 0;
        dummy.flags = 0;
        return dummy;
    }
}
