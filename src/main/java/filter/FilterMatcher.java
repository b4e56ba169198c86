package filter;

import app.whisper.PlatformManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.transport.DeviceManager;

import app.connect.TransportIo;
import app.connect.CymeRenUtil;
import app.connect.StringUtils;
import app.connect.WhisperLog;

import androidx.annotation.NonNull;

import app.export.Device;
import app.export.Publisher;

public class FilterMatcher {
    /**
     * The replacement keeps the separators captured by the pattern, so only the LOCAL_NETWORK item
     * itself becomes inet.
     */
    public static final String LOCAL_NETWORK_REPLACEMENT = "$1inet$2";
    /**
     * Matches LOCAL_NETWORK only as a whole comma-separated item. For example,
     * "bt,LOCAL_NETWORK,cloud" becomes "bt,inet,cloud", while "MY_LOCAL_NETWORK" is left alone.
     */
    public static final String LOCAL_NETWORK_PATTERN = "(^|,)LOCAL_NETWORK(,|$)";
    public static final String ANYWHERE_VALUE = "ANYWHERE";
    public static final String SAME_BUILDING_VALUE = "SAME_BUILDING";
    public static final String SAME_HOUSEHOLD_KEY = "SameHousehold";
    public static final String SAME_ACCOUNT_KEY = "SameAccount";
    public static final String CHANNELS_KEY = "Channels";
    @Deprecated
    public static final String PROXIMITY_KEY = "Proximity";
    public static final String SERVICE_ID_KEY = "ServiceIdentifier";

    public static final String FILTER_MATCHER_TAG = "FilterMatcher";

    /**
     * Channels listed here are network transports; every other channel name counts as a custom
     * transport.
     */
    public static final List<String> NETWORK_TRANSPORTS = Arrays.asList(
            "inet",
            "cloud"
    );

    public static class FilterState {
        public boolean valid = false;
        public List<String> channels = null;
    }
    
    public final Map<String, String> originalParams;
    public final Map<String, String> params;
    
    public final Boolean sameAccount;
    public final Boolean sameHousehold;

    /**
     * Keeps the caller's map unchanged in originalParams and a working copy in params whose
     * Channels value has LOCAL_NETWORK rewritten to inet. Only the working copy is used by equals
     * and hashCode.
     */
    public FilterMatcher(@NonNull final Map<String, String> params) {
        // store the original
        originalParams = new HashMap<>(params);
    
        // make a copy as shadow value
        this.params = new HashMap<>(params);
        if (this.params.containsKey(FilterMatcher.CHANNELS_KEY))
        {
            this.params.put(FilterMatcher.CHANNELS_KEY,
                replaceLocalNetwork(this.params.get(FilterMatcher.CHANNELS_KEY)));
        }
        
        // Boolean.valueOf yields true only for "true" in any letter case, so a missing or other
        // value means false and these fields are never null.
        sameAccount = Boolean.valueOf(params.get(SAME_ACCOUNT_KEY));
        sameHousehold = Boolean.valueOf(params.get(SAME_HOUSEHOLD_KEY));
    }

    /**
     * Helper to check if the transport is ready for connection.
     * @param transport, the transport name
     * @return true if the transport is ready, false if not
     */
    public static boolean isReadyForConnection(String transport) {
        // A missing platform manager makes every transport unready, custom ones included, because
        // this check runs before the custom-transport shortcut.
        PlatformManager pm = PlatformManager.getInstance();
        if (pm == null) {
            WhisperLog.logError(FILTER_MATCHER_TAG, "isTransportReadyForConnection getting null platform manager");
            return false;
        }
        // Custom transports count as ready without asking the platform; network transports need a
        // secure external channel.
        if (isCustomTransport(transport)) {
            return true;
        }
        else {
            DeviceManager pt = pm.getExternalChannel(transport);
            return pt != null && pt.isSecure();
        }
    }

    /**
     * Helper to check if the transport is a "custom" channel, i.e. not one of the network transports.
     * @param transport
     * @return true if the transport is not null and not one of the network transports, false otherwise
     */
    public static boolean isCustomTransport(final String transport) {
        if (null == transport) return false;
        return !NETWORK_TRANSPORTS.contains(transport);
    }

