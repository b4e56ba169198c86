/*
 * Tracks discovery listeners with their converted filters, registers those filters with the
 * registrar over Thrift connections, and passes registrar callbacks (services updated, refresh
 * complete) on to the listeners. filterByListener maps each listener to its filter. refreshStates
 * and pendingRefreshes are updated under the pendingRefreshes lock and record one-shot refreshes
 * in flight, so that duplicate refreshes are refused and updates stop after a refresh completes.
 * createCallbackHandler must run before any registrar call that passes
 * callbackHandler.getCallback(), and the server it builds is started in onPlatformReady. Services
 * whose publisher has policy T are checked with the auth daemon before they are turned into
 * descriptors.
 */
package app.whisper;

import com.amazon.whisperlink.security.service.AuthDaemonInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import threading.Concurrency.GuardedBy;
import androidx.annotation.NonNull;
import app.cache.DiscoveredDeviceImpl;
import app.cache.ServiceEndpoint;
import app.connect.ServiceConnector;
import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DeviceInfo2;
import app.export.DeviceServices;
import app.export.Endpoint;
import app.export.Publisher;
import app.export.RegistrarService;
import app.export.RegistryService;
import app.server.CallbackListener;
import app.server.WhisperServer;
import discoveryapi.DiscoveredDevice;
import discoveryapi.DiscoveryListenerApi;
import discoveryapi.FilterKey;
import discoveryapi.ServiceFilter;
import filter.FilterMatcher;
import org.apache.thrift.TException;
import app.service.NotStartedException;
import app.service.ServiceDescriptor;

/**
 * Discovery manager implementation.
 */
public class DiscoveryManager implements DiscoveryListenerApi {
	public static final String TAG = "DiscoveryManagerImpl";
	/**
	 * Handler count passed to buildWpServerWithId in createCallbackHandler.
	 */
	public static final int MAX_HANDLERS = 10;
	/**
	 * startCallbackHandler2 calls startServer at most this many times; three failures in a row
	 * leave the server not serving, and no exception is thrown.
	 */
	public static final int MAX_ATTEMPTS = 3;
	public final WhisperPlayImpl platform;
	/**
	 * Registrar description used by getRegistrarClient for every add, remove and refresh call.
	 */
	public static Publisher ENDPOINT_DESCRIPTION =
			new Publisher("amzn.endpoint", null, 3, 0, 0, (short) 1);

	public ServiceDiscoveryCallback callbackHandler;
	public WhisperServer server;

	/**
	 * Cached lazily by getAuthDaemonConnection; while it stays null, every call repeats the
	 * registrar lookup.
	 */
	public Publisher authDescription = null;
	/**
	 * Holds one filter per listener, but several listeners may share an equal filter. That is why
	 * removeListener asks the registrar to drop a filter only when no listener still uses it.
	 */
	public ConcurrentMap<DiscoveryListener, Map<String, String>> filterByListener =
			new ConcurrentHashMap<DiscoveryListener, Map<String, String>>();

	/**
	 * STARTED marks a one-shot refresh in flight, COMPLETE means it finished and further updates
	 * are skipped, and CONTINUOUSLY marks a filter that is not one-shot and is never refreshed on
	 * demand.
	 */
	public enum RefreshState {
		REFRESH_STARTED,
		REFRESH_COMPLETE,
		REFRESH_CONTINUOUSLY,
	}
	@GuardedBy("refreshList")
	public List<ListenerEntry> pendingRefreshes = new ArrayList<>();
	@GuardedBy("refreshList")
	public ConcurrentMap<DiscoveryListener, RefreshState> refreshStates = new ConcurrentHashMap<>();

	/**
	 * Pairs a listener with the filter of a refresh that is waiting for its completion callback.
	 */
	public static class ListenerEntry {
		public Map<String,String> filter;
		public DiscoveryListener listener;
		public ListenerEntry(Map<String,String>filter, DiscoveryListener listener) {
			this.filter = filter;
			this.listener = listener;
		}
	}

	public DiscoveryManager(final WhisperPlayImpl platform) {
		this.platform = platform;
	}

