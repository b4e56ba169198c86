package app.connect;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TSimpleJSONProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import activity.BasicActivityKey;
import app.account.ServiceResolver;
import app.export.Capabilities;
import app.export.Certificate2;
import app.export.DataSource2;
import app.export.Device;
import app.export.DeviceExplorer;
import app.export.DeviceExtendedInfo;
import app.export.Endpoint;
import app.export.Property;
import app.export.Publisher;
import app.export.RegistryQuery;
import app.export.RegistryService;
import app.export.ServiceInfo;
import app.server.CallbackListener;
import app.server.WhisperServer;
import app.transfer.ReaderFactory;
import app.transport.HttpRequestProtocol;
import app.transport.HttpResponseProtocol;
import app.transport.TransportFactory;
import app.transport.TransportManager;
import app.transport.CymeRenTransport;
import app.whisper.PlatformManager;

/**
 * This class provides a set of utility methods intended for CymeRen runtime usage.
 */
public class CymeRenUtil {

    // common property names
    public final static String channelKey = "channel";
    public final static String deviceKey = "device";
    public final static String nameKey = "name";
    public final static String uuidKey = "uuid";
    public final static String activityKeyName = "activityKey";

    //standard action string
    public final static String controlIntentAction = "com.amazon.cymeren.intent.action.CONTROL";

    /**
     * The binary protocol.
     */
    public static final String binaryProtocolName = "bp";

    public static final String hqpProtocolName = "hqp";

    public static final String hrpProtocolName = "hrp";

    /**
     * Constants for publishing state
     */
    public final static String mobileIntentAction = "com.amazon.whisperplay.intent.mobile";
    public final static String mobileIntentExtra = "com.amazon.whisperplay.intent.mobile.extra";
    public final static String stateNamespace = "amzn.state";
    public final static String stateProviderName = "StateProvider";

    /*
     * The Service descriptor major and minor versions
     */
    public static final short majorVersion = 1;
    public static final short minorVersion = 1;

    /**
     * The property to indicate the service category.
     */
    public static final String serviceCategory = "service";

    /**
     * The property to indicate the explorer type.
     */
    public static final String explorerType = "explorer";

    /**
     * The property to indicate device has an application explorer.
     */
    public static final String explorersProperty = "wp.property.core.explorers";

    /**
     * The property to indicate device has services.
     */
    public static final String servicesProperty = "wp.property.core.services";

    /**
     * The property to indicate the configuration information.
     */
    public static final String configKey = "config";

    /**
     * The property to indicate the external channels information.
     */
    public static final String externalChannelsProperty = "wp.property.channels.external";

    /**
     * The property to indicate the internal channels information.
     */
    public static final String internalChannelsProperty = "wp.property.channels.internal";

    /**
     * Boolean property to indicate if this entry is enabled
     */
    public static final String enabledKey = "enabled";

    /**
     * Property to indicate that current device hosting dial server.
     */
    public static final String dialServerProperty = "wp.property.dial.server";

    public static final String dialServerEnabledProperty = "wp.property.dial.server_enabled";

    /**
     * Property indicating the device can sleep - true or false
     */
    public static final String canSleepProperty = "wp.property.can_sleep";

    /**
     * Prefix to be used for the echo request id
     */
    public static final String requestIdPrefix = "req-";

    public static final String ssKey = "ss";

    public static final String aaKey = "aa";

    public static final String sidKey = "sid";

    public static final String wpSenderKey = "WP_SENDER";

    public static final String coreServiceClassName = "com.amazon.cymeren.core.android.CymeRenCoreService";
    public static final String corePackageName = "com.amazon.cymeren.core.android";

    public static final String deviceSerialKey = "tcommDeviceSerial";
    public static final String callbackPrefix = "cb_";
    public static final String wlinkCallbackPrefix = "wlink_cb_";
    public static final String separator = "_";

    /**
     * app id is of the form <publisherId>##amzn_wplay##<activityId>
     */
    public static final String activitySeparator = "##amzn_wplay##";
    
    /**
     * Maximum length of the app data field
     */
    public static final int maxAppDataLength = 1024;

    public static final int defaultLimit = 10;

    public static final String logTag = "CymeRenUtil";

    public static String describeDeviceCallback(DataSource2 deviceCallback) {
        if (deviceCallback == null) {
            return "[devicecb=null]";
        }

        StringBuffer sb = new StringBuffer("[devicecb: ");
        sb.append("device=").append(describeDevice(deviceCallback.getDevice()));
        sb.append(", cb=").append(deviceCallback.getCallbackId());
        sb.append(", channel=").append(deviceCallback.getChannel());
        sb.append(", connInfo=").append(deviceCallback.getConnectionInfo());
        sb.append("]");

        return sb.toString();
    }

