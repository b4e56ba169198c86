/*
 * Keeps a table of discovered devices with their routes and published services. It merges explorer
 * reports into that table and tells an EndpointDiscoveryService listener what changed, as lists of
 * MergeResult. Explorers feed mergeRoute(s) and removeRoute(s). Network events, stop and a change
 * of the local account strip whole transports from every device. DiscoveryManager holds its own
 * lock while it calls into DiscoveryDatabase, which guards its entries map with two further locks;
 * in every shown path, onExplorersUpdated runs while the manager lock is held. MergeHelper holds
 * the field-by-field comparison rules, and MergeResult carries one device's found, lost and
 * changed services, changed route names and a snapshot of the device.
 */
package discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.PlatformCoreManager;
import app.connect.NetworkStateSnapshot;
import app.connect.StringUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Capabilities;
import app.export.Device;
import app.export.DeviceExtendedInfo;
import app.export.DeviceServices;
import app.export.Endpoint;
import app.export.Publisher;

public class DiscoveryManager {
   public static final String TAG = "DiscoveryManager2";
   public static final boolean DEBUG = false;
   /**
    * The device table; every shown read or change of routes and services goes through it.
    */
   public final DiscoveryManager.DiscoveryDatabase database = new DiscoveryManager.DiscoveryDatabase();
   /**
    * Receives the local device on start and refresh, and each non-empty batch of MergeResult
    * changes.
    */
   public final EndpointDiscoveryService listener;
   /**
    * Transports currently suppressed: notifyChanges strips their routes, and merge and remove
    * calls from explorers on them are ignored. An empty list means every transport is accepted.
    */
   public List<String> activeTransports = new ArrayList();
   /**
    * Held across each database change and its listener call, so one batch of changes is not
    * interleaved with another; also guards activeTransports.
    */
   public final Object lock = new Object();
   /**
    * Account of the local device as last read by start or refresh, which refresh compares against
    * to detect an account change.
    */
   public String lastSerial = null;

   public DiscoveryManager(EndpointDiscoveryService listener) {
      this.listener = listener;
   }

   /**
    * Drops the device with this uuid together with all its routes and services; the listener hears
    * of it only if the uuid was stored.
    */
   public void removeUuid(String uuid) {
      synchronized(this.lock) {
         DiscoveryManager.MergeResult mr = this.database.removeService(uuid);
         if(mr != null) {
            List<DiscoveryManager.MergeResult> result = new ArrayList();
            result.add(mr);
            this.listener.onExplorersUpdated(result);
         }

      }
   }

   /**
    * Suppresses both inet and cloud and strips those routes from every stored device at once;
    * routes of other transports remain.
    */
   public void stop() {
      WhisperLog.logInfo("DiscoveryManager2", "stop");
      synchronized(this.lock) {
         this.activeTransports.clear();
         this.activeTransports.add("inet");
         this.activeTransports.add("cloud");
         this.notifyChanges();
      }
   }

   /**
    * Clearing activeTransports lifts every suppression but sends no notification and restores no
    * stripped routes.
    */
   public void start() {
      Device device = CymeRenUtil.getLocalDevice(false);
      this.listener.setLocalDevice(device);
      this.lastSerial = device.getAccount();
      synchronized(this.lock) {
         this.activeTransports.clear();
      }
   }

   /**
    * Acts only when the local account differs from the one seen last; otherwise it just re-reads
    * the local device.
    */
   public void refresh() {
      String currentSerial = this.lastSerial;
      Device device = CymeRenUtil.getLocalDevice(false);
      this.lastSerial = device.getAccount();
      // Example: lastSerial "a" and a new account "b" enter the block. lastSerial is already "b"
      // by then, so a second refresh with "b" does nothing.
      if(!StringUtils.equalsEmptyAware(currentSerial, this.lastSerial)) {
         PlatformCoreManager pcm = PlatformCoreManager.getExistingInstance();
         // Only the first explorer whose transport id is tcomm has its cache cleared.
         Iterator<Explorer> explorers = pcm.getExplorers().iterator();
         Explorer tcommExplorer = null;

         while(explorers.hasNext()) {
            Explorer explorer = explorers.next();
            if("tcomm".equals(explorer.getTransportId())) {
               tcommExplorer = explorer;
               break;
            }
         }

         if(tcommExplorer != null) {
            tcommExplorer.clearCache();
         }

         synchronized(this.lock) {
            this.listener.setLocalDevice(device);
            // clearCloudRoutes yields one result per stored device, so the listener is called
            // whenever the table is non-empty, even if no device had a cloud route.
            List<DiscoveryManager.MergeResult> changes = this.database.clearCloudRoutes();
            if(!changes.isEmpty()) {
               this.listener.onExplorersUpdated(changes);
            }
         }
      }

   }