	/**
	 * Entries are drained under the lock, but onRefreshComplete runs only after the lock is
	 * released, so listener code never runs while other threads are blocked on pendingRefreshes.
	 * For example, two listeners waiting on an equal filter lose both entries and are both
	 * notified. A listener whose state is not REFRESH_STARTED is still notified, but its state is
	 * left unchanged.
	 */
	public void completePendingRefresh(Map<String, String> filter) throws TException {
		List<DiscoveryListener> listeners = new ArrayList<>();
		synchronized (pendingRefreshes) {
			for (Iterator<ListenerEntry> iterator = pendingRefreshes.iterator();
				iterator.hasNext();) {
				final ListenerEntry entry = iterator.next();
				// Only entries whose filter equals the completed one are drained, notified and moved
				// from REFRESH_STARTED to REFRESH_COMPLETE.
				if (!entry.filter.equals(filter)) {
					continue;
				}
				if (entry.filter.equals(filter)
					&& RefreshState.REFRESH_STARTED == refreshStates.get(entry.listener)) {
					refreshStates.put(entry.listener, RefreshState.REFRESH_COMPLETE);
				}
				listeners.add(entry.listener);
				iterator.remove();
			}
		}

		for (DiscoveryListener listener : listeners) {
			listener.onRefreshComplete();
		}
	}

	/**
	 * Clears local refresh tracking first, then opens one registrar connection and unregisters
	 * each listener's filter. Listeners that share a filter each trigger their own removeListener
	 * call. A failure on one listener is logged and the loop goes on.
	 */
	public final void removeAllServiceFilters() {
		synchronized(pendingRefreshes) {
			refreshStates.clear();
			pendingRefreshes.clear();
		}
		synchronized (filterByListener) {
			if (filterByListener.isEmpty()) {
				return;
			}

			ServiceConnector<RegistrarService.Iface, RegistrarService.Client> connector = null;
			try {
				connector = getRegistrarClient();
				for (DiscoveryListener listener : filterByListener.keySet()) {
					try {
						connector.getClient().removeListener(
								filterByListener.get(listener), callbackHandler.getCallback());
						WhisperLog.logDebug(TAG, String.format(
								"removeAllDiscoveryListeners: removed listener %s, callback:%s",
								listener, callbackHandler.getCallback()));
					} catch (TException e) {
						WhisperLog.logError(TAG, "Exception when removing service filter:", e);
					}
				}
			} catch (TException e) {
				WhisperLog.logError(TAG, "Exception when getting registrar connection:", e);
			} finally {
				if (connector != null) {
					connector.closeConnection();
				}
			}
			// Reached whether or not the registrar connection succeeded, so local listeners are
			// dropped even when the registrar still holds their filters.
			filterByListener.clear();
		}
	}

	/**
	 * Lookup the listeners corresponding to the filter
	 * @param filter the filter to look up
	 * @return listeners registered with that filter
	 */
	public final List<DiscoveryListener> getListenersForFilter(Map<String, String> filter) {
		List<DiscoveryListener> listeners = new ArrayList<>();
		for (Map.Entry<DiscoveryListener, Map<String, String>> pairs : filterByListener.entrySet()) {
			if (pairs.getValue().equals(filter)) {
				listeners.add(pairs.getKey());
			}
		}
		WhisperLog.logDebug(TAG, String.format("reverseLookUp returning: %s", listeners));
		return listeners;
	}

	/**
	 * Passes updated services to the listeners registered with the filter.
	 * @throws TException
	 */
	public void onServicesUpdated(Map<String, String> filter, List<DeviceInfo2> services) throws TException {

		List<DiscoveryListener> listeners = getListenersForFilter(filter);
		if (listeners != null && !listeners.isEmpty()) {
			for (DiscoveryListener listener : listeners) {
				// A listener whose one-shot refresh completed receives no further updates until
				// refreshListener starts a new refresh.
				if(RefreshState.REFRESH_COMPLETE == refreshStates.get(listener)) {
					WhisperLog.logDebug(TAG, String.format(
							"Skipped servicesUpdate for refresh complete listener: %s", listener));
					continue;
				}
				// The conversion, including any auth daemon calls, is repeated for each listener
				// that receives the update.
				notifyListener(listener, toDiscoveredServices(services));
			}
		} else {
			WhisperLog.logWarning(TAG, String.format(
					"servicesUpdated do not find the discovery listener for the corresponding filter: %s",
					filter));
		}
	}

	/**
	 * Resets the service.
	 */
	public synchronized void reset() {
		removeAllServiceFilters();
		stopServer();
	}

