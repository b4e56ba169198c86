/*
 * Keeps the discovery record of one device: its services keyed by sid, which explorers (keyed by
 * transport id) currently see it, and a separate Device per explorer holding the routes that
 * explorer found. evaluate folds a newly discovered route either into the shared device or, for
 * internet transports, into the explorer's own Device, and enableExplorer uses that result to move
 * the explorer up a priority list. buildRecord then makes a deep copy of the device whose "inet"
 * route is taken from the highest-priority explorer, and the getRecord variants strip or keep
 * routes by the transports of enabled explorers. Perf counters are logged whenever internet
 * explorers change.
 */
package discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import app.PlatformCoreManager;
import app.connect.DeviceUpdater;
import app.connect.StringUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.Endpoint;
import app.export.Publisher;

public class ServiceRecordManager {

  public final static String TAG = "DeviceServicesRecord";

  /**
   * matches is true when either DeviceUpdater call in evaluate returned true; isInetPath is true
   * when the route was applied to the explorer's own Device instead of the shared one.
   */
  public static class ValidityResult {
    public boolean matches;
    public boolean isInetPath;
    public ValidityResult(boolean m, boolean isInetPath) {
      this.matches = m;
      this.isInetPath = isInetPath;
    }
  }

  /**
   * Services of this device keyed by sid; a later service with the same sid replaces the earlier
   * one.
   */
  public final Map<String, Publisher> services;
  /**
   * Explorer transport id to enabled flag. Keys stay after disabling, so a key with a false value
   * means the explorer was seen but is now off.
   */
  public final Map<String, Boolean> enabledExplorers;
  /**
   * Per-explorer devices created on demand by getOrCreateDevice, holding the routes each explorer
   * reported.
   */
  public Map<String, Device> explorerDevices;
  /**
   * Explorer ids in preference order; the first one present in a given set wins in
   * firstPriorityIn.
   */
  public LinkedList<String> priorityList;

  public Device device;

  /**
   * True only for the explorer whose transport id is "tclocal" when asked about the "inet"
   * interface.
   */
  public static boolean isLocalInetExcluded(Explorer explorer, String explorerInterface) {
    return ("tclocal".equals(explorer.getTransportId()) &&
      "inet".equals(explorerInterface));
  }

  /**
   * Updates the current device from the new route. For internet routes, when a record
   * manager is given, the route is applied to the explorer's own device in that manager.
   *
   * @param explorer
   * @param newRoute
   * @return whether anything was updated, and whether the internet path was used.
   */
  public static ValidityResult evaluate(Explorer explorer, Device currentDevice, Device newRoute, ServiceRecordManager recordManager) {
    // Both flags stay false when either device is null.
    boolean route = false;
    boolean advertisesComplementary = false;
    boolean isAddedToInternet = false;

    if (newRoute == null || currentDevice == null) {
      return new ValidityResult(route, isAddedToInternet);
    }

    String mediumInterface = explorer.getTransport();

    // The device data is always merged into currentDevice, even when the route goes elsewhere
    // below.
    advertisesComplementary = DeviceUpdater.updateDevice(currentDevice, newRoute);
    // An "inet" route is kept in the explorer's own Device inside the record manager, so routes
    // from several internet explorers do not overwrite each other in the shared device.
    if (recordManager != null &&
        "inet".equals(mediumInterface)) {
      route = DeviceUpdater.updateDeviceRoute(recordManager.getOrCreateDevice(explorer.getTransportId()), newRoute, mediumInterface, true);
      isAddedToInternet = true;
    } else {
      route = DeviceUpdater.updateDeviceRoute(currentDevice, newRoute, mediumInterface, true);
    }
    boolean isAllowed = route || advertisesComplementary;
    return new ValidityResult(isAllowed, isAddedToInternet);
  }

  /**
   * With no record manager the route is always applied to existingDevice, never to a per-explorer
   * device.
   */
  public static boolean matches(Explorer explorer, Device existingDevice, Device newRoute) {
    return evaluate(explorer, existingDevice, newRoute, null).matches;
  }

  /**
   * Two endpoints count as the same when applying e2 reports no change. e1 is deep-copied so the
   * comparison leaves it untouched, and a null e1 equals a null e2 or an e2 that changes nothing
   * on a blank Endpoint.
   */
  public static boolean sameEndpoint(Endpoint e1, Endpoint e2) {
    if (e1 == null) {
      return (e2 == null || !DeviceUpdater.updateRoute(new Endpoint(), e2));
    }
    return !DeviceUpdater.updateRoute(e1.deepCopy(), e2);
  }

