/*
 * Keeps process-wide static state for finding remote devices that offer the install service and
 * reporting them to one listener. start stores the listener and query filter, then connects to the
 * platform. Once connected, serviceCallback builds and starts a callback server on a worker thread
 * and runs a discovery pass. That pass registers the server's InstallServiceListener with the
 * registrar, starts a search, and reports each known device that has a non-cloud route. Later add
 * and remove events arrive through notifyRouteAdded and notifyRouteRemoved. disable clears the
 * listener, deregisters the callback, stops the server and disconnects from the platform.
 */
package install;

import android.content.Context;

import app.connect.Errors;
import app.connect.ServiceConnector;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.export.Device;
import app.export.Endpoint;
import app.export.RegistryQuery;
import app.export.RegistryService;
import app.packages.PackageService;
import app.platform.ConnectionCallback;
import app.platform.PlatformConnector;
import app.remote.InstallServiceDiscovery;
import app.server.CallbackProcessor;
import app.server.WhisperServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

public class InstallManager {
	
	public static final String TAG = "h8.x";
	public static InstallServiceDiscovery.Listener listener;
	public static WhisperServer client;
	public static RegistryQuery filter;
	/**
	 * Guards the registrar work done with the server's listener in discoverDevices and
	 * updateSettings, so registering and deregistering do not interleave.
	 */
	public static Object lock = new Object();
	
	public static final ConnectionCallback serviceCallback = new ConnectionCallback() {
		
		@Override
		public void onConnected() {
			// set up and start the server on a worker thread
			ThreadUtils.executeUntagged(new Runnable() {
				@Override
				public void run() {
					try {
						WhisperServer svr = CymeRenUtil.createWpServerDefault(
								new CallbackProcessor[]{new InstallServiceListener("amzn.wp.install")});
						// The server must be stored before rediscover runs, because
						// discoverDevices does nothing while getClient() returns null.
						InstallManager.setClient(svr);
						getClient().startServer();
						rediscover(); // discovers all install devices
					}
					catch (Exception ex) {
					}
				}
			});
		}
		
		@Override
		public void onConnectFailed(int serviceState) {
		}
		
		@Override
		public void onDisconnected() {
			if(getListener() != null) {
				try {
					getListener().onDisconnected();
				}
				catch (Exception ex) {
				}
			}
		}
		
		@Override
		public void onDisconnectFailed(int errorCode) {
		}
	};
	
	public static final void disable() {
		listener = null;
		releaseClient();
		PlatformConnector.disconnect(serviceCallback);
	}
	
	public static final void start(Context context, InstallServiceDiscovery.Listener listener) {
		InstallManager.listener = listener;
		// This is the query later passed to getKnownDevices, so start must run before discovery
		// for it to be set.
		filter = new Errors.SimpleException("amzn.wp.install");
		PlatformConnector.connect(context, serviceCallback);
	}
	
	// find devices that support the installation service
	public static final void discoverDevices() {
		ServiceConnector<RegistryService.Iface, RegistryService.Client> connector = null;
		List<Device> devices = null;
		
		try {
			connector = CymeRenUtil.openRegistrar();
			RegistryService.Iface registrar = connector.connectDefault();
			if(getClient() != null) {
				synchronized(lock) {
					// register to receive device state changes
					CallbackProcessor listener = 
							(CallbackProcessor) getClient().findServiceByClass(InstallServiceListener.class);
					// The listener is added before searchAll, so it is already in place while the
					// search runs.
					registrar.addRegistrarListener(listener.getListener());
					
					List<String> explorers = registrar.getAvailableExplorers();
					if(explorers != null) {
						// Routes from the "tcomm" explorer are left out of the search, and a null
						// list becomes an empty one so searchAll always gets a list.
						explorers.remove("tcomm");
					}
					else {
						explorers = new ArrayList<String>();
					}
					
					boolean registerCb = false;
					registrar.searchAll(null, explorers, registerCb);
					
					// add initial devices/routes to list
					devices = getDevices(registrar, filter);
					if(devices != null) {
						for(Device device : devices) {
							try {
								InstallManager.listener.onServiceAdded(new RemoteInstallService(device));
							}
							catch (Exception ex) {
							}
						}
					}
				}
			}
		}
		catch (TException e) {
		}
		finally {
			// The registrar connection is closed on every path, including after a TException.
			if(connector != null) {
				connector.closeConnection();
			}
		}
	}
	
