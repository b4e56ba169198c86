/*
 * Receives registry callbacks over Thrift. Additions and removals of remote devices that offer the
 * configured service become found and lost notifications on the controller adapter. Search and
 * discovery completion are ignored.
 */
package player.device;

import app.connect.CymeRenUtil;
import app.server.ListenerService;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import app.export.Device;
import app.export.Publisher;
import app.export.RegistryCallback;

/**
 * Handler for device registration callbacks.
 */
public class RegistrarCallback extends ListenerService implements RegistryCallback.Iface {
    public static final String LISTENER_TAG = "RegistrarListener";
    /**
     * Static, so every instance shares it; the last constructor call sets the id that all
     * callbacks compare against.
     */
    public static String serviceId;

    public RegistrarCallback(String serviceId) {
        RegistrarCallback.serviceId = serviceId;
    }

    @Override
    public Object getHandler() {
        return this;
    }

    @Override
    public void serviceAdded(Device dev, Publisher desc, String explorerID) throws TException {
        if (CymeRenUtil.isLocalDevice(dev)) {
            // Ignore callbacks about the local device
            return;
        }
        // Additions reported by the tcomm explorer are dropped, matching the explorer list that
        // discovery searches.
        if (desc.getServiceId().equals(serviceId) && !explorerID.equals("tcomm")) {
            new StringBuilder().append("RegistrarCb: service added - ").append(dev.getUuid()).append(" [").append(explorerID).append("]");
            // The adapter reuses its tracked wrapper for this uuid or creates a new one.
            WpControllerAdapter.notifyDeviceFound(dev);
        }
    }

    @Override
    public void serviceRemoved(Device dev, Publisher desc, String explorerID) throws TException {
        if (CymeRenUtil.isLocalDevice(dev)) {
            // Ignore callbacks about the local device
            return;
        }
        // Removals are not filtered by explorer, so a removal reported by tcomm still marks the
        // device as lost.
        if (desc.getServiceId().equals(serviceId)) {
            new StringBuilder().append("RegistrarCb: route removed - ").append(dev.getUuid()).append(" [").append(explorerID).append("] remain routes").append(dev.getRoutes().toString());
            WpControllerAdapter.notifyDeviceLost(dev);
        }
    }

    @Override
    public void searchComplete(String explorerId) throws TException {
        // No-op
    }

    @Override
    public void discoveryComplete(String explorerId) throws TException {
        // No-op
    }

    @Override
    public TProcessor createProcessor() {
        return new RegistryCallback.Processor<RegistryCallback.Iface>(this);
    }
}