	/**
	 * Starts callback handler.
	 */
	public final synchronized void startCallbackHandler2() {
		if (!server.isServing()) {
			int attempt = 0;
			boolean ready = false;
			while (attempt < MAX_ATTEMPTS && !ready) {
				try {
					server.startServer();
					ready = true;
				} catch (TException e) {
					WhisperLog.logError(TAG, "startCallbackHandler() failed attempt=" + attempt, e);
					server.stop();
				}
				attempt++;
			}
		}
	}

	public final synchronized void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	public final void notifyListener(@NonNull DiscoveryListener listener, @NonNull List<ServiceDescriptor> discoveredServices) {
		listener.onServicesChanged(discoveredServices);
	}

	/**
	 * Called when the platform becomes ready.
	 */
	public synchronized void onPlatformReady() {
		WhisperLog.logDebug(TAG, "onPlatformReady");
		if (platform.isStarted()) {
			WhisperLog.logDebug(TAG, "onPlatformReady: wp was ready");
			platform.onServiceDiscoveryReady();
		} else {
			WhisperLog.logDebug(TAG, "onPlatformReady: create and start up callback handler");
			createCallbackHandler();
			startCallbackHandler2();
		}
	}

	/**
	 * Disposes of the server and clears local tracking without any registrar calls, unlike reset,
	 * which unregisters each filter first.
	 */
	public synchronized void onPlatformNotReady() {
		WhisperLog.logDebug(TAG, "onPlatformNotReady");
		if (server != null) {
			server.dispose();
		}
		synchronized(pendingRefreshes) {
			refreshStates.clear();
			pendingRefreshes.clear();
		}
		synchronized (filterByListener) {
			filterByListener.clear();
		}
	}

	public void resumePlatform() {
		platform.onServiceDiscoveryReady();
	}

	/**
	 * Keeps input order but drops some services. A policy T service is dropped when the auth
	 * daemon has no key data for its device or when any auth daemon call throws. A service that
	 * passes but has no device serial gets the serial and device type fetched into metadata. An
	 * empty input gives an empty list.
	 */
	public final List<ServiceDescriptor> toDiscoveredServices(@NonNull List<DeviceInfo2> services) {
		List<ServiceDescriptor> discoveredServices = new ArrayList<>();
		for (DeviceInfo2 deviceInfo : services) {
			if (CymeRenUtil.hasPolicyT(deviceInfo.getPublisher())) {
				// Each policy T service opens and closes its own auth daemon connection.
				ServiceConnector<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> connector = null;
				try {
					connector = getAuthDaemonConnection();
					AuthDaemonInternal.Iface client = connector.connectDefault();
					// Check for certificates. If not found, skip the service.
					List<?> certData = client.getKeyDataFor(deviceInfo.getDevice().getDeviceId());
					if (certData.isEmpty()) {
						WhisperLog.logWarning(
								TAG,
								String.format(
										"Ignoring service %s hosted on %s because no certificate",
										deviceInfo.getPublisher().name,
										CymeRenUtil.describeDevice(deviceInfo.getDevice())));
						// The continue happens inside the try, so the finally block still closes
						// the connector.
						continue;
					}
					if (CymeRenUtil.getDeviceSerial(deviceInfo.getDevice()) == null) {
						Map<String, String> metadata = new HashMap<>();
						String deviceSerial = client.getDeviceSerialNumberFor(deviceInfo.getDevice().getDeviceId());
						metadata.put("tcommDeviceSerial", deviceSerial);
						String deviceType = client.getDeviceTypeFor(deviceInfo.getDevice().getDeviceId());
						metadata.put("deviceAmazonType", deviceType);
						discoveredServices.add(buildServiceWithMetadata(deviceInfo, metadata));
					} else {
						discoveredServices.add(buildService(deviceInfo));
					}
				} catch (TException e) {
					WhisperLog.logError(
							TAG, "Failure when communicating with AuthDaemonInternal service in core", e);
				} finally {
					if (connector != null) {
						connector.closeConnection();
					}
				}
			} else {
				discoveredServices.add(buildService(deviceInfo));
			}
		}

		return discoveredServices;
	}

	/**
	 * A one-shot filter starts as REFRESH_STARTED, waiting for its completion callback; any other
	 * filter is REFRESH_CONTINUOUSLY.
	 */
	public final RefreshState getRefreshStatus(Map<String, String> filter) {
		FilterMatcher matcher = new FilterMatcher(filter);
		return matcher.isOneShot()? RefreshState.REFRESH_STARTED: RefreshState.REFRESH_CONTINUOUSLY;
	}