    public static String describeDevice(Device device) {
        if (device == null) {
            return "[device=null]";
        }

        return "[device: local=" + isLocalDevice(device) + ", uuid=" + device.getUuid() + "]";
    }

    public static String describeDeviceWithRoutes(Device device) {
        if (device == null) {
            return "[device=null]";
        }

        StringBuffer sb = new StringBuffer(describeDevice(device));

        // Assumes StringBuffer ends in ']' that we will stomp over to add routes
        sb.deleteCharAt(sb.length() - 1);
        sb.append(", routes=");
        // Throws NullPointerException if the device has no routes object, since getRoutes() is
        // dereferenced without a check.
        sb.append(describeRoutes(device.getRoutes())).append("]");

        return sb.toString();
    }

    /**
     * Ranks the given device against the local device: the higher the rank, the more important the device. A rank of 0 means that the device is
     * insignificant.
     */
    public static int rankAgainstLocal(Device d2) {
        // If no PlatformManager is set, getLocalDevice returns null and rankDevice then fails when
        // it reads d2's serial number.
        return rankDevice(d2, getLocalDevice(true));
    }

    /**
     * Returns 1337 when d1 is the local device or shares d2's serial number, 1000 when only the
     * account id matches, and 0 otherwise; null serials and account ids on d2 never match.
     */
    public static int rankDevice(Device d1, Device d2) {
        if (isLocalDevice(d1)) {
            return 1337;
        }

        String d2SerialNumber = d2.getSerialNumber();
        String d2AccountId = d2.getAccountId();

        if (d2SerialNumber != null && d2SerialNumber.equals(d1.getSerialNumber())) {
            return 1337;
        }

        if (d2AccountId != null && d2AccountId.equals(d1.getAccountId())) {
            return 1000;
        }

        return 0;
    }

    public static TransportFactory getRegistrarTransport() throws TTransportException {
        // Prefers the internal channel matching the platform default channel type and falls back
        // to the first registered internal channel; throws only when none exist.
        String defaultChannelType = PlatformManager.getInstance().getDefaultChannelType();
        TransportFactory tf = TransportManager.getInstance().getInternalChannelById(defaultChannelType);
        if (tf == null) {
            TransportFactory[] tfs = TransportManager.getInstance().getInternalChannelArray();
            if (tfs == null || tfs.length == 0) {
                throw new TTransportException("No transport found");
            }
            tf = tfs[0];
        }
        return tf;
    }

    /**
     * A convenience method that can return null if no PlatformManager is set.
     */
    public static Device getLocalDevice(boolean refresh) {
        PlatformManager pm = PlatformManager.getInstance();
        return pm != null ? pm.getRegistrar(refresh) : null;
    }

    public static String getLocalDeviceUuid() {
        PlatformManager pm = PlatformManager.getInstance();
        return pm != null ? pm.getVersion() : null;
    }

    /**
     * Utility method to condense "inet" endpoint to avoid unnecessary long String in output
     */
    public static String describeRoutes(Map<String, Endpoint> map) {
        if (map == null) {
            // A null map gives an empty string rather than "null".
            return "";
        }

        if (!map.containsKey("inet")) {
            return map.toString();
        }
        // Only the "inet" endpoint is initialized before printing, so its toString shows the
        // condensed form.
        map.get("inet").ensureInitialized();

        return map.toString();
    }

    /**
     * Gets the rank of the given service.
     */
    public static Integer getServiceRank(Publisher s1) {
        int type = s1.getType();
        // Flags are checked in order PRIMARY, SECONDARY, TERTIARY; a type carrying several flags
        // gets the rank of the first one matched.
        if (EnumFlags.containsFlag(type, ServiceInfo.PRIMARY)) {
            return 100;
        }
        if (EnumFlags.containsFlag(type, ServiceInfo.SECONDARY)) {
            return 1000;
        }
        if (EnumFlags.containsFlag(type, ServiceInfo.TERTIARY)) {
            return 1337;
        }
        return 0;
    }

    /**
     * Obtains a connection to the registrar.
     *
     * @return A connected connector to the registrar.
     */
    public static ServiceConnector<RegistryService.Iface, RegistryService.Client> openRegistrar() throws TException {
        return openRegistrarConnection(true);
    }