   /**
    * Recomputes suppression from scratch on each event, then strips any suppressed routes.
    */
   public void onNetworkEvent(NetworkStateSnapshot state) {
      WhisperLog.logDebug("DiscoveryManager2", "onNetworkEvent: " + state);
      synchronized(this.lock) {
         this.activeTransports.clear();
         // When isWifiEthMobile is false, both inet and cloud are suppressed. When only isWifiEth
         // is false, just inet is. When both are true, the list stays empty and nothing is
         // stripped.
         if(!state.isWifiEthMobile()) {
            this.activeTransports.add("inet");
            this.activeTransports.add("cloud");
         } else if(!state.isWifiEth()) {
            this.activeTransports.add("inet");
         }

         this.notifyChanges();
      }
   }

   /**
    * Exposes the manager lock so callers can group several calls under the same exclusion these
    * methods use.
    */
   public Object getLock() {
      return this.lock;
   }

   /**
    * Each returned DeviceServices holds a device copy and only the publisher for serviceName.
    */
   public List<DeviceServices> getRoutes(String serviceName) {
      synchronized(this.lock) {
         return this.database.findRoutes(serviceName);
      }
   }

   /**
    * Takes no manager lock; the database reads under its routeLock alone and returns a copy, or
    * null for an unknown uuid.
    */
   public Device getDevice(String uuid) {
      return this.database.getDeviceByUuid(uuid);
   }

   /**
    * Removes the suppressed transports from every device and forwards any resulting changes. Both
    * shown callers hold lock, which also guards activeTransports here.
    */
   public final void notifyChanges() {
      if(!this.activeTransports.isEmpty()) {
         List changes = this.database.removeNamedRoutes(this.activeTransports);
         if(!changes.isEmpty()) {
            this.listener.onExplorersUpdated(changes);
         }
      }

   }

   /**
    * Wraps a single route so it goes through the same suppression check and batch notification as
    * removeRoutes.
    */
   public void removeRoute(Explorer explorer, DeviceServices route) {
      ArrayList routes = new ArrayList();
      routes.add(route);
      this.removeRoutes(explorer, routes);
   }

   public void removeRoutes(Explorer explorer, List<DeviceServices> routes) {
      synchronized(this.lock) {
         // Reports from a suppressed transport are dropped without touching the table. The check
         // uses getTransport, while refresh matches explorers on getTransportId.
         if(this.activeTransports.contains(explorer.getTransport())) {
            return;
         } else {
            // A route is removed only when the stored route for this transport matches the
            // reported one.
            List changes = this.database.removeRoutes(explorer, routes);
            if(!changes.isEmpty()) {
               this.listener.onExplorersUpdated(changes);
            }

         }
      }
   }

   /**
    * Wraps a single route so it goes through the same suppression check and batch notification as
    * mergeRoutes.
    */
   public void mergeRoute(Explorer explorer, DeviceServices route) {
      ArrayList routes = new ArrayList();
      routes.add(route);
      this.mergeRoutes(explorer, routes);
   }

   public void mergeRoutes(Explorer explorer, List<DeviceServices> routes) {
      synchronized(this.lock) {
         if(this.activeTransports.contains(explorer.getTransport())) {
            return;
         } else {
            // A device whose merge changed nothing returns null from the database and is left out
            // of the batch.
            List changes = this.database.mergeRoutes(explorer, routes);
            if(!changes.isEmpty()) {
               this.listener.onExplorersUpdated(changes);
            }

         }
      }
   }

   /**
    * Stateless comparison and copy rules shared by the DiscoveryDatabase merges.
    */
   public static class MergeHelper {
      /**
       * Keys publishers by getKey, keeping only those CymeRenUtil.isRankAtMost accepts for rank;
       * with duplicate keys, the later publisher in the list wins.
       */
      public static Map<String, Publisher> indexServices(List<Publisher> list, int rank) {
         Map<String, Publisher> index = new HashMap();
         Iterator<Publisher> services = list.iterator();

         while(services.hasNext()) {
            Publisher ds = services.next();
            if(CymeRenUtil.isRankAtMost(ds, rank)) {
               index.put(ds.getKey(), ds);
            }
         }

         return index;
      }

      /**
       * Diffs two service maps into mResult; either map may be null and then counts as empty.
       * Example: old {a, b} and new {b, c} give added {c} and removed {a}, and b goes into changed
       * only if its rank, weight or address differs.
       */
      public static void notifyServices(Map<String, Publisher> oldServices, Map<String, Publisher> newServices, DiscoveryManager.MergeResult mResult) {
         Map<String, Publisher> lost = new HashMap();
         Map<String, Publisher> found = new HashMap();
         Map<String, Publisher> changedServices = new HashMap();
         if(oldServices != null) {
            lost.putAll(oldServices);
         }

         if(newServices != null) {
            found.putAll(newServices);
         }

         // found starts as all new services; removing every old key leaves only the newly found
         // ones.
         if(oldServices != null) {
            Iterator<String> oldKeys = oldServices.keySet().iterator();

            while(oldKeys.hasNext()) {
               found.remove(oldKeys.next());
            }
         }

         if(newServices != null) {
            Iterator<Map.Entry<String, Publisher>> newEntries = newServices.entrySet().iterator();

            while(newEntries.hasNext()) {
               Map.Entry<String, Publisher> e = newEntries.next();
               String key = e.getKey();
               // Removing each matched key from lost leaves only the services absent from the new
               // map.
               Publisher old = lost.remove(key);
               if(old != null) {
                  Publisher updated = e.getValue();
                  // Addresses are compared with equalsEmptyAware, while rank and weight must be
                  // exactly equal; no other Publisher field is compared.
                  if(updated.getRank() == old.getRank() && updated.getWeight() == old.getWeight() && StringUtils.equalsEmptyAware(updated.getAddress(), old.getAddress())) {
                     continue;
                  }

                  WhisperLog.logInfo("DiscoveryManager2", "service changed; old=" + old + " new=" + updated);
                  changedServices.put(key, updated);
               }
            }
         }

         // Each map is set only when non-empty, so an unchanged category stays null and hasChanges
         // does not count it.
         if(!found.isEmpty()) {
            mResult.added = found;
         }

         if(!lost.isEmpty()) {
            mResult.removed = lost;
         }

         if(!changedServices.isEmpty()) {
            mResult.changed = changedServices;
         }
      }

