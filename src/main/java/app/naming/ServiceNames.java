package app.naming;

import java.net.Inet4Address;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.ServiceInfo;

import app.discovery.MdnsRecord;
import app.export.Device;
import app.export.Endpoint;
import app.export.Publisher;

/**
 * Names the platform advertises over mDNS: "serviceId:uuid:digest:sequence", where the sequence
 * is a non-negative number that advances each time the advertised snapshot changes.
 */
public final class ServiceNames {
    // TXT record keys: transport, the device's name and type, the description's fields.
    public static final String KEY_TRANSPORT = "tr";
    public static final String KEY_SECURITY_HINT = "sh";
    public static final String KEY_DEVICE_NAME = "n";
    public static final String KEY_DEVICE_TYPE = "t";
    public static final String KEY_FRIENDLY_NAME = "f";
    public static final String KEY_ACCESS_LEVEL = "a";
    public static final String KEY_SECURITY = "s";
    public static final String KEY_FLAGS = "fl";
    public static final String KEY_VERSION = "v";

    public final Device device;
    public final Publisher publisher;

    /**
     * Reads a resolved service back: the device (uuid from the record, name and type from the TXT
     * record, an "inet" route to the advertised IPv4 address and port) and the description. Both
     * stay null without a record.
     */
    public ServiceNames(ServiceInfo info, MdnsRecord record) {
        if (record == null || info == null) {
            device = null;
            publisher = null;
            return;
        }
        Endpoint route = new Endpoint();
        Inet4Address[] addresses = info.getInet4Addresses();
        if (addresses.length > 0) {
            route.setIpv4(addresses[0].getHostAddress());
        }
        route.setUnsecurePort(info.getPort());
        device = new Device();
        device.setUuid(record.getUuid());
        device.setName(info.getPropertyString(KEY_DEVICE_NAME));
        device.setDeviceType(toInt(info.getPropertyString(KEY_DEVICE_TYPE)));
        device.putRoute("inet", route);
        publisher = new Publisher(record.getServiceId());
        publisher.setFriendlyName(info.getPropertyString(KEY_FRIENDLY_NAME));
        publisher.setAccessLevel(toInt(info.getPropertyString(KEY_ACCESS_LEVEL)));
        publisher.setSecurity(toInt(info.getPropertyString(KEY_SECURITY)));
        publisher.setFlags(toInt(info.getPropertyString(KEY_FLAGS)));
        publisher.setVersion((short) toInt(info.getPropertyString(KEY_VERSION)));
    }

    public Device getDevice() {
        return device;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The TXT record advertised with a description of the local device (read back above). */
    public static Map<String, String> buildTxtRecords(String transport, String securityHint, Device local,
            Publisher description) {
        Map<String, String> txt = new HashMap<String, String>();
        txt.put(KEY_TRANSPORT, transport);
        txt.put(KEY_SECURITY_HINT, securityHint);
        txt.put(KEY_DEVICE_NAME, local.getName());
        txt.put(KEY_DEVICE_TYPE, String.valueOf(local.getDeviceType()));
        txt.put(KEY_FRIENDLY_NAME, description.getFriendlyName());
        txt.put(KEY_ACCESS_LEVEL, String.valueOf(description.getAccessLevel()));
        txt.put(KEY_SECURITY, String.valueOf(description.getSecurity()));
        txt.put(KEY_FLAGS, String.valueOf(description.getFlags()));
        txt.put(KEY_VERSION, String.valueOf(description.getVersion()));
        return txt;
    }

    /** No subtype is advertised. */
    public static String getSubtype() {
        return "";
    }

    public static int createSequence() {
        return 0;
    }

    public static int nextSequence(int sequence) {
        return sequence == Integer.MAX_VALUE ? 0 : sequence + 1;
    }

    public static boolean isValidSequence(int sequence) {
        return sequence >= 0;
    }

    public static String buildServiceName(String serviceId, String uuid, String digest, int sequence) {
        return MdnsRecord.buildName(serviceId, uuid, digest, sequence);
    }
}