	/**
	 * Return a new client for work with registrar.
	 * @return a new registrar client
	 * @throws TException if no client could be created.
	 */
	public ServiceConnector<RegistrarService.Iface, RegistrarService.Client> getRegistrarClient() throws TException {
		ServiceConnector<RegistrarService.Iface, RegistrarService.Client> registrar =
				new ServiceConnector<>(ENDPOINT_DESCRIPTION, new RegistrarService.Client.Factory());
		registrar.connectDefault();
		return registrar;
	}

	/**
	 * Retrieve the list of devices visible via registrar.
	 * @return The device list, empty if the registrar cannot be reached.
	 */
	public final List<DeviceServices> getDevices() {
		ServiceConnector<RegistryService.Iface, RegistryService.Client> connector = null;
		try {
			connector = CymeRenUtil.openRegistrar();
			RegistryService.Iface client = connector.connectDefault();
			return client.getDevicesAndAllExplorerRoutes();
		} catch (TException e) {
			WhisperLog.logError(TAG, "Cannot obtain devices from Registrar", e);
			// The error is logged and an empty list returned, so callers cannot tell an
			// unreachable registrar from an empty one.
			return Collections.emptyList();
		} finally {
			if (connector != null) {
				connector.closeConnection();
			}
		}
	}

	/**
	 * method to convert discovery sdk filter to services filter
	 * @param serviceFilter the sdk filter
	 * @return filter value pairs
	 */
	public final Map<String, String> convertFilter(@NonNull ServiceFilter serviceFilter) {
		Map<String, String> filters = new HashMap<>();
		for (Map.Entry<FilterKey, Iterable> entry : serviceFilter.getFilterMap()
				.entrySet()) {
			filters.put(entry.getKey().getName(), entry.getKey().formatValue(entry.getValue()));
		}
		WhisperLog.logDebug(TAG, String.format("getConvertedFilter returning: %s", filters));
		return filters;
	}

	/**
	 * Returns the first local service whose id equals the auth daemon id, or null when the list is
	 * null or has no match. A connection failure is rethrown as a TException with context added.
	 */
	public final Publisher findAuthDescription() throws TException {
		ServiceConnector<RegistryService.Iface, RegistryService.Client> connector = null;
		try {
			connector = CymeRenUtil.openRegistrar();
			RegistryService.Iface client = connector.getClient();
			@SuppressWarnings("ConstantConditions")
			List<Publisher> services = client.getServicesByDevice(CymeRenUtil
					.getLocalDevice(false));
			if (services != null) {
				for (Publisher service : services) {
					if ("amzn.auth.in".equals(service.getId())) {
						return service;
					}
				}
			}
		} catch (TException e) {
			throw new TException("Failed to connect to registrar to get AuthDaemonInternal description.", e);
		} finally {
			if (connector != null) {
				connector.closeConnection();
			}
		}
		return null;
	}

	/**
	 * Get a connection to auth daemon.
	 * @return a new auth daemon connection
	 * @throws TException if the auth daemon description cannot be obtained
	 */
	public ServiceConnector<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> getAuthDaemonConnection() throws TException {
		if (authDescription == null) {
			authDescription = findAuthDescription();
		}

		if (authDescription == null) {
			throw new TException("Unable to get AuthDaemonInternal description from registrar.");
		}
		return new ServiceConnector<>(
				CymeRenUtil.getLocalDevice(false), authDescription, new AuthDaemonInternal.Client.Factory());
	}

	/**
	 * IPv4Address is added only when inet appears both in the channel ids and in the device's
	 * endpoint map. Metadata is applied last, so a metadata key can overwrite a value set earlier
	 * under the same key.
	 */
	public final ServiceDescriptor buildServiceWithMetadata(DeviceInfo2 info, Map<String, String> metadata) {
		ServiceEndpoint.Builder builder = new ServiceEndpoint.Builder();
		builder.setDevice(info.getDevice());
		builder.setPublisher(info.getPublisher());
		List<String> channelIds = info.getChannelIds();
		builder.putList("DISCOVERED_CHANNEL_IDS", channelIds);
		if (channelIds.contains("inet")) {
			Map<String, Endpoint> endpoints = info.getDevice().getEndpoints();
			if (endpoints.containsKey("inet")) {
				builder.putString(
						"IPv4Address",
						endpoints.get("inet").getAddress());
			}
		}
		addFilterProperties(builder, metadata);
		return builder.build();
	}