      /**
       * For the inet transport, the route's address is cleared and the route marked updated;
       * routes of any other transport pass unchanged.
       */
      public static void applyInet(Endpoint route, String transportId) {
         if(transportId.equals("inet")) {
            route.setAddress("");
            route.markUpdated();
         }

      }

      /**
       * Returns true when the route for transportId was added or any of its fields changed.
       * updatedDevice must carry a route for transportId.
       */
      public static boolean mergeRoute(Device newDevice, Device updatedDevice, String transportId) {
         if(newDevice.getRoutes() != null && newDevice.getRoutes().containsKey(transportId)) {
            return mergeRouteInfo(newDevice.routes.get(transportId), updatedDevice.routes.get(transportId));
         }

         // A route new to this device is stored as a copy with the inet rule applied, and always
         // counts as a change.
         Endpoint route = updatedDevice.routes.get(transportId).copy();
         applyInet(route, transportId);
         newDevice.putRoute(transportId, route);
         return true;
      }

      /**
       * Copies identity, flags and version from source to target, giving target a copy of the
       * extended info or a fresh empty one; routes are not copied.
       */
      public static void copyDevice(Device sourceDevice, Device targetDevice) {
         targetDevice.setUuid(sourceDevice.getUuid());
         targetDevice.setName(sourceDevice.getName());
         targetDevice.setAccount(sourceDevice.getAccount());
         targetDevice.setModel(sourceDevice.getModel());
         targetDevice.setSerial(sourceDevice.getSerial());
         targetDevice.setFlags(sourceDevice.getFlags());
         targetDevice.setVersion(sourceDevice.getVersion());
         if(sourceDevice.getExtInfo() != null) {
            targetDevice.setExtInfo(sourceDevice.getExtInfo().copy());
         } else {
            targetDevice.setExtInfo(new DeviceExtendedInfo());
         }

      }

      /**
       * Fills targetDevice from the stored newDevice and the reported updatedDevice, and returns
       * true if any field took the updated value. Strings other than account change only to a
       * non-empty new value; flags and version change only to a non-zero one. Example: a stored
       * name "A" with a reported "" stays "A", while a reported "B" gives "B" and a true result.
       */
      public static boolean mergeDevice(Device newDevice, Device updatedDevice, Device targetDevice) {
         // Index 0 keeps the existing device's value, index 1 takes the updated one.
         Device[] candidates = new Device[]{newDevice, updatedDevice};
         // The uuid always comes from the report.
         targetDevice.setUuid(updatedDevice.getUuid());
         int i = isChanged(newDevice.getName(), updatedDevice.getName())?1:0;
         targetDevice.setName(candidates[i].getName());
         // Account is compared with equalsEmptyAware rather than isChanged, so unlike the other
         // strings an empty reported account is not ignored. DiscoveryDatabase.mergeRoute then
         // drops cloud routes when the merged account is null.
         int j = StringUtils.equalsEmptyAware(newDevice.getAccount(), updatedDevice.getAccount())?0:1;
         targetDevice.setAccount(candidates[j].getAccount());
         int k = isChanged(newDevice.getModel(), updatedDevice.getModel())?1:0;
         targetDevice.setModel(candidates[k].getModel());
         int l = isChanged(newDevice.getSerial(), updatedDevice.getSerial())?1:0;
         targetDevice.setSerial(candidates[l].getSerial());
         int m = isSetAndDiff(newDevice.getFlags(), updatedDevice.getFlags())?1:0;
         targetDevice.setFlags(candidates[m].getFlags());
         int n = isSetAndDiff(newDevice.getVersion(), updatedDevice.getVersion())?1:0;
         targetDevice.setVersion(candidates[n].getVersion());
         // The extended info starts from the stored device's copy, so mergeNet only overlays the
         // reported values on it.
         targetDevice.setExtInfo(newDevice.getExtInfo().copy());
         boolean o = mergeNet(targetDevice, updatedDevice);
         // Each index is 0 or 1, so the OR is non-zero exactly when some field took the updated
         // value or mergeNet reported a change.
         return ((o?1:0) | i | j | k | l | m | n) != 0;
      }