  public ServiceRecordManager(Device device) {
    this(device, null);
  }

  /**
   * The stored device is a copy with its routes cleared, so routes only come back through
   * explorers and evaluate. A null device leaves the field null.
   */
  public ServiceRecordManager(Device device, Publisher service) {

    if (device != null) {
      this.device = new Device(device);
      this.device.routes = null;
    }
    this.services = new HashMap<String, Publisher>();
    if (service != null) {
      services.put(service.getSid(), service);
    }
    enabledExplorers = new HashMap<String, Boolean>();
    explorerDevices = new HashMap<String, Device>();
    priorityList = new LinkedList<String>();
    resetPriorities();
  }

  /**
   * addFirst twice leaves the order mdns, then tclocal.
   */
  public final synchronized void resetPriorities() {
    priorityList.clear();
    priorityList.addFirst("tclocal");
    priorityList.addFirst("mdns");
  }

  /**
   * @return Returns whether any explorer is enabled
   */
  public synchronized boolean isAnyEnabled() {
    // Records for all local services is always enabled
    if (CymeRenUtil.isLocalDevice(device)) {
      // A record for the local device counts as enabled even when no explorer is.
      return true;
    }
    // check if any explorers are enabled;
    for (String key : enabledExplorers.keySet()) {
      if (enabledExplorers.get(key)) {
        return true;
      }
    }
    return false;
  }

  public synchronized boolean isExplorerEnabled(String mapper) {
    // An explorer that was never seen reads as disabled.
    return (enabledExplorers.containsKey(mapper) ? enabledExplorers.get(mapper) : false);
  }

  /**
   * Disables the explorer.
   * @param explorer
   * @return  True if the explorer was previously enabled and removed correctly.
   */
  public synchronized boolean disableExplorer(Explorer explorer) {
    // Explorers are identified by transport id throughout this class.
    String mapper = explorer.getTransportId();

    // Returns false without side effects when the explorer is unknown or already disabled.
    if (!enabledExplorers.containsKey(mapper) || !enabledExplorers.get(mapper)) {
      return false;
    }
    enabledExplorers.put(mapper, false);
    // The just-disabled explorer's inet endpoint becomes the reference, and every other explorer
    // whose inet endpoint differs from it is disabled too.
    if (explorerDevices.containsKey(mapper)) {
      disableUnmatched(explorerDevices.get(mapper));
    }
    return true;
  }

  /**
   * Disables all Explorers whose internet route differs from the one of the provided device
   * @param device
   */
  public synchronized void disableUnmatched(Device device) {
    // Nothing is disabled when this record has no device.
    if (this.device != null) {
      Endpoint endpoint = getRouteEndpoint(device, "inet");
      for (Map.Entry<String, Device> entry : explorerDevices.entrySet()) {
        if (!sameEndpoint(endpoint, getRouteEndpoint(entry.getValue(), "inet"))) {
          enabledExplorers.put(entry.getKey(), false);
        }
      }
    }
  }

  public synchronized boolean removeService(String serviceId) {
    if (services.containsKey(serviceId)) {
      services.remove(serviceId);
      return true;
    }
    return false;
  }

  /**
   * Unlike the constructor, stores the given device as is, with its routes.
   */
  public synchronized void setDevice(Device device) {
    this.device = device;
  }

  /**
   *
   * @param explorer
   * @param enabledVal
   * @return True if the enabled state changed.
   */
  public final synchronized boolean setExplorerEnabled(String explorer, Boolean enabledVal) {
    // enabledVal is unboxed for this comparison, so it must not be null. Setting the current value
    // again returns false and reports nothing.
    if (isExplorerEnabled(explorer) == enabledVal) {
      return false;
    }
    // Snapshot of the internet explorers before the change, compared by size afterwards.
    Set<String> oldExplorers = getExplorersFor("inet");

    enabledExplorers.put(explorer, enabledVal);
    try {
      // Report perf events for internet explorers
      if (enabledVal && getExplorerInterfaces(explorer).contains("inet")) {
        reportExplorerEnabled(explorer);
      }
      SortedSet<String> explorers = getExplorersFor("inet");
      // Example: enabling inet explorer "x" while none were enabled turns the size 0 into 1 and
      // logs the key "INET_EXPLORERS_x_0".
      if (oldExplorers.size() != explorers.size()) {
        reportExplorersChanged(explorers);
      }
    } catch (Exception e) {
      // Reporting failures are logged and swallowed, so the state change still stands and true is
      // returned.
      WhisperLog.logWarning(TAG, "Caught error when generating ", e);
    }
    return true;
  }

