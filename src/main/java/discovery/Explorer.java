package discovery;
import app.export.RegistryService;

import app.connect.NetworkStateSnapshot;
import app.connect.CymeRenException;
import app.export.Publisher;

/**
 * A service explorer for one transport.
 */
public interface Explorer {

    /**
     * Lifecycle and search hooks for the service explorer of a single transport.
     */
    String getTransport();

    String getTransportId();

    /**
     * This receives the callback, listener and change set before any search, and may throw
     * CymeRenException.
     */
    void initialize(DeviceManagerApi listener, RegistryService.Iface callback, ChangeSet changes)
            throws CymeRenException;

    void onSearch(ChangeSet changes);

    void stop(boolean running);

    void addEndpoint(Publisher description);

    void removeEndpoint(Publisher serviceDescription);

    void onEvent(NetworkStateSnapshot networkStateSnapshot);

    void restart(String transportId);

    void stopDiscoverable();

    void startDiscoverable();

    void clearCache();

    public boolean isEnabled();

    void stopSearch();

    void clearDiscoveredCache();

    boolean isReady();

    void search(boolean isPassive);

    /**
     * The useSpecifiedDevices flag tells whether the search is limited to particular devices.
     */
    void reAnnounce(ChangeSet graph, boolean useSpecifiedDevices);
}
