package app.announce;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TException;

import app.connect.CymeRenUtil;
import app.connect.ServiceConnector;
import app.connect.ThreadUtils;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.DeviceExplorer;
import discovery.DiscoveryManager2;
import discovery.Explorer;

/**
 * The discovery manager's connectivity verifier: each device handed to removeDevices is tried on
 * each of its routes, and a route whose device manager can't be reached is reported lost to the
 * explorers of that channel. One check per device runs at a time.
 */
public class DeviceAnnouncer {
    public static final String TAG = "DeviceAnnouncer";

    public final DiscoveryManager2 manager;
    public final Set<String> pending = ConcurrentHashMap.newKeySet();
    public volatile boolean running;

    public DeviceAnnouncer(DiscoveryManager2 manager) {
        this.manager = manager;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        pending.clear();
    }

    public void removeDevices(List<Device> remotes) {
        for (final Device remote : remotes) {
            if (!running || !pending.add(remote.getUuid())) {
                continue;
            }
            ThreadUtils.execute(TAG + "_verify", new Runnable() {
                @Override
                public void run() {
                    try {
                        verify(remote);
                    } finally {
                        pending.remove(remote.getUuid());
                    }
                }
            });
        }
    }

    public final void verify(Device remote) {
        for (String channel : new ArrayList<String>(remote.getRoutes().keySet())) {
            List<String> channels = new ArrayList<String>();
            channels.add(channel);
            ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> connector =
                    new ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client>(remote,
                            CymeRenUtil.createDeviceManagerDescriptor(),
                            new DeviceExplorer.Client.ClientFactory(), channels);
            boolean reachable;
            try {
                reachable = connector.connectDefault() != null;
            } catch (TException e) {
                reachable = false;
            } finally {
                connector.closeConnection();
            }
            if (!reachable && running) {
                WhisperLog.logInfo(TAG, "Lost " + CymeRenUtil.describeDevice(remote) + " on " + channel);
                for (Explorer explorer : manager.getExplorersForChannel(channel)) {
                    manager.deviceLost(explorer, remote);
                }
            }
        }
    }

    /** The explorers of the transport drop their own devices on the same network event. */
    public void onNetworkDisabled(String transportId) {
        WhisperLog.logDebug(TAG, "Network disabled: " + transportId);
    }
}