  /**
   * Enables the explorer and applies the device it found.
   * @param explorer
   * @param explorerDevice
   */
  public synchronized boolean enableExplorer(Explorer explorer, Device explorerDevice) {

    boolean result = setExplorerEnabled(explorer.getTransportId(), true);

    // Passing this record manager sends an internet route into the explorer's own Device.
    ValidityResult validity = ServiceRecordManager.evaluate(explorer, device, explorerDevice,
        this);

    // Promote the explorer that provided the internet route
    if (result &&
        validity.isInetPath &&
        !ServiceRecordManager.isLocalInetExcluded(explorer, "inet")) {
      promotePriority(explorer.getTransportId());
    }
    // True when the enabled state changed or the new route updated anything.
    return result || validity.matches;
  }

  public synchronized boolean addService(Publisher service) {
    String sid = service.getSid();
    // Replace a stored service only if it differs
    if (services.containsKey(sid)) {
      if (!services.get(sid).equals(service)) {
        services.put(sid, service);
        return true;
      }
    } else {
      services.put(sid, service);
      return true;
    }
    return false;
  }

  /**
   * Logs a counter of 1 under "INET_DISCOVERY_" plus the explorer id.
   */
  public final void reportExplorerEnabled(String explorer) {
    WhisperLog.logPerfEvent(null, discoveryKey(explorer),
        WhisperLog.LogHandler.PerfEventType.COUNTER, (double) 1);
  }

  public final void reportExplorersChanged(SortedSet<String> explorers) {
    WhisperLog.logPerfEvent(null, explorerSetKey(explorers),
        WhisperLog.LogHandler.PerfEventType.COUNTER ,(double) 1);
  }

  public synchronized boolean containsService(String sid) {
    if (StringUtils.isEmpty(sid)) {
      return false;
    }
    return services.containsKey(sid);
  }

  /**
   * The service is found only when isAnyEnabled equals includeLocal exactly: includeLocal false
   * finds it only while no explorer is enabled on a non-local device, and includeLocal true only
   * while one is enabled or the device is local.
   */
  public synchronized boolean containsServiceIfActive(boolean includeLocal, String sid) {
    if (StringUtils.isEmpty(sid)) {
      return false;
    }
    return services.containsKey(sid) && isAnyEnabled() == includeLocal;
  }

  /**
   * The explorer is looked up in the platform instance; an unknown id yields an empty immutable
   * list, otherwise a one-element list holding its transport.
   */
  public final List<String> getExplorerInterfaces(String explorerTransportId) {

    Explorer ex = getContext().getExplorer(explorerTransportId);
    if (ex == null) {
      return Collections.emptyList();
    }

    List<String> transports = new ArrayList<String>();
    transports.add(ex.getTransport());
    return transports;
  }

  /**
   * Returns a new list, so callers may change it without touching the map.
   */
  public synchronized List<Publisher> getServices() {
    List<Publisher> services = new ArrayList<Publisher>();
    services.addAll(this.services.values());
    return services;
  }

  /**
   * Same exact-match rule on isAnyEnabled as containsServiceIfActive.
   */
  public synchronized Publisher getServiceIfActive(boolean includeLocal, String sid) {
    if (isAnyEnabled() != includeLocal) {
      return null;
    }
    return services.get(sid);
  }

  public synchronized Publisher getService(String sid) {
    return services.get(sid);
  }

  /**
   * A mismatch between isAnyEnabled and includeLocal yields an empty list.
   */
  public synchronized List<Publisher> getFilteredServices(boolean includeLocal) {
    List<Publisher> filteredServices = new ArrayList<Publisher>();
    if (isAnyEnabled() != includeLocal) {
      return filteredServices;
    }

    // For the local device only services that pass both CymeRenUtil checks are returned; a remote
    // device returns all of its services.
    if (CymeRenUtil.isLocalDevice(device)) {
      // Filter and return only regular service types
      for (Publisher service : services.values()) {
        if (CymeRenUtil.isRegularService(service) &&
          CymeRenUtil.isOtherServiceType(service.getServiceType())) {
          filteredServices.add(service);
        }
      }
      return filteredServices;
    }
    filteredServices.addAll(services.values());
    return filteredServices;
  }