	public static List<Device> getDevices(RegistryService.Iface registrar, RegistryQuery filter) throws TException {
		List<Device> devices;
		
		
		devices = registrar.getKnownDevices(filter);
		
		List<Device> results = new ArrayList<Device>();
		// Only devices reachable by some route other than the cloud route are kept.
		for(Device device : devices) {
			if(!isCloudOnly(device)) {
				results.add(device);
			}
		}
		return results;
	}
	
	// true unless the device has a route other than the cloud route
	public static boolean isCloudOnly(Device device) {
		if(device.hasRoutes()) {
			Map<String, Endpoint> routes;
			routes = device.getRoutes();
			// An empty route map falls through to return true, the same as a device with no
			// routes.
			if(routes.size() > 0) {
				// if the device only has one route and it's the cloud route
				if(routes.containsKey("cloud")) {
					// Example: routes holding only "cloud" give size 1 and true, while "cloud"
					// plus one other route gives size 2 and false.
					return (routes.size() == 1);
				}
				// route is available that's not the cloud
				return false;
			}
		}
		
		// no route information
		return true;
	}
	
	public static final ServiceConnector<PackageService.Iface, PackageService.Client> createConnection(Device device) {
		// The caller owns the returned connector and must close it, as callService does in its
		// finally block.
		Errors.ExceptionWithSource serviceFilter = new Errors.ExceptionWithSource("amzn.wp.install", device);
		return new ServiceConnector<PackageService.Iface, PackageService.Client>(
				device, 
				CymeRenUtil.findSingleService(serviceFilter), 
				new PackageService.Client.ClientFactory());
	}
	
	public static void rediscover() {
		discoverDevices();
	}
	
	public static final void notifyRouteAdded(Device device) {
		if(listener != null) {
			try {
				// A new wrapper is built for each event; because equality uses the device id, the
				// listener can match a removal to an earlier add.
				RemoteInstallService deviceEntry = new RemoteInstallService(device);
				listener.onServiceAdded(deviceEntry);
			}
			catch (Exception ex) {
			}
		}
	}
	
	public static final void notifyRouteRemoved(Device device) {
		if(listener != null) {
			try {
				RemoteInstallService deviceEntry = new RemoteInstallService(device);
				listener.onServiceRemoved(deviceEntry);
			}
			catch (Exception ex) {
			}
		}
	}
	
	/**
	 * The callback is deregistered before the server stops; client must be non-null here, which
	 * releaseClient checks.
	 */
	public static void disconnect() {
		updateSettings();
		client.stop();
	}
	
	public static void releaseClient() {
		if(client != null) {
			disconnect();
			// Clearing client makes later discovery passes and updateSettings skip the listener
			// work.
			client = null;
		}
	}
	
	public static void updateSettings() {
		ServiceConnector<RegistryService.Iface, RegistryService.Client> connector = null;
		try {
			connector = CymeRenUtil.openRegistrar();
			RegistryService.Iface registrar = connector.connectDefault();
			if(client != null) {
				synchronized(lock) {
					CallbackProcessor listener = 
							(CallbackProcessor) getClient().findServiceByClass(InstallServiceListener.class);
					registrar.deregisterCallback(listener.getListener());
				}
			}
		}
		catch (Exception ignored) {
		}
		finally {
			if (connector != null) {
				connector.closeConnection();
			}
		}
	}
	
	public static String getTag() {
		return TAG;
	}

	public static InstallServiceDiscovery.Listener getListener() {
		return listener;
	}

	public static WhisperServer getClient() {
		return client;
	}
	
	public static WhisperServer setClient(WhisperServer client) {
		InstallManager.client = client;
		return InstallManager.client;
	}
}