	public final ServiceDescriptor buildService(DeviceInfo2 info) {
		return buildServiceWithMetadata(info, null);
	}

	/**
	 * Reuses an existing callback handler but builds a new server on every call; the previous
	 * server is not stopped here.
	 */
	public final synchronized void createCallbackHandler() {
		if (callbackHandler == null) {
			callbackHandler = new ServiceDiscoveryCallback(this);
		}
		server = CymeRenUtil.buildWpServerWithId("DiscoveryManagerImpl",
				new CallbackListener[] {callbackHandler}, MAX_HANDLERS);
	}

	/**
	 * Reads the state under the lock. Only STARTED and CONTINUOUSLY block a refresh, so a listener
	 * with no state, or with COMPLETE, may refresh again.
	 */
	public final boolean shouldRefresh(DiscoveryListener listener) {
		RefreshState currentStatus;
		synchronized(pendingRefreshes) {
			currentStatus = refreshStates.get(listener);
		}
		if (RefreshState.REFRESH_STARTED == currentStatus) {
			WhisperLog.logWarning(TAG, String.format(
					"Refresh is ongoing, skipping refresh", listener));
			return false;
		} else if (RefreshState.REFRESH_CONTINUOUSLY == currentStatus) {
			WhisperLog.logDebug(TAG, String.format(
					"This is an ongoing filter, skipping refresh", listener));
			return false;
		}
		return true;
	}

	/**
	 * Add the filter properties to the service builder
	 * @param builder the builder to fill
	 * @param properties the properties to add, may be null
	 * @return the same builder
	 */
	public final ServiceEndpoint.Builder addFilterProperties(@NonNull ServiceEndpoint.Builder builder,
			Map<String, String> properties) {
		if (properties == null) {
			return builder;
		}

		for(String key : properties.keySet()) {
			if (key == null || key.isEmpty()) {
				continue;
			}
			String value = properties.get(key);
			if (value != null) {
				builder.putString(key, value);
			}
		}
		return builder;
	}

	/**
	 * Add or remove the service filter
	 * @param filter the filter to add or remove
	 * @param add true to add, false to remove
	 */
	public final void addOrRemoveServiceFilterAsync(final Map<String, String> filter, final boolean add) {
		if (filter == null) {
			return;
		}
		ThreadUtils.executeOnMainThread(TAG+"_svcFilt", new Runnable() {
			@Override
			public void run() {
				WhisperLog.logDebug(TAG, String.format("addOrRemoveServiceFilterAsync: %s", filter));
				ServiceConnector<RegistrarService.Iface, RegistrarService.Client> connector = null;
				try {
					connector = getRegistrarClient();
					if (add) {
						WhisperLog.logInfo(TAG, String.format("sdk addFilter for %s", filter));
						connector
								.getClient()
								.addListener(filter, callbackHandler.getCallback());
					} else {
						WhisperLog.logInfo(TAG, String.format("sdk removeFilter for %s", filter));
						connector
								.getClient()
								.removeListener(filter, callbackHandler.getCallback());
					}
				} catch (TException e) {
					WhisperLog.logError(TAG, "Exception when adding service filter:", e);
				} finally {
					if (connector != null) {
						connector.closeConnection();
					}
				}
			}
		});
	}

	@Override
	public List<ServiceDescriptor> mergeServicesByType(List<ServiceDescriptor> s1, List<ServiceDescriptor> s2, String... filteredOutTypes) {
		return ServiceFilters.findChangedServices(s1, s2, filteredOutTypes);
	}

	@Override
	public void addListener(@NonNull DiscoveryListener listener, @NonNull ServiceFilter serviceFilter) throws NotStartedException {
		platform.ensureStarted();
		if (listener == null) {
			throw new IllegalArgumentException("listener cannot be null.");
		}
		if (serviceFilter == null) {
			throw new IllegalArgumentException("filter cannot be null.");
		}
		if (filterByListener.containsKey(listener)) {
			throw new IllegalArgumentException("Listener is already added.");
		}

		Map<String, String> filter = convertFilter(serviceFilter);
		RefreshState refreshStatus = getRefreshStatus(filter);
		synchronized(pendingRefreshes) {
			refreshStates.put(listener, refreshStatus);
			if (RefreshState.REFRESH_CONTINUOUSLY != refreshStatus)
				pendingRefreshes.add(new ListenerEntry(filter, listener));
		}
		synchronized(filterByListener) {
			filterByListener.putIfAbsent(listener, filter);
			WhisperLog.logDebug(TAG, String.format("added listener %s for %s", listener, filter));
			// The registrar registration is asynchronous; the listener counts as added locally
			// before the registrar has accepted the filter.
			addOrRemoveServiceFilterAsync(filter, true);
		}
	}