  public PlatformCoreManager getContext() {
    return PlatformCoreManager.getInstance2();
  }

  /**
   * Builds the metric name from the sorted explorer ids, each followed by "_", then a
   * dot-separated index list. An empty set gives "INET_EXPLORERS_NONENONE".
   */
  public String explorerSetKey(SortedSet<String> explorers) {
    StringBuilder ids = new StringBuilder();
    if (explorers.size() == 0) {
      ids.append("NONE");
    } else {
      for (String explorer : explorers) {
        ids.append(explorer);
        ids.append("_");
      }
    }
    StringBuilder orderings = new StringBuilder();
    if (explorers.size() == 0) {
      orderings.append("NONE");
    } else {
      Endpoint[] endpoints = new Endpoint[explorers.size()];
      int i = 0;
      for (String explorer : explorers) {
        // getOrCreateDevice adds an empty device for an explorer that has none, so its endpoint is
        // null.
        Device device = getOrCreateDevice(explorer);
        endpoints[i++] = getRouteEndpoint(device, "inet");
      }
      int[] ordering = new int[explorers.size()];
      for (int j = 0; j < ordering.length; ++j) {
        ordering[j] = j;
        boolean found = false;
        // ordering[j] becomes the first earlier index whose endpoint differs from j's, or j
        // itself. Example: a and b with different inet endpoints give "a_b_0.0", with equal
        // endpoints "a_b_0.1".
        for (int k = 0; k < j && !found; ++k) {
          if (!sameEndpoint(endpoints[j], endpoints[k])) {
            ordering[j] = k;
            found = true;
          }
        }
        if (j != 0) {
          orderings.append(".");
        }
        orderings.append(ordering[j]);
      }
    }
    return String.format("%s%s%s", "INET_EXPLORERS_", ids, orderings);
  }

  public String discoveryKey(String name) {
    return String.format("%s%s", "INET_DISCOVERY_", name);
  }

  /**
   * The created device is stored, so later calls for the same mapper return and update the same
   * instance.
   */
  public final synchronized Device getOrCreateDevice(String mapper) {
    Device device = explorerDevices.get(mapper);
    if (device == null) {
      device = new Device();
      explorerDevices.put(mapper, device);
    }
    return device;
  }

  public final synchronized void promotePriority(String mapper) {
    // An id that is not already in the list is ignored rather than appended.
    if (priorityList.remove(mapper)) {
      // add the mapper preference key to the front of the list
      priorityList.addFirst(mapper);
    }
  }

  /**
   * Returns null when no name in the set appears in the priority list.
   */
  public final synchronized String firstPriorityIn(Set<String> map) {
    for (String name : priorityList) {
      if (map.contains(name)) {
        return name;
      }
    }
    return null;
  }

  /**
   * Returns the transports of the enabled explorers, not their ids; these match route keys.
   */
  public final Set<String> getEnabledExplorers() {
    Set<String> explorers = new HashSet<String>();
    for (String name : enabledExplorers.keySet()) {
      if (enabledExplorers.get(name)) {
        List<String> interfaces = getExplorerInterfaces(name);
        explorers.addAll(interfaces);
      }
    }
    return explorers;
  }

  /**
   * Returns the ids of enabled explorers whose transport equals the argument; the TreeSet keeps
   * them sorted so explorerSetKey is deterministic.
   */
  public final SortedSet<String> getExplorersFor(String inet) {
    Set<String> enabledExplorers = getEnabledExplorerNames();
    TreeSet<String> explorers = new TreeSet<String>();
    for (String explorer : enabledExplorers) {
      if (getExplorerInterfaces(explorer).contains(inet)) {
        explorers.add(explorer);
      }
    }
    return explorers;
  }

  public final Set<String> getEnabledExplorerNames() {
    Set<String> eex = new HashSet<String>(enabledExplorers.keySet().size());
    for (String key : enabledExplorers.keySet()) {
      if (enabledExplorers.get(key)) {
        eex.add(key);
      }
    }
    return eex;
  }

