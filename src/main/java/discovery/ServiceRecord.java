package discovery;

import app.export.Publisher;

/**
 * A container of {@link Publisher} along with its state information
 */
public class ServiceRecord {

    public static final String LOG_TAG = "ServiceRecord";
    public Publisher endpoint;
    public boolean active;
    public boolean enabled;
    public ServiceState status;

    public ServiceRecord(Publisher endpoint) {
        // A record built from an endpoint alone starts inactive, disabled and STOPPED.
        this(endpoint, false, false, ServiceState.STOPPED);
    }

    public ServiceRecord(Publisher endpoint, boolean active, boolean enabled) {
        this(endpoint, active, enabled, ServiceState.STOPPED);
    }

    /**
     * Passing active as true forces enabled to true, whatever the enabled argument says.
     */
    public ServiceRecord(Publisher endpoint, boolean active, boolean enabled, ServiceState state) {
        this.endpoint = endpoint;
        this.active = active;
        // Active service should be always enabled
        if (active) {
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        this.status = state;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ServiceState getStatus() {
        return status;
    }

    public Publisher getEndpoint() {
        return endpoint;
    }

    /**
     * The setters do not keep the active-implies-enabled rule, so a caller can clear enabled on an
     * active record.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStatus(ServiceState status) {
        this.status = status;
    }

    public void setEndpoint(Publisher endpoint) {
        this.endpoint = endpoint;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Update logic of {@link Publisher}. Return true if the publisher was
     * updated with the new one, return false if not.
     */
    public boolean updateEndpoint(Publisher newEndpoint) {
        //Update the endpoint object only if we are creating it the first time or if it is different.
        if (endpoint == null || !endpoint.isSameDescription(newEndpoint)) {
            // The old endpoint is kept when the descriptions match, so its identity survives
            // repeated updates.
            endpoint = newEndpoint;
            return true;
        }
        return false;
    }
}