    /**
     * Gets the list of currently connected channels from the passed in device. If
     * the remote device is null or has no routes then list will always be empty.
     *
     * @param remoteDevice Remote device we are requesting the transport list for.
     * @return list of Strings containing the channel names currently connected to this device
     */
    public static Set<String> getConnectedTransports(Device remoteDevice) {
        if (remoteDevice != null && remoteDevice.getRoutesSize() != 0) {
            WhisperLog.logDebug(FILTER_MATCHER_TAG, String.format("getDeviceConnectedTransports: Device:%s, Transports:%s", CymeRenUtil.describeDeviceWithRoutes(remoteDevice), remoteDevice.getRoutes().keySet()));
            return remoteDevice.getRoutes().keySet();
        }
        WhisperLog.logDebug(FILTER_MATCHER_TAG, String.format("getDeviceConnectedTransports: returning empty transports for Device:%s", CymeRenUtil.describeDeviceWithRoutes(remoteDevice)));
        return Collections.emptySet();
    }

    /**
     * Finds the first of the transports the remote device has routes for that is
     * also in the given list and ready for connection.
     *
     * @param remoteDevice       Remote device we are requesting the transport for.
     * @param transports     List of channels associated with a publication / subscription
     * @return first matching channel name, or null on failure
     */
    public static String findConnectedTransport(Device remoteDevice, List<String> transports) {
        // The result follows the iteration order of the device's routes, not the order of the
        // given list. The transports list must be non-null whenever the device has routes.
        if (remoteDevice != null && remoteDevice.getRoutesSize() != 0) {
            Set<String> channels = remoteDevice.getRoutes().keySet();
            for (String channel : channels) {
                if (transports.contains(channel) && isReadyForConnection(channel)) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Helper replace LOCAL_NETWORK string with REPLACEMENT string from input channels
     * @param channels input channel string
     * @return replaced new string if matched, or original channels if not
     */
    public static String replaceLocalNetwork(String channels) {
        // replaceFirst rewrites only the first LOCAL_NETWORK item; a null input is returned as
        // null.
        return
            channels == null ? channels :
                channels.replaceFirst(LOCAL_NETWORK_PATTERN, LOCAL_NETWORK_REPLACEMENT);
    }
    
    public final boolean isSpecificProximity(String proximity) {
        return proximity != null && !ANYWHERE_VALUE.equals(proximity);
    }
    
    // create channels list from filter.
    public final List<String> splitChannels(String channelsStr) {
        // Empty input yields an immutable empty list, so callers check isEmpty before modifying
        // the result. Otherwise the list is a mutable ArrayList. String.split drops trailing empty
        // items but keeps inner ones, so "a,,b," gives [a, , b].
        if (StringUtils.isEmpty(channelsStr)) {
            return Collections.emptyList();
        }
        ArrayList<String> channels = new ArrayList<>(Arrays.asList(channelsStr.split(",")));
        return channels;
    }
    
    /**
     * Equality ignores originalParams, so filters that differ only by LOCAL_NETWORK versus inet in
     * Channels compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FilterMatcher)) {
            return false;
        }
        FilterMatcher filter2 = (FilterMatcher) o;
        return this.params.equals(filter2.params);
    }
    public boolean getSameHousehold() {
        return sameHousehold;
    }

    public boolean getSameAccount() {
        return sameAccount;
    }

    /**
     * A cloud route on the local device satisfies the household requirement by itself; the account
     * check has no such shortcut.
     */
    public boolean isHouseholdMatch(final Device localDevice, final Device remoteDevice) {
        return
            !getSameHousehold()
          || localDevice.getRoutes().containsKey("cloud")
          || 1337 == CymeRenUtil.rankDevice(localDevice, remoteDevice);
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }
    
    public boolean isAccountMatch(final Device localDevice, final Device remoteDevice) {
        return !getSameAccount() || 1337 == CymeRenUtil.rankDevice(localDevice, remoteDevice);
    }

    /**
     * The filter must hold a ServiceIdentifier value, since the result of getServiceIdentifier is
     * dereferenced here.
     */
    public boolean matchesServiceId(final Publisher publisher) {
        return (getServiceIdentifier().equals(publisher.serviceId));
    }

    /**
     * True when a Proximity key is present or Channels names at least one non-network transport.
     */
    public boolean hasProximity() {
        if (params.containsKey(PROXIMITY_KEY)) {
            return true;
        }
        List<String> activeTranports = getActiveTransports();
        if (activeTranports == null || activeTranports.isEmpty()) {
            return false;
        }
        return true;
    }

    public boolean isActiveSearchOnly() {
        List<String> channels = splitChannels(params.get(CHANNELS_KEY));
        WhisperLog.logDebug(FILTER_MATCHER_TAG, String.format("isActiveSearchOnly gets channels: %s", channels));
        if (channels != null && !channels.isEmpty()) {
            // true only if none of the channels is a network transport
            return !channels.removeAll(NETWORK_TRANSPORTS);
        }
        return false;
    }
    
    public String getServiceIdentifier() {
        return params.get(SERVICE_ID_KEY);
    }
    
    public final List<String> listOf(String... strs) {
        List<String> l = new ArrayList<>();
        for (String str : strs) {
            l.add(str);
        }
        return l;
    }
    
    /**
     * Works on a copy, so the given list is not changed. Only the first occurrence of str is
     * removed before it is put first. An empty or null str yields null.
     */
    public final List<String> moveToFront(String str, List<String> list) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        List<String> modList = new ArrayList<>(list);
        modList.remove(str);
        modList.add(0, str);
        return modList;
    }
    
    /**
     * @return the originalParams
     */
    public Map<String, String> getOriginalParams() {
        return originalParams;
    }
    
    @Override
    public String toString() {
        return "Filter["+
              "sid="+getServiceIdentifier()+" "
            + "account="+sameAccount+" "
            + "household="+sameHousehold+" "
            + "channels="+params.get(CHANNELS_KEY)
            + "]";
    }

    /**
     * Returns an empty list for the local device or for a filter without channels. Returns null
     * when no listed channel has a route on the device. Otherwise returns all channels with the
     * first routed one, in filter order, moved first. Example: Channels "cloud,inet,bt" with
     * routes {bt, inet} gives [inet, cloud, bt].
     */
    public List<String> getMatchingChannels(Device device) {
        if (CymeRenUtil.isLocalDevice(device)) {
            return Collections.emptyList();
        }
        List<String> channels = splitChannels(params.get(CHANNELS_KEY));
        if (channels != null && !channels.isEmpty()) {
            for (String channel : channels) {
                if (device.getRoutes().containsKey(channel)) {
                    return moveToFront(channel, channels);
                }
            }
        }
        else {
            // a filter that does not have channels will match zero channels
            return Collections.emptyList();
        }
        return null;
    }

   /**
     * Check if filter matches device, return a list of channel for filter to serve.
     * @param fromDevice device to check filter if can serve it.
     * @param transport explorer id of the transport the device is connected by,
     *                  may by null to indicate that there is no transport
     * @return a list of channel represents match and should search transports,
     *           or empty list means match and doesn't need search transports,
     *           or null means doesn't mach, and should not search any transports
     */
    public List<String> passesProximityFilter(Device fromDevice, String transport) {
        if (CymeRenUtil.isLocalDevice(fromDevice)) {
            return Collections.emptyList();
        }
        String proximity = params.get(PROXIMITY_KEY);
        WhisperLog.logDebug(FILTER_MATCHER_TAG, String.format("passesFilter, found proximity: %s, pass in explorerId: %s", proximity, transport));

        // no proximity field, no need to search transports
        if (proximity == null) {
            return Collections.emptyList();
        }
        
        // Any non-null value other than ANYWHERE is matched only over inet, and a given transport
        // name is normalized before comparing.
        if (isSpecificProximity(proximity)) {
            if (transport != null) {
                if ("inet".equals(TransportIo.toModernTransportName(transport))) {
                    return listOf("inet");
                }
            }
            //no transport given, check the device's connected transports
            else {
                Set<String> transports = getConnectedTransports(fromDevice);
                if (transports.contains("inet")) {
                    return listOf("inet");
                }
            }
        }
        else if (ANYWHERE_VALUE.equals(proximity)) {
            return Collections.emptyList();
        }
        else {
            WhisperLog.logWarning(FILTER_MATCHER_TAG, String.format("Proximity %s is not supported yet.", proximity));
        }
        return null;
    }
    
    /**
     * Gets channels list from filter parameters
     * @return list of channels as in filter parameter, or empty list if there is no channels key, never returns null.
     */
    public List<String> getChannels() {
        return splitChannels(params.get(CHANNELS_KEY));
    }

    /**
     * Gets the transport list from channel set, it means the channel list without the network transports
     * @return the active transport list used in channel list (channel list without the network transports)
     */
    @NonNull
    public final List<String> getActiveTransports() {
        // The result is the immutable empty list when Channels is absent or empty, and it may
        // become empty after network transports are removed.
        List<String> channels = splitChannels(params.get(CHANNELS_KEY));
        WhisperLog.logDebug(FILTER_MATCHER_TAG, String.format("getActiveTransportsFromChannels gets channels: %s", channels));
        if (channels != null && !channels.isEmpty()) {
            channels.removeAll(NETWORK_TRANSPORTS);
        }
        return channels;
    }
    
    // The same function as getActiveTransports.
    @NonNull
    public List<String> getTransports() {
        return this.getActiveTransports();
    }
}