	@Override
	public void removeListener(@NonNull DiscoveryListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("listener cannot be null.");
		}
		synchronized(pendingRefreshes) {
			for (Iterator<ListenerEntry> iterator = pendingRefreshes.iterator(); iterator.hasNext();) {
				if (listener.equals(iterator.next().listener)) {
					iterator.remove();
				}
			}
			refreshStates.remove(listener);
		}
		try {
			synchronized(filterByListener) {
				Map<String, String> filter = filterByListener.remove(listener);
				WhisperLog.logDebug(TAG, String.format("removed listener %s for %s", listener, filter));
				if (filter != null && getListenersForFilter(filter).isEmpty()) {
					addOrRemoveServiceFilterAsync(filter, false);
				}
			}
		} catch (Exception e) {
			WhisperLog.logError(TAG, "Error removing discovery listener", e);
		}
	}

	@Override
	public void refreshListener(@NonNull final DiscoveryListener listener) throws NotStartedException {
		platform.ensureStarted();
		if (listener == null) {
			throw new IllegalArgumentException("listener cannot be null.");
		}
		final Map<String, String> filter = filterByListener.get(listener);
		if (filter == null) {
			WhisperLog.logWarning(TAG, String.format("There is no filter set for listener %s", listener));
			return;
		}
		if(!shouldRefresh(listener)) {
			return;
		}

		ThreadUtils.executeOnMainThread(TAG+"_refresh", new Runnable() {
			@Override
			public void run() {
				WhisperLog.logDebug(TAG, String.format("refresh listener %s, with filter %s",
						listener, filter));
				ServiceConnector<RegistrarService.Iface, RegistrarService.Client> connector = null;
				try {
					connector = getRegistrarClient();
					boolean added =
					connector.getClient().refresh(filter, callbackHandler.getCallback());
					if (added) {
						synchronized (pendingRefreshes) {
							pendingRefreshes.add(new ListenerEntry(
							filter, listener));
							refreshStates.put(listener,
							RefreshState.REFRESH_STARTED);
						}
					}
				} catch (TException e) {
					WhisperLog.logError(TAG, "Exception when adding service filter:", e);
				} finally {
					if (connector != null) {
						connector.closeConnection();
					}
				}
			}
		});
	}

	@Override
	public List<DiscoveredDevice> getDeviceSerials() {
		List<DiscoveredDevice> devices = new ArrayList<>();
		for (DeviceServices dev : getDevices()) {
			DiscoveredDeviceImpl devInfo = new DiscoveredDeviceImpl(dev);
			if (StringUtils.isEmpty(devInfo.getIpAddress())) {
				ServiceConnector<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> connector = null;
				try {
					connector = getAuthDaemonConnection();
					AuthDaemonInternal.Iface authClient = connector.connectDefault();
					String serialNumber =
							authClient.getDeviceSerialNumberWithoutForceUpdateFor(dev
							.getDevice().getDeviceId());

					devInfo.setSerialNumber(serialNumber);
				} catch (TException e) {
					WhisperLog.logError(
							TAG, "Failure when communicating with AuthDaemonInternal service in core", e);
				} finally {
					if (connector != null) {
						connector.closeConnection();
					}
				}
			}
			devices.add(devInfo);
		}
		return devices;
	}

	/**
	 * Delegates to ServiceFilters.findAddedServices.
	 */
	@Override
	public List<ServiceDescriptor> mergeServices(List<ServiceDescriptor> s1, List<ServiceDescriptor> s2) {
		return ServiceFilters.findAddedServices(s1, s2);
	}

	@Override
	public List<ServiceDescriptor> filterServices(List<ServiceDescriptor> s1, List<ServiceDescriptor> s2) {
		// Delegates to ServiceFilters.subtractServices.
		return ServiceFilters.subtractServices(s1, s2);
	}
}