  /**
   * Returns the record of the device. When any explorer is enabled, the routes of the
   * enabled explorers are removed from it.
   *
   * @return
   */
  public synchronized Device getRecord() {
    Device record = buildRecord();
    if (!isAnyEnabled()) {
      return record;
    }
    return removeEnabledRoutes(record);
  }

  /**
   * Keeps only routes whose key is the transport of an enabled explorer, changing the given device
   * in place. A device with no routes is logged and returned unchanged.
   */
  public final Device filterRoutes(Device device) {
    if (device.getRoutesSize() == 0) {
      WhisperLog.logDebug(TAG, CymeRenUtil.describeDevice(this.device) + " is enabled but it does not have any routes.");
      return device;
    }
    Map<String, Endpoint> routes = device.getRoutes();
    Set<String> enabledExplorers = getEnabledExplorers();

    Iterator<Map.Entry<String, Endpoint>> iterator = routes.entrySet().iterator();
    while (iterator.hasNext()) {
      if (!enabledExplorers.contains(iterator.next().getKey())) {
        iterator.remove();
      }
    }
    return device;
  }

  /**
   * Changes the given device in place, removing each enabled transport from its routes.
   */
  public final Device removeEnabledRoutes(Device device) {
    for (String mapper : getEnabledExplorers()) {
      device.getRoutes().remove(mapper);
    }
    return device;
  }

  /**
   * Convenient method to fetch an route endpoint.
   * @param device - device
   * @param transport - transport
   * @return
   */
  public final Endpoint getRouteEndpoint(Device device, String transport) {
    // A null device, null routes or empty routes all yield null.
    if (device == null ||
      device.routes == null ||
      device.routes.size() == 0) {
      return null;
    }
    return device.routes.get(transport);
  }

  /**
   * Routes reported by an explorer are stored under the explorer's id, one per explorer, so with
   * several routes the last one iterated wins. The device's own routes are added last and replace
   * any entry with the same key.
   */
  public synchronized Device buildFullRecord() {
    Device recordSnapshot = this.device.deepCopy();
    Map<String, Endpoint> routes = new HashMap<String, Endpoint>();

    for (Map.Entry<String, Device> exp : explorerDevices.entrySet()) {
      Map<String, Endpoint> localRoutes = exp.getValue().getRoutes();
      if (localRoutes != null) {
        for (Map.Entry<String, Endpoint> entry : localRoutes.entrySet()) {
          routes.put(exp.getKey(), entry.getValue());
        }
      }
    }

    Map<String, Endpoint> deviceRoutes = this.device.getRoutes();
    if (deviceRoutes != null) {
      for (Map.Entry<String, Endpoint> entry : deviceRoutes.entrySet()) {
        routes.put(entry.getKey(), entry.getValue());
      }
    }
    recordSnapshot.setRoutes(routes);
    return recordSnapshot;
  }

  /**
   * Returns the route-filtered record when includeAllRoutes is set and an explorer is enabled, the
   * unfiltered record when includeAllRoutes is false, and null when it is set but nothing is
   * enabled.
   */
  public synchronized Device getRecordFiltered(boolean includeAllRoutes) {
    Device record = buildRecord();
    if (isAnyEnabled() &&
        includeAllRoutes) {
      return filterRoutes(record);
    } else if (!includeAllRoutes) {
      return record;
    }
    return null;
  }

  public synchronized Device getRecordSnapshot() {
    return buildRecord();
  }

  /**
   * Works on a deep copy, so later route filtering does not change the stored device.
   */
  public final synchronized Device buildRecord() {
    Device recordSnapshot = this.device.deepCopy();
    // Prefers the highest-priority enabled explorer and falls back to the highest-priority known
    // one even if disabled. Example: with mdns disabled and tclocal enabled, tclocal supplies the
    // route; with both disabled, mdns does.
    String mapper = firstPriorityIn(getEnabledExplorerNames());
    if (mapper == null) {
      mapper = firstPriorityIn(enabledExplorers.keySet());
    }
    if (mapper != null) {
      // The "inet" entry is written even when that explorer has no inet endpoint, in which case
      // its value is null.
      recordSnapshot.putToRoutes("inet",
        getRouteEndpoint(getOrCreateDevice(mapper), "inet"));
    }
    return recordSnapshot;
  }

}