      /**
       * Gives the same result as hasSerial, including stripping the tcommDeviceSerial attribute
       * from the device.
       */
      public static boolean hasSerialCheck(Device device) {
         return hasSerial(device);
      }

      // Removes the tcomm serial attribute and reports whether it was set.
      public static boolean hasSerial(Device d) {
         // A missing extended info, capabilities or attribute map leaves the result false and the
         // device untouched.
         boolean b = false;
         DeviceExtendedInfo ext = d.getExtInfo();
         if(ext != null) {
            Capabilities caps = ext.getCapabilities();
            if(caps != null) {
               Map<String, String> attrs = caps.getAttributes();
               if(attrs != null) {
                  // remove both reads and deletes the attribute, so a second call on the same
                  // device returns false.
                  String val = attrs.remove("tcommDeviceSerial");
                  b = !StringUtils.isEmpty(val);
               }
            }
         }

         return b;
      }

      /**
       * True only when newValue is non-empty and differs from oldValue. Example: ("A","B") is
       * true, (null,"B") is true, ("A","") is false.
       */
      public static boolean isChanged(String oldValue, String newValue) {
         return !StringUtils.isEmpty(newValue)?!StringUtils.equalsEmptyAware(oldValue, newValue):false;
      }

      /**
       * A zero newValue means not set and never counts as a change. Example: (3,5) is true, (3,0)
       * is false, (0,5) is true.
       */
      public static boolean isSetAndDiff(int oldValue, int newValue) {
         return newValue != 0?oldValue != newValue:false;
      }

      /**
       * Overlays newInfo onto origInfo in place and reports whether anything moved. A null address
       * or id in newInfo keeps the old value, while rank and weight are copied whenever they
       * differ.
       */
      public static boolean mergeRouteInfo(Endpoint origInfo, Endpoint newInfo) {
         boolean result = false;
         if(newInfo.address != null && !newInfo.address.equals(origInfo.address)) {
            origInfo.address = newInfo.address;
            result = true;
         }

         if(newInfo.id != null && !newInfo.id.equals(origInfo.id)) {
            origInfo.id = newInfo.id;
            result = true;
         }

         if(newInfo.getRank() != origInfo.getRank()) {
            origInfo.setRank(newInfo.getRank());
            result = true;
         }

         if(newInfo.getWeight() != origInfo.getWeight()) {
            origInfo.setWeight(newInfo.getWeight());
            result = true;
         }

         return result;
      }

      /**
       * Merges the reported extended info into target's and returns whether anything changed.
       */
      public static boolean mergeNet(Device target, Device newDevice) {
         boolean changed = false;
         // A target with no extended info takes a copy of the report's whole and counts as
         // changed; if the report has none either, target gets an empty one.
         if(target.getExtInfo() == null) {
            if(newDevice.getExtInfo() != null) {
               target.setExtInfo(newDevice.getExtInfo().copy());
               changed = true;
               return changed;
            }

            target.setExtInfo(new DeviceExtendedInfo());
         }

         // A report without extended info has nothing to merge.
         if(newDevice.getExtInfo() == null) {
            return false;
         } else {
            DeviceExtendedInfo targetExtInfo = target.getExtInfo();
            DeviceExtendedInfo updatedExtInfo = newDevice.getExtInfo();
            // Each text field follows isChanged, so an empty reported value never erases a stored
            // one.
            if(isChanged(targetExtInfo.getGroup(), updatedExtInfo.getGroup())) {
               targetExtInfo.setGroup(updatedExtInfo.getGroup());
               changed = true;
            }

            if(isChanged(targetExtInfo.getDescription(), updatedExtInfo.getDescription())) {
               targetExtInfo.setDescription(updatedExtInfo.getDescription());
               changed = true;
            }

            if(isChanged(targetExtInfo.getManufacturer(), updatedExtInfo.getManufacturer())) {
               targetExtInfo.setManufacturer(updatedExtInfo.getManufacturer());
               changed = true;
            }

            if(isChanged(targetExtInfo.getSerialNum(), updatedExtInfo.getSerialNum())) {
               targetExtInfo.setSerialNum(updatedExtInfo.getSerialNum());
               changed = true;
            }

            if(isChanged(targetExtInfo.getModelNum(), updatedExtInfo.getModelNum())) {
               targetExtInfo.setModelNum(updatedExtInfo.getModelNum());
               changed = true;
            }

            if(isChanged(targetExtInfo.getFriendly(), updatedExtInfo.getFriendly())) {
               targetExtInfo.setFriendly(updatedExtInfo.getFriendly());
               changed = true;
            }

            // Capabilities are merged last, and their result is OR-ed in so any earlier change is
            // kept.
            changed |= mergeDetails(targetExtInfo, updatedExtInfo);
            return changed;
         }
      }

