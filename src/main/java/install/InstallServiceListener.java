/*
 * Receives registry callbacks through the server built in InstallManager. It turns install-service
 * add and remove events for non-local devices into InstallManager notifications. The service id
 * lives in a static field, so the most recently constructed instance sets it for all of them.
 */
package install;

import app.connect.CymeRenUtil;
import app.export.Device;
import app.export.Publisher;
import app.export.RegistryCallback;
import app.server.ListenerService;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class InstallServiceListener extends ListenerService implements RegistryCallback.Iface {
	
	public static final String listenerName = "InstallServiceListener";
	public static String serviceId;
	
	public InstallServiceListener(String serviceId) {
		InstallServiceListener.serviceId = serviceId;
	}
	
	@Override
	public Object getHandler() {
		return this;
	}

	@Override
	public TProcessor createProcessor() {
		// The Thrift processor dispatches incoming registry calls to this object's methods.
		return new RegistryCallback.Processor<InstallServiceListener>(this);
	}

	@Override
	public void searchComplete(String deviceId) throws TException {
		
	}

	@Override
	public void discoveryComplete(String id) throws TException {
		
	}

	@Override
	public void serviceAdded(Device device, Publisher descriptor, String explorerId) throws TException {
		if(CymeRenUtil.isLocalDevice(device)) {
			return;
		}
		
		// if the install service is added
		if(descriptor.getServiceId().equals(serviceId)) {
			// ignore routes found by the tcomm explorer
			if(! explorerId.equals("tcomm")) {
				InstallManager.notifyRouteAdded(device);
			}
		}
	}

	@Override
	public void serviceRemoved(Device device, Publisher descriptor, String explorerId) throws TException {
		if(CymeRenUtil.isLocalDevice(device)) {
			return;
		}
		
		// if the install service is removed
		if(descriptor.getServiceId().equals(serviceId)) {
			InstallManager.notifyRouteRemoved(device);
		}
	}
}
