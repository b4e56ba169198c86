package app.devicepicker;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import app.export.Device;
import app.export.Publisher;
import app.export.RegistryCallback;
import app.server.ListenerService;

/**
 * The registrar's callback service for a device picker's data source: services found and lost
 * and finished searches are passed on to the data source.
 */
public class RegistrarCallback extends ListenerService implements RegistryCallback.Iface {
    public final DefaultDeviceDataSource dataSource;

    public RegistrarCallback(DefaultDeviceDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Object getHandler() {
        return this;
    }

    @Override
    public TProcessor createProcessor() {
        return new RegistryCallback.Processor<RegistryCallback.Iface>(this);
    }

    @Override
    public void serviceAdded(Device device, Publisher descriptor, String explorerId) throws TException {
        dataSource.serviceAdded(device, descriptor, explorerId);
    }

    @Override
    public void serviceRemoved(Device device, Publisher descriptor, String explorerId) throws TException {
        dataSource.serviceRemoved(device, descriptor, explorerId);
    }

    @Override
    public void searchComplete(String explorerId) throws TException {
        dataSource.searchComplete();
    }

    @Override
    public void discoveryComplete(String explorerId) throws TException {
    }
}