    /**
     * Obtains a connection to the registrar.
     *
     * @return A connector to the registrar, connected if openTransport is set.
     */
    public static ServiceConnector<RegistryService.Iface, RegistryService.Client> openRegistrarConnection(boolean openTransport) throws TException {
        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrar = new ServiceConnector<RegistryService.Iface, RegistryService.Client>(
                CymeRenUtil.createRegistrarDescriptor(), new RegistryService.Client.ClientFactory());
        if (openTransport) {
            registrar.connectDefault();
        }
        return registrar;
    }

    public static Publisher createRegistrarDescriptor() {
        Publisher result = new Publisher();
        result.serviceId = "amzn.reg";
        // The registrar descriptor is rebuilt on each call, so callers get a fresh Publisher they
        // may modify.
        result.flags = 3;
        result.version = 1;
        return result;
    }

    public static Device deviceFromTransport(TTransport transport) {
        if (transport instanceof CymeRenTransport) {
            Device result = new Device();
            CymeRenTransport wlt = (CymeRenTransport) transport;
            result.uuid = wlt.device.getUuid();
            result.routes = wlt.device.getRoutes();
            return result;
        }
        return null;
    }

    /**
     * Create the state provider descriptor
     */
    public static Publisher createStateProviderDescriptor() {
        Publisher publisher = new Publisher();
        publisher.serviceId = stateNamespace;
        publisher.friendlyName = stateProviderName;
        publisher.flags = ServiceInfo.STATE_PROVIDER.getValue();
        publisher.setMajorVersion(majorVersion);
        publisher.setMinorVersion(minorVersion);
        return publisher;
    }

    /**
     * Returns a serial number from the device properties. Null if missing/unknown
     */
    public static String getDeviceSerial(Device device) {
        // Null when the device is null or lacks extended info, capabilities, properties or the
        // serial entry.
        if (device != null) {
            if (device.isSetExtendedInfo()) {
                DeviceExtendedInfo ext = device.getExtendedInfo();
                if (!ext.isSetCapabilities()) {
                    return null;
                }
                Map<String, String> properties = ext.getCapabilities().getProperties();
                if (properties == null) {
                    return null;
                }
                return properties.get(deviceSerialKey);
            }
        }
        return null;
    }

    /**
     * Returns the device type from the device properties. Null if missing/empty
     */
    public static String getDeviceType(Device device) {
        // Unlike getDeviceSerial, a null device throws here; an empty type value is reported as
        // null.
        DeviceExtendedInfo extendedInfo = device.getExtendedInfo();
        if (extendedInfo == null) {
            return null;
        }
        Capabilities capabilities = extendedInfo.getCapabilities();
        if (capabilities == null) {
            return null;
        }
        Map<String, String> properties = capabilities.getProperties();
        if (properties == null) {
            return null;
        }
        String deviceType = properties.get("dev.amazon.device.type");
        if (StringUtils.isEmpty(deviceType)) {
            return null;
        }
        return deviceType;
    }

    /**
     * Joins publiserId and null activity id to form an activity
     */
    public static String publisherOnly(String publisherId) {
        return joinActivityId(publisherId, null);
    }

    /**
     * Joins publisherId and activityId to form an Activity
     */
    public static String joinActivityId(String publisherId, String activityId) {
        // A null publisher id yields null whatever the activity id is; a null activity id yields
        // the publisher id alone with no separator.
        if (publisherId == null) {
            return null;
        }

        if (activityId == null) {
            return publisherId;
        }

        // For example, publisher "p1" and activity "a2" give "p1##amzn_wplay##a2", which
        // parseAppId splits back into the same two parts.
        return publisherId + activitySeparator + activityId;
    }

    /**
     * Creates the protocol for reading or writing WP connection headers
     */
    public static TProtocol createConnectionHeaderProtocol(TTransport transport) throws TException {
        // Connection and response headers must be read or written on the underlying transport, so
        // a CymeRenTransport wrapper is rejected.
        if (transport instanceof CymeRenTransport) {
            throw new TException("Must use base layer transport for reading and writing connection headers");
        }
        return new HttpRequestProtocol(transport);
    }

    /**
     * Creates the protocol for reading or writing WP response headers
     */
    public static TProtocol createResponseHeaderProtocol(TTransport transport) throws TException {
        if (transport instanceof CymeRenTransport) {
            throw new TException("Must use base layer transport for reading and writing response headers");
        }
        return new HttpResponseProtocol(transport);
    }

    public static TProtocol createBinaryProtocol(TTransport transport) {
        return new TBinaryProtocol(transport);
    }

