/*
 * Maps a transport name to an incoming-connection id and builds an explorer that follows network
 * state. Wi-Fi or Ethernet states lead to startSearch, and any other state leads to stop. stop
 * hands this explorer, the stored callback and the stored listener to ExplorerSupport.update.
 * initialize stores the callback and listener, then starts searching.
 */
package discovery;
import app.export.RegistryService;

import java.util.HashMap;
import java.util.Map;

import app.connect.NetworkStateSnapshot;
import app.connect.CymeRenException;
import app.explorer.ExplorerSupport;

/**
 * Listen for incoming connections.
 */
public class IncomingConnectionExplorer extends EmptyServiceListener {

    public static final String LOG_TAG = "IncomingConnectionExplorer";
    /**
     * Filled once in the static block below. Any transport name not listed here has no id.
     */
    public static final Map<String, String> TRANSPORT_MAP = new HashMap<String, String>();

    public final String transport;
    public final String transportId;
    public DeviceManagerApi listener;
    public RegistryService.Iface callback;

    static {
        TRANSPORT_MAP.put("inet", "icinet");
        TRANSPORT_MAP.put("cloud", "ictcomm");
    }

    /**
     * Return a configured IncomingConnection explorer instance, or <code>null</code> if the
     * transport has no incoming connection id.
     */
    public static IncomingConnectionExplorer forTransport(String transport) {
        // For example, "inet" gives "icinet", so an explorer is built. An unlisted name such as
        // "ble" gives null, and no explorer is made.
        final String transportId = TRANSPORT_MAP.get(transport);
        if (transportId == null) {
            return null;
        }
        return new IncomingConnectionExplorer(transport, transportId);
    }

    public IncomingConnectionExplorer(String transport, String transportId) {
        this.transport = transport;
        this.transportId = transportId;
    }

    @Override
    public void onEvent(NetworkStateSnapshot state) {
        // The state must be non-null, or this call throws.
        if (state.isWifiEth()) {
            startSearch();
        } else {
            stop(false);
        }
    }

    @Override
    public void initialize(DeviceManagerApi listener, RegistryService.Iface callback, ChangeSet changes)
            throws CymeRenException {
        // The listener and callback must be stored before startSearch and stop, because
        // stop passes them on.
        this.listener = listener;
        this.callback = callback;
        startSearch();
    }

    @Override
    public String getTransport() {
        return transport;
    }

    @Override
    public void stop(boolean running) {
        // The running flag is not read here. callback and listener are still null if initialize
        // has not run yet.
        ExplorerSupport.update(this, callback, listener);
    }

    @Override
    public String getTransportId() {
        return transportId;
    }

    public final void startSearch() {
    }
}