      /**
       * Merges capability attributes and returns whether the target changed. Keys found only in
       * the target stay, and empty reported values do not erase stored ones.
       */
      public static boolean mergeDetails(DeviceExtendedInfo targetExtInfo, DeviceExtendedInfo updatedExtInfo) {
         boolean changed = false;
         Capabilities updatedCaps = updatedExtInfo.getCapabilities();
         Map<String, String> updated = null;
         if(updatedCaps != null) {
            updated = updatedCaps.getAttributes();
         }

         // A report with no attributes changes nothing.
         if(updated != null && !updated.isEmpty()) {
            Capabilities targetCaps = targetExtInfo.getCapabilities();
            Map<String, String> targetAttrs = null;
            if(targetCaps != null) {
               targetAttrs = targetCaps.getAttributes();
            }

            // If the target has no attributes, the reported Capabilities object itself is set on
            // the target and always counts as a change.
            if(targetAttrs != null && !targetAttrs.isEmpty()) {
               Iterator<String> keys = updated.keySet().iterator();

               while(keys.hasNext()) {
                  String key = keys.next();
                  String valUpdated = updated.get(key);
                  if(isChanged(targetAttrs.get(key), valUpdated)) {
                     // targetCaps is non-null here because targetAttrs, which is non-empty, came
                     // from it.
                     targetCaps.putAttribute(key, valUpdated);
                     changed = true;
                  }
               }

               return changed;
            } else {
               targetExtInfo.setCapabilities(updatedCaps);
               return true;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Change record for one device, handed to the listener. Fields stay null until something
    * changes, which is what hasChanges tests, and the getters turn null into empty collections.
    */
   public static class MergeResult {
      /**
       * Set when the device's own fields changed, or when the device was added, removed or reset
       * as a whole.
       */
      public boolean deviceChanged;
      /**
       * Snapshot of the device and its current publishers after the change; toString needs it and
       * its device to be set.
       */
      public DeviceServices routeSet;
      /**
       * Transports whose route was added, removed or changed; created on the first
       * addRouteNameList call.
       */
      public List<String> routeNames = null;
      public Map<String, Publisher> added = null;
      public Map<String, Publisher> changed = null;
      public Map<String, Publisher> removed = null;

      /**
       * Creates the list lazily, so a null routeNames means no route changed; duplicate names are
       * kept.
       */
      public final void addRouteNameList(String name) {
         if(this.routeNames == null) {
            this.routeNames = new ArrayList();
         }

         this.routeNames.add(name);
      }

      public boolean isDeviceChanged() {
         return this.deviceChanged;
      }

      /**
       * DiscoveryDatabase.mergeRoute relies on this to decide whether to store the merged entry
       * and return it.
       */
      public boolean hasChanges() {
         return this.added != null || this.removed != null || this.deviceChanged || this.routeNames != null || this.changed != null;
      }

      public Map<String, Publisher> getChangedServices() {
         return this.changed == null?Collections.emptyMap():this.changed;
      }

      public Map<String, Publisher> getFoundServices() {
         return this.added == null?Collections.emptyMap():this.added;
      }

      public Map<String, Publisher> getLostServices() {
         return this.removed == null?Collections.emptyMap():this.removed;
      }

      public List<String> getRouteNames() {
         return this.routeNames == null?Collections.emptyList():this.routeNames;
      }

      public DeviceServices getRouteSetValue() {
         return this.routeSet;
      }

      @Override
      public String toString() {
         // Builds a one-line summary for logs.
         StringBuffer buf = new StringBuffer("MergeResult");
         buf.append(" uuid=");
         buf.append(this.routeSet.getDevice().getUuid());
         buf.append(" acct=");
         buf.append(this.routeSet.getDevice().getAccount());
         buf.append(" deviceChanged=");
         buf.append(this.deviceChanged);
         buf.append(" routesChanged=");
         buf.append(this.getRouteNames());
         buf.append(" svcFound=");
         buf.append(this.getFoundServices().keySet());
         buf.append(" svcLost=");
         buf.append(this.getLostServices().keySet());
         buf.append(" svcs=[");
         // Only sizes are compared; when they match, the publisher list is taken to repeat
         // svcFound and a placeholder is printed instead.
         if(this.getFoundServices().size() == this.routeSet.getPublishers().size()) {
            buf.append("<same_as_found>]");
         } else {
            Iterator publishers = this.routeSet.getPublishers().iterator();

            while(publishers.hasNext()) {
               Publisher d = (Publisher)publishers.next();
               buf.append(d.getKey());
               buf.append(" ");
            }

            buf.append("]");
         }

         buf.append(" svcChanged=").append(this.getChangedServices().keySet());
         return buf.toString();
      }
   }

   /**
    * Device table keyed by uuid, each entry holding the device with its routes and its service
    * map. lock serialises whole operations and routeLock guards access to the map. Every nested
    * use takes lock before routeLock, and getDeviceByUuid takes routeLock alone.
    */
   public static class DiscoveryDatabase {
      /**
       * Keyed by device uuid; clearAll replaces the whole map.
       */
      public Map<String, DiscoveryManager.DiscoveryDatabase.Entry2> entries = new HashMap();
      /**
       * Held only briefly around map access, which is all getDeviceByUuid needs.
       */
      public final Object routeLock = new Object();
      public final Object lock = new Object();

      public DiscoveryDatabase() {
      }

      /**
       * Empties the table and reports every former device as changed, with all its routes and all
       * its services lost.
       */
      public List<DiscoveryManager.MergeResult> clearAll() {
         ArrayList updatedServices = new ArrayList();
         Map<String, DiscoveryManager.DiscoveryDatabase.Entry2> oldEntries;
         synchronized(this.lock) {
            WhisperLog.logInfo("DiscoveryManager2", "Clearing the discovery database.");
            synchronized(this.routeLock) {
               // The map is swapped under both locks, so the old entries can be walked and altered
               // after the locks are released without other operations seeing them.
               oldEntries = this.entries;
               this.entries = new HashMap();
            }
         }

         Iterator<DiscoveryManager.DiscoveryDatabase.Entry2> it = oldEntries.values().iterator();

         while(it.hasNext()) {
            DiscoveryManager.DiscoveryDatabase.Entry2 entry1 = it.next();
            DiscoveryManager.MergeResult mResult = new DiscoveryManager.MergeResult();
            Iterator transports = entry1.getDevice().getRoutes().keySet().iterator();

            while(transports.hasNext()) {
               String transport = (String)transports.next();
               mResult.addRouteNameList(transport);
            }

            // Routes are cleared on the stored device itself after their names are recorded;
            // routeSet then carries this route-less device with no publishers.
            entry1.getDevice().getRoutes().clear();
            DeviceServices route = new DeviceServices(entry1.getDevice(), Collections.emptyList());
            mResult.routeSet = route;
            mResult.deviceChanged = true;
            mResult.removed = entry1.getServices();
            updatedServices.add(mResult);
         }

         return updatedServices;
      }

      /**
       * Walks every entry under lock, so each device appears at most once.
       */
      public List<DeviceServices> findRoutes(String serviceName) {
         ArrayList routes = new ArrayList();
         synchronized(this.lock) {
            Iterator<DiscoveryManager.DiscoveryDatabase.Entry2> it = this.entries.values().iterator();

            while(it.hasNext()) {
               DiscoveryManager.DiscoveryDatabase.Entry2 entry = it.next();
               if(entry.getServices().containsKey(serviceName)) {
                  ArrayList serviceList = new ArrayList(1);
                  serviceList.add(entry.getServices().get(serviceName));
                  routes.add(new DeviceServices(entry.getDevice().copy(), serviceList));
               }
            }
         }

         return routes;
      }

      /**
       * Takes only routeLock, so it waits for a merge only during that merge's map write.
       */
      public Device getDeviceByUuid(String uuid) {
         synchronized(this.routeLock) {
            DiscoveryManager.DiscoveryDatabase.Entry2 entry = this.entries.get(uuid);
            return entry == null?null:entry.getDevice().copy();
         }
      }

      /**
       * Merges one device report from explorer and returns the change, or null when nothing
       * differs. The merged state is built into a fresh Device and stored as a new entry that
       * replaces the old one. Example: a device first seen over inet yields added = all kept
       * services, deviceChanged true and routeNames [inet].
       */
      public DiscoveryManager.MergeResult mergeRoute(Explorer explorer, Device device, List<Publisher> services) {
         DiscoveryManager.MergeResult mResult = new DiscoveryManager.MergeResult();
         // Only services that indexServices keeps for the rank returned by
         // CymeRenUtil.rankAgainstLocal take part, so a service dropped by that filter counts as
         // lost or never found.
         Map<String, Publisher> newServices = DiscoveryManager.MergeHelper.indexServices(services, CymeRenUtil.rankAgainstLocal(device));
         Device newDevice = new Device();
         synchronized(this.lock) {
            DiscoveryManager.DiscoveryDatabase.Entry2 entry = this.entries.get(device.getUuid());
            // For an unknown uuid, every service is found, the device counts as changed, and the
            // reported route for this transport is taken; the report must carry that route.
            if(entry == null) {
               DiscoveryManager.MergeHelper.notifyServices((Map)null, newServices, mResult);
               mResult.deviceChanged = true;
               DiscoveryManager.MergeHelper.copyDevice(device, newDevice);
               mResult.addRouteNameList(explorer.getTransport());
               Endpoint newRoute = device.getRoutes().get(explorer.getTransport()).copy();
               DiscoveryManager.MergeHelper.applyInet(newRoute, explorer.getTransport());
               newDevice.putRoute(explorer.getTransport(), newRoute);
            } else {
               // For a known device, services are diffed against the stored map, device fields are
               // merged, stored routes are carried over, and then this transport's route is
               // merged.
               DiscoveryManager.MergeHelper.notifyServices(entry.getServices(), newServices, mResult);
               mResult.deviceChanged = DiscoveryManager.MergeHelper.mergeDevice(entry.getDevice(), device, newDevice);
               Iterator existingRoutes = entry.getDevice().getRoutes().entrySet().iterator();

               while(existingRoutes.hasNext()) {
                  Map.Entry existingRoute = (Map.Entry)existingRoutes.next();
                  // Cloud routes are dropped while the merged device has no account.
                  if(newDevice.getAccount() == null && ((String)existingRoute.getKey()).equals("cloud")) {
                     // Listed so the listener learns the cloud route is gone.
                     mResult.addRouteNameList("cloud");
                  } else {
                     newDevice.putRoute((String)existingRoute.getKey(), (Endpoint)existingRoute.getValue());
                  }
               }

               // Runs after the stored routes are carried over, so an existing route for this
               // transport is merged rather than replaced.
               boolean routeChanged = DiscoveryManager.MergeHelper.mergeRoute(newDevice, device, explorer.getTransport());
               if(routeChanged) {
                  mResult.addRouteNameList(explorer.getTransport());
               }
            }

            // Only a changed result is stored; otherwise the table, including the stored service
            // map, stays as it was.
            if(mResult.hasChanges()) {
               // The entry's services become exactly this report's filtered services.
               DiscoveryManager.DiscoveryDatabase.Entry2 newEntry = new DiscoveryManager.DiscoveryDatabase.Entry2(newDevice, newServices);
               mResult.routeSet = this.toRouteSet(newEntry);
               synchronized(this.routeLock) {
                  // Written under routeLock so getDeviceByUuid never reads the map mid-update.
                  this.entries.put(newDevice.getUuid(), newEntry);
               }

               WhisperLog.logInfo("DiscoveryManager2", "merge() " + explorer.getTransportId() + " " + mResult.toString());
               return mResult;
            } else {
               WhisperLog.logInfo("DiscoveryManager2", "merge() " + explorer.getTransportId() + " noChanges uuid=" + device.getUuid());
               return null;
            }
         }
      }

      /**
       * Merges each route in turn. The nested mergeRoute re-enters lock, which Java monitors allow
       * for the same thread, and null results are skipped, so the list may be empty.
       */
      public List<DiscoveryManager.MergeResult> mergeRoutes(Explorer explorer, List<DeviceServices> routes) {
         ArrayList updatedServices = new ArrayList();
         synchronized(this.lock) {
            Iterator<DeviceServices> it = routes.iterator();

            while(it.hasNext()) {
               DeviceServices route = it.next();
               DiscoveryManager.MergeResult mResult = this.mergeRoute(explorer, route.getDevice(), route.getPublishers());
               if(mResult != null) {
                  updatedServices.add(mResult);
               }
            }

            return updatedServices;
         }
      }

      /**
       * Removes the named transports from every device's routes in place and returns one result
       * per device that lost at least one. Example: routes {inet, cloud, tcomm} with transports
       * [inet, cloud] give routeNames [inet, cloud] and keep tcomm. Services are not touched.
       */
      public List<DiscoveryManager.MergeResult> removeNamedRoutes(List<String> transports) {
         ArrayList updatedServices = new ArrayList();
         synchronized(this.lock) {
            synchronized(this.routeLock) {
               Iterator<DiscoveryManager.DiscoveryDatabase.Entry2> entryIterator = this.entries.values().iterator();

               while(entryIterator.hasNext()) {
                  DiscoveryManager.DiscoveryDatabase.Entry2 e = entryIterator.next();
                  DiscoveryManager.MergeResult mResult = new DiscoveryManager.MergeResult();
                  Iterator<String> names = transports.iterator();

                  while(names.hasNext()) {
                     String name = names.next();
                     if(e.getDevice().getRoutes().remove(name) != null) {
                        mResult.addRouteNameList(name);
                     }
                  }

                  if(mResult.routeNames != null) {
                     mResult.routeSet = this.toRouteSet(e);
                     updatedServices.add(mResult);
                  }
               }

               return updatedServices;
            }
         }
      }

      /**
       * Removes the whole entry and returns a result listing all its services as lost, with an
       * empty publisher list; returns null for an unknown uuid.
       */
      public DiscoveryManager.MergeResult removeService(String uuid) {
         DiscoveryManager.MergeResult result = null;
         synchronized(this.lock) {
            DiscoveryManager.DiscoveryDatabase.Entry2 entry;
            synchronized(this.routeLock) {
               entry = this.entries.remove(uuid);
            }
            if(entry != null) {
               result = new DiscoveryManager.MergeResult();
               result.routeSet = new DeviceServices();
               result.routeSet.setDevice(entry.getDevice().copy());
               result.removed = entry.getServices();
            }
         }

         // Finished outside the lock; only the result object is touched here, not the table.
         if(result != null) {
            result.deviceChanged = true;
            result.routeSet.setPublishers(new ArrayList());
            WhisperLog.logInfo("DiscoveryManager2", "removeUuid() " + result.toString());
         }

         return result;
      }

      /**
       * Removes the stored route for the explorer's transport only if it matches route; a mismatch
       * puts the route back. The device entry stays even with no routes left. Returns null when
       * nothing was removed.
       */
      public DiscoveryManager.MergeResult removeRoute(String uuid, Explorer explorer, Endpoint route) {
         DiscoveryManager.MergeResult mr = new DiscoveryManager.MergeResult();
         DiscoveryManager.DiscoveryDatabase.Entry2 e;
         synchronized(this.lock) {
            synchronized(this.routeLock) {
               e = this.entries.get(uuid);
               if(e != null) {
                  Endpoint r = e.getDevice().getRoutes().remove(explorer.getTransport());
                  if(r != null) {
                     // matches decides whether this is the same route; the transport key alone is
                     // not enough.
                     if(r.matches(route)) {
                        mr.addRouteNameList(explorer.getTransport());
                     } else {
                        e.getDevice().getRoutes().put(explorer.getTransport(), r);
                     }
                  }
               }
            }
         }

         if(mr.routeNames != null) {
            mr.routeSet = this.toRouteSet(e);
            WhisperLog.logInfo("DiscoveryManager2", "removeRoute() " + explorer.getTransportId() + " " + mr.toString());
            return mr;
         } else {
            WhisperLog.logInfo("DiscoveryManager2", "removeRoute() " + explorer.getTransportId() + " noChanges uuid=" + uuid);
            return null;
         }
      }

      /**
       * Each reported device is paired with its own route for the explorer's transport, which
       * removeRoute compares with the stored one.
       */
      public List<DiscoveryManager.MergeResult> removeRoutes(Explorer explorer, List<DeviceServices> routes) {
         ArrayList updatedServices = new ArrayList();
         synchronized(this.lock) {
            Iterator<DeviceServices> it = routes.iterator();

            while(it.hasNext()) {
               DeviceServices r = it.next();
               DiscoveryManager.MergeResult mResult = this.removeRoute(r.getDevice().getUuid(), explorer, r.getDevice().getRoutes().get(explorer.getTransport()));
               if(mResult != null) {
                  updatedServices.add(mResult);
               }
            }

            return updatedServices;
         }
      }

      /**
       * Removes cloud routes and strips the tcommDeviceSerial attribute from every stored device.
       * Every entry yields a result with deviceChanged true, whether or not it had a cloud route.
       */
      public List<DiscoveryManager.MergeResult> clearCloudRoutes() {
         synchronized(this.lock) {
            synchronized(this.routeLock) {
               ArrayList clearResults = new ArrayList(this.entries.size());
               Iterator<DiscoveryManager.DiscoveryDatabase.Entry2> it = this.entries.values().iterator();

               while(it.hasNext()) {
                  DiscoveryManager.DiscoveryDatabase.Entry2 entry = it.next();
                  DiscoveryManager.MergeResult mr = new DiscoveryManager.MergeResult();
                  mr.deviceChanged = true;
                  Endpoint r1 = entry.getDevice().getRoutes().remove("cloud");
                  if(r1 != null) {
                     mr.addRouteNameList("cloud");
                  }

                  // The return value is ignored; the call matters for its side effect on the
                  // stored device's attributes.
                  DiscoveryManager.MergeHelper.hasSerialCheck(entry.getDevice());
                  mr.routeSet = this.toRouteSet(entry);
                  clearResults.add(mr);
               }

               return clearResults;
            }
         }
      }

      /**
       * Snapshot for listeners: a device copy with the entry's publishers added in the service
       * map's iteration order.
       */
      public final DeviceServices toRouteSet(DiscoveryManager.DiscoveryDatabase.Entry2 entry) {
         DeviceServices result = new DeviceServices();
         result.setDevice(entry.getDevice().copy());
         Iterator<Publisher> it = entry.getServices().values().iterator();

         while(it.hasNext()) {
            Publisher ds = it.next();
            result.addPublisher(ds);
         }

         return result;
      }

      /**
       * Debug dump with one line per entry: the device, then each service key followed by ", ".
       */
      public final void logDatabase(String label) {
         synchronized(this.lock) {
            WhisperLog.logDebug("DiscoveryManager2", "logDB ===== " + label + " Start =====");
            Iterator<DiscoveryManager.DiscoveryDatabase.Entry2> it = this.entries.values().iterator();

            while(it.hasNext()) {
               DiscoveryManager.DiscoveryDatabase.Entry2 entry = it.next();
               StringBuffer buf = new StringBuffer("logDB ");
               buf.append(entry.getDevice().toString());
               buf.append(", ");

               String ds;
               for(Iterator<String> keys = entry.getServices().keySet().iterator(); keys.hasNext(); buf.append(", ")) {
                  ds = keys.next();
                  buf.append(ds);
               }

               WhisperLog.logDebug("DiscoveryManager2", buf.toString());
            }

            WhisperLog.logDebug("DiscoveryManager2", "logDB ===== " + label + " End =====");
         }
      }

      /**
       * One stored device and its services keyed by service key; the constructor keeps the
       * references it is given.
       */
      public static class Entry2 {
         public Device device;
         public Map<String, Publisher> services;

         public Entry2(Device device, Map<String, Publisher> services) {
            this.device = device;
            this.services = services;
         }

         public Map<String, Publisher> getServices() {
            return this.services;
         }

         public Device getDevice() {
            return this.device;
         }
      }
   }
}