    public static String sha256Hex(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] d1 = digest.digest(s.getBytes("UTF-8"));
            // The signum 1 keeps the hash positive, and %064x pads with leading zeros so the
            // result is always 64 hex digits for a 32-byte digest.
            BigInteger bigIntHash = new BigInteger(1, d1);
            return String.format("%064x", bigIntHash);
        } catch (Exception e) {
            WhisperLog.logError("CymeRenUtil", "hash", e);
        }
        // Any failure, including a null input string, is logged and returns an empty string
        // instead of throwing.
        return "";
    }

    /**
     * Does the service id represent a callback id
     *
     * @param serviceId
     *            to lookup
     * @return true, if the service id is a callback id
     */
    public static boolean isCallbackId(String serviceId) {
        // "wlink_cb_" also starts with neither "cb_" prefix check's alternative, so both prefixes
        // are tested; null or empty ids are never callback ids.
        return !StringUtils.isEmpty(serviceId) && (serviceId.startsWith(wlinkCallbackPrefix) || serviceId.startsWith(callbackPrefix));
    }

    /**
     * Checks if this Publisher describes a callback service.
     */
    public static boolean isCallbackService(Publisher s1) {
        return s1 != null ? isCallbackId(s1.getServiceId()) : false;
    }

    /**
     * Checks if passed serviceId is same as the serviceId of the deviceManagerDescriptor
     */
    public static boolean isDeviceManagerId(String serviceId) {

        // The descriptor is built on every call only to read its service id "amzn.dmgr"; a null
        // serviceId gives false.
        Publisher deviceManagerDescriptor = createDeviceManagerDescriptor();

        if (deviceManagerDescriptor.getServiceId().equals(serviceId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Is this the Device Manager service
     */
    public static boolean isDeviceManagerService(Publisher publisher) {
        return publisher != null ? isDeviceManagerId(publisher.serviceId) : false;
    }

    /**
     * Checks whether given deviceId matches with the local device id
     *
     * @return true if ids' match else false
     */
    public static boolean isLocalDeviceId(String deviceId) {
        // Empty ids never match, even if the local uuid is empty or null.
        if (StringUtils.isEmpty(deviceId)) {
            return false;
        }
        return deviceId.equals(CymeRenUtil.getLocalDeviceUuid());
    }

    /**
     * Return the service id for device manager service
     *
     * @return deviceManagerId;
     */
    public static String getDeviceManagerId() {

        String deviceManagerId = "amzn.dmgr";
        return deviceManagerId;
    }
    /**
     * Checks whether the Device object passed in is local or not.
     *
     * @return true if Device represents localhost else false
     */
    public static boolean isLocalDevice(Device device) {
        // Uses currentInstance rather than getInstance, and treats a missing PlatformManager as
        // "not local".
        PlatformManager pm = PlatformManager.currentInstance();
        return pm != null ? pm.isRegistered(device) : false;
    }

    /**
     * Create the device manager descriptor
     *
     * @return DeviceManager Descriptor
     */
    public static Publisher createDeviceManagerDescriptor() {
        Publisher publisher = new Publisher();
        publisher.serviceId = getDeviceManagerId();
        publisher.flags = ServiceInfo.DEVICE_MANAGER.getValue();
        publisher.setMajorVersion((short) 2);
        publisher.setMinorVersion((short) 2);
        return publisher;
    }

    /**
     * Checks if the protocol is supported
     *
     * @return true if protocol is supported
     */
    public static boolean isSupportedProtocol(String protocolName) {
        // Accepts exactly "bp", "cp" and "jp", matching getSupportedProtocols; "sjp" is logged as
        // an error and still rejected.
        if (binaryProtocolName.equals(protocolName)) {
            return true;
        }
        if ("cp".equals(protocolName)) {
            return true;
        }
        if ("jp".equals(protocolName)) {
            return true;
        }
        if ("sjp".equals(protocolName)) {
            WhisperLog.logError("CymeRenUtil", "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
        }
        return false;
    }

    public static ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> openDeviceManager(Device device) {
        List<String> allowedTransports = new ArrayList<String>();
        // The device manager is reached only over the "inet" transport.
        allowedTransports.add("inet");
        return new ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client>(device, createDeviceManagerDescriptor(),
                new DeviceExplorer.Client.ClientFactory(), allowedTransports);
    }

    /**
     * Is this a regular service or a call back service
     */
    public static boolean isRegularService(Publisher publisher) {
        if (publisher == null) {
            return false;
        }
        String serviceId = publisher.getServiceId();
        if (StringUtils.isEmpty(serviceId) || isCallbackId(serviceId)) {
            return false;
        }
        return true;
    }

    public static Device fetchDevice(String deviceId, RegistryService.Iface registrar) throws TException {
        Device device = registrar.getDevice(deviceId);
        return device;
    }

    /**
     * Check other service type
     */
    public static boolean isOtherServiceType(int serviceType) {
        return !EnumFlags.containsAnyFlag(serviceType, ServiceInfo.STATE_PROVIDER, ServiceInfo.DEFAULT_SERVICE);
    }

    // gets a device by id from Registrar
    public static Device lookupDeviceByUuid(String deviceId) {
        // Empty ids and Registrar failures both give null; the connection is closed on every path.
        Device result = null;
        if (StringUtils.isEmpty(deviceId)) {
            return result;
        }
        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrar = null;
        try {
            registrar = CymeRenUtil.openRegistrar();
            result = fetchDevice(deviceId, registrar.getClient());
        } catch (TException e1) {
            WhisperLog.logWarning("CymeRenUtil", "Cannot obtain device object from Registrar, uuid=" + deviceId);
        } finally {
            if (registrar != null) {
                registrar.closeConnection();
            }
        }
        return result;
    }

    /**
     * has other service type
     */
    public static boolean hasOtherServiceType(Publisher s) {
        return s == null ? false : isOtherServiceType(s.getType());
    }

    /**
     * is rank at most.
     */
    public static boolean isRankAtMost(Publisher s1, int rank) {
        // Ranks run PRIMARY 100, SECONDARY 1000, TERTIARY 1337, so PRIMARY ranks lowest among
        // flagged types; an unflagged publisher ranks 0.
        int d1 = getServiceRank(s1);
        // A limit of 0 also admits PRIMARY services (rank 100), so "at most 0" means unranked or
        // PRIMARY rather than a strict numeric bound.
        if (rank == 0) {
            if (d1 == 0 || d1 == 100) {
                return true;
            }
        }
        return d1 <= rank;
    }

    /**
     * getBytes from a string
     */
    public static byte[] toUtf8Bytes(String s) {
        try {
            return s.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e); // this should never happen since UTF8 is standard charset
        }
    }

    /**
     * convert from bytes to string
     */
    public static String fromUtf8Bytes(byte[] b) {
        try {
            return new String(b, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e); // this should never happen since UTF8 is standard charset
        }
    }

    /**
     * Is this a default service type
     */
    public static boolean isDefaultServiceType(int type) {
        return EnumFlags.containsFlag(type, Property.TYPE_T);
    }

    /**
     * Get the string name of the protocol represented by an object of type TProtocol
     *
     * @return "bp" if TBinaryProtocol, "cp" if TCompactProtocol, "jp" if TJSONProtocol, "sjp" if TSimpleJSONProtocol, null otherwise
     */
    public static String getProtocolName(TProtocol protocol) {
        if (protocol instanceof TBinaryProtocol) {
            return binaryProtocolName;
        }
        if (protocol instanceof TCompactProtocol) {
            return "cp";
        }
        if (protocol instanceof TJSONProtocol) {
            return "jp";
        }
        if (protocol instanceof TSimpleJSONProtocol) {
            WhisperLog.logError("CymeRenUtil", "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
            return "sjp";
        }
        return null; // unknown type
    }

    /**
     * Returns null for null, empty or unsupported names, so callers must check the result before
     * use.
     */
    public static TProtocol createProtocol(String protocolName, TTransport transport) {
        TProtocol protocol = null;
        if (!StringUtils.isEmpty(protocolName)) {
            if (isSupportedProtocol(protocolName)) {
                if (binaryProtocolName.equals(protocolName)) {
                    protocol = new TBinaryProtocol(transport);
                } else if ("cp".equals(protocolName)) {
                    protocol = new TCompactProtocol(transport);
                } else if ("jp".equals(protocolName)) {
                    protocol = new TJSONProtocol(transport);
                } else {
                    return null;
                }
            }
        }
        return protocol;
    }

    public static boolean hasPolicyT(Publisher s1) {
        return EnumFlags.containsFlag(s1.getRole(), Certificate2.POLICY_T);
    }

    public static boolean isTypeXi(int type) {
        return EnumFlags.containsFlag(type, Certificate2.TYPE_XI);
    }

    public static boolean hasRoleW(Publisher s1) {
        return EnumFlags.containsFlag(s1.getRole(), Certificate2.ROLE_W);
    }

    /**
     * Checks whether the type has any of the ranked service flags
     */
    public static boolean isRankedType(int type) {
        return EnumFlags.containsAnyFlag(type, ServiceInfo.SECONDARY, ServiceInfo.TERTIARY, ServiceInfo.PRIMARY);
    }

    /**
     * Whether an access level keeps the service to authenticated callers: it carries neither OPEN
     * nor PUBLIC.
     */
    public static boolean isTypeGroupU(int accessLevel) {
        return !EnumFlags.containsAnyFlag(accessLevel, ServiceInfo.OPEN, ServiceInfo.PUBLIC);
    }

    public static boolean isTypeX(int type) {
        return EnumFlags.containsFlag(type, Property.TYPE_X);
    }

    public static boolean containsServiceId(List<Publisher> list, String id) {
        if (list == null) {
            return false;
        }

        for (Publisher s : list) {
            // Matches by substring, not equality, so an id contained in a longer service id also
            // counts; a null id throws.
            if (s.serviceId.contains(id)) {
                WhisperLog.logDebug("CymeRenUtil", "service id=" + s.serviceId);
                return true;
            }
        }

        return false;
    }

    public static boolean isTypeV(int type) {
        return EnumFlags.containsFlag(type, Certificate2.TYPE_V);
    }

    public static boolean canConnectToDeviceManager(Device device, String protocol, int version) {
        Publisher deviceManagerService = CymeRenUtil.createDeviceManagerDescriptor();
        ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> client = new ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client>(device,
                deviceManagerService, new DeviceExplorer.Client.ClientFactory(), false);
        try {
            // The connector is always closed in finally, so this only probes reachability and
            // returns no live connection.
            DeviceExplorer.Iface connection = client.connectWithProtocolAndIndex(protocol, null, version);
            if (connection == null) {
                return false;
            }
        } catch (TException e) {
            WhisperLog.logWarning("CymeRenUtil", "cannot connect to DeviceManager of device: " + CymeRenUtil.describeDevice(device));
            return false;
        } finally {
            client.closeConnection();
        }
        return true;
    }

    /**
     * Returns the constant String containing the supported protocols.
     */
    public static String getSupportedProtocols() {
        return "bp,cp,jp";
    }

    public static boolean isSpecialType(Publisher ps) {
        return EnumFlags.containsFlag(ps.getType(), ServiceInfo.SPECIAL);
    }

    public static String describeServiceSid(Publisher s) {
        if (isSpecialType(s)) {
            // Commas in the service id are replaced by '?' so they cannot split the
            // comma-separated key:value list; for example id "a,b" gives "sid:a?b,aa:y".
            return sidKey + ":" + escapeComma(s.getServiceId()) + "," + aaKey + ":y";
        } else {
            return null;
        }
    }

    public static String escapeComma(String input) {
        return input.replace(',', '?');
    }

    /**
     * Truncates the app data to the maximum supported length, logging a warning under the given tag.
     */
    public static String truncateAppData(String appData, String tag) {
        // Strings of 1024 characters or less, empty strings and null are returned unchanged.
        if (!StringUtils.isEmpty(appData) && appData.length() > maxAppDataLength) {
            WhisperLog.logWarning(tag, String.format("AppData too long, truncating to supported length %d", maxAppDataLength));
            appData = appData.substring(0, maxAppDataLength);
        }
        return appData;
    }

    /**
     * Returns non-callback ids unchanged, null for "cb_" ids, and otherwise the part after the last separator.
     */
    public static String extractCallbackSuffix(final String callbackId) {

        if (!isCallbackId(callbackId)) {
            return callbackId;
        }

        // Ids starting with "cb_" carry no suffix and give null; only "wlink_cb_" ids reach the
        // split below.
        if (!StringUtils.isEmpty(callbackId) && callbackId.startsWith("cb_")) {
            return null;
        }

        int idx = callbackId.lastIndexOf(separator);
        // For "wlink_cb_abc" the last '_' is at index 8, giving "abc"; a trailing '_' gives an
        // empty string.
        if (idx > 0) {
            return callbackId.substring(idx + 1);
        }
        return null;
    }

    @Deprecated
    public static String describeDeviceCallbackLegacy(DataSource2 deviceCallback) {
        return describeDeviceCallback(deviceCallback);
    }

    // Transform an app id string to an ActivityKey object.
    // If internal separator not found, the app id is treated as publisher id.
    public static BasicActivityKey parseAppId(String appId) {

        // Null or empty app ids give null rather than a key with an empty publisher id.
        if (appId == null || appId.length() == 0) {
            return null;
        }

        String publisherId = appId, activityId = null;
        // Only the first separator splits the id, so any later separators stay inside the activity
        // id; an empty activity part becomes null.
        final int index = appId.indexOf(activitySeparator);
        if (index != -1) {
            publisherId = appId.substring(0, index);
            activityId = appId.substring(index + activitySeparator.length());
            if (activityId == null || activityId.length() == 0) {
                activityId = null;
            }
        }
        WhisperLog.logInfo(logTag, "Publisher Id :" + publisherId + ": Activity Id :" + activityId);
        BasicActivityKey activityKey = new BasicActivityKey(publisherId);
        activityKey.activityId = activityId;
        return activityKey;
    }

    @Deprecated
    public static String describeDeviceLegacy(Device device) {
        return describeDevice(device);
    }

    @Deprecated
    public static String describeDeviceWithRoutesLegacy(Device device) {
        return describeDeviceWithRoutes(device);
    }

    /**
     * Helper function to spawn a default server using the minimum required parameters. This Server object may then be supplied a listener and started
     * accordingly.
     *
     * @param processors The CallbackListener to process and handle incoming requests.
     * @param maxThreads The maximum number of threads that should be used to process messages
     *
     * @return A Server object that may be used to receive incoming messages with the configured processors
     */
    public static WhisperServer createWpServer(CallbackListener[] processors, int maxThreads) {
        return buildWpServer(null, processors, maxThreads, null);
    }

    // Obtain service from Registrar using the given filter
    public static Publisher findSingleService(RegistryQuery filter) {
        // A device is required up front; otherwise an IllegalArgumentException is thrown before
        // any connection is opened.
        if (filter.getDevice() == null) {
            throw new IllegalArgumentException("Filter must specify device for description lookup");
        }
        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrar = null;
        List<Publisher> ret = null;
        try {
            registrar = CymeRenUtil.openRegistrar();
            ret = registrar.getClient().getFilteredServices(filter);
        } catch (TException e) {
            WhisperLog.logError("CymeRenUtil", "Failed to get Registrar Connection in description lookup", e);
        } finally {
            if (registrar != null) {
                registrar.closeConnection();
            }
        }
        // Zero matches, several matches and a failed lookup all give null, so only a unique match
        // is returned.
        if (ret != null && ret.size() == 1) {
            return ret.get(0);
        }
        return null;
    }

    /**
     * Helper function to spawn a default server without a name using the minimum required parameters. This Server object may then be supplied a
     * listener and started accordingly.
     *
     * @param processors The CallbackListener to process and handle incoming requests.
     *
     * @return A Server object that may be used to receive incoming messages with the configured processors
     */
    public static WhisperServer createWpServerDefault(CallbackListener[] processors) {
        return buildWpServerWithId(null, processors, defaultLimit);
    }

    /**
     * Refresh the device in device Callback, if the device exists in Registrar.
     */
    public static void refreshDevice(DataSource2 deviceCB) {
        // Throws if the callback or its device is null; a device the Registrar does not know
        // leaves the callback unchanged.
        Device existing = lookupDeviceByUuid(deviceCB.device.getUuid());
        if (existing == null) {
            WhisperLog.logDebug(logTag, "Cannot refresh device " + describeDevice(deviceCB.device) + " as it is not present in Registrar.");
        } else {
            deviceCB.updateDevice(existing);
        }
    }

    /**
     * Helper function to spawn a default server using the minimum required parameters. This Server object may then be supplied a listener and started
     * accordingly.
     *
     * @param name The name of the server when logged or debugged
     * @param processors The CallbackListener to process and handle incoming requests.
     * @param maxThreads The maximum number of threads that should be used to process messages
     * @param callbackService Optional, passed to the service resolver when one is available
     *
     * @return A Server object that may be used to receive incoming messages with the configured processors
     */
    public static WhisperServer buildWpServer(String name, CallbackListener[] processors, int maxThreads, ReaderFactory callbackService) {
        return new WhisperServer(buildProcessor(name, processors, maxThreads, callbackService));
    }

    /**
     * Remove this device callback as a registrar listener
     */
    public static void removeRegistrarCallback(DataSource2 devicecb) throws TException {
        WhisperLog.logDebug("CymeRenUtil", "removing registrar callback");
        ServiceConnector<RegistryService.Iface, RegistryService.Client> honeybee = new ServiceConnector<RegistryService.Iface, RegistryService.Client>(
                CymeRenUtil.createRegistrarDescriptor(), new RegistryService.Client.ClientFactory());
        try {
            // Connect failures propagate to the caller, but the connection is still closed in
            // finally.
            RegistryService.Iface registrar = honeybee.connectDefault();
            WhisperLog.logDebug("CymeRenUtil", "connected to registrar");
            registrar.removeRegistrarListener(devicecb);
        } finally {
            honeybee.closeConnection();
        }
    }

    /**
     * Helper function to spawn a server with a name using the minimum required parameters. This Server object may then be supplied a listener and
     * started accordingly.
     *
     * @param name The name of the server when logged or debugged
     * @param processors The CallbackListener to process and handle incoming requests.
     * @param maxThreads The maximum number of threads that should be used to process messages
     *
     * @return A Server object that may be used to receive incoming messages with the configured processors
     */
    public static WhisperServer buildWpServerWithId(String name, CallbackListener[] processors, int maxThreads) {
        return buildWpServer(name, processors, maxThreads, null);
    }

    /**
     * Helper function to spawn a server with a name and the default thread limit. This Server object may then be supplied a listener and started
     * accordingly.
     *
     * @param name The name of the server when logged or debugged
     * @param processors The CallbackListener to process and handle incoming requests.
     *
     * @return A Server object that may be used to receive incoming messages with the configured processors
     */
    public static WhisperServer buildWpServerWithIdDefault(String name, CallbackListener[] processors) {
        return buildWpServerWithId(name, processors, defaultLimit);
    }

    /**
     * Builds the server arguments for the given processors
     */
    public static WhisperServer.ServerArgs buildProcessor(String name, CallbackListener[] processors, int maxThreads, ReaderFactory callbackService) {
        List<CallbackListener> serverItfs = new ArrayList<CallbackListener>();
        // Add the list of processors in the order passed.
        for (CallbackListener itf : processors) {
            if (itf != null) {
                serverItfs.add(itf);
                WhisperLog.logInfo(logTag, "Adding processor to WPServer :" + itf + ": is data provider :" + itf.isEnabled());
            }
        }
        // If a service resolver is available, its processor is added last
        if (PlatformManager.getInstance().hasFeature(ServiceResolver.class)) {
            ServiceResolver serviceResolver = PlatformManager.getInstance().getRequiredComponent(ServiceResolver.class);
            CallbackListener selectPreferred = serviceResolver.selectPreferred(processors, callbackService);
            if (selectPreferred != null) {
                serverItfs.add(selectPreferred);
            }
        }
        return new WhisperServer.ServerArgs(serverItfs).setMaxThreads(maxThreads).setName(name);
    }

    /**
     * Passes the devices list to the Registrar
     */
    public static void registerDevices(List<Device> devices) {
        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrarConnection = null;
        try {
            registrarConnection = openRegistrar();
            // openRegistrar already connected; this second connectDefault call is what supplies
            // the client used here.
            RegistryService.Iface client = registrarConnection.connectDefault();
            client.verifyConnectivity(devices);
        } catch (TException ex) {
            WhisperLog.logError("CymeRenUtil", "Could not connect to Registrar", ex);
        } finally {
            if (registrarConnection != null) {
                registrarConnection.closeConnection();
            }
        }
    }

    /**
     * Builds the server arguments for the given processors with the default thread limit
     */
    public static WhisperServer.ServerArgs buildProcessorDefault(String name, CallbackListener[] processors) {
        return buildProcessor(name, processors, defaultLimit, null);
    }

    public static void initConsumer(String name) {
        if (StringUtils.isEmpty(name)) {
            return;
        }
        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrarConnection = null;
        try {
            registrarConnection = CymeRenUtil.openRegistrar();
            registrarConnection.getClient().cymerenConsumerInit(name);
        } catch (TException ex) {
            WhisperLog.logError("CymeRenUtil", "Exception when initializing cymeren consumer :" + name, ex);
        } finally {
            if (registrarConnection != null) {
                registrarConnection.closeConnection();
            }
        }
    }

    /**
     * Adds the device callback as a registrar listener and passes the registrar client to the optional handler
     *
     * @param deviceCallback the DataSource2 to add
     * @param callback optional handler that receives the registrar client
     * @throws TException when there is a problem adding the listener
     */
    public static void notifyRegistrar(DataSource2 deviceCallback, ServiceConnector.ConnectionHandler<RegistryService.Iface> callback) throws TException {
        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrarConnection = CymeRenUtil.openRegistrar();
        try {
            // The listener is added before the handler runs, and the connection is closed even if
            // the handler throws.
            registrarConnection.getClient().addRegistrarListener(deviceCallback);
            if (callback != null) {
                callback.onSuccess(registrarConnection.getClient());
            }
        } finally {
            registrarConnection.closeConnection();
        }
    }

    /**
     * Adds the device callback as a registrar listener without a handler
     *
     * @param deviceCallback the DataSource2 to add
     * @throws TException when there is a problem adding the listener
     */
    public static void notifyRegistrarDefault(DataSource2 deviceCallback) throws TException {
        notifyRegistrar(deviceCallback, null);
    }
}
