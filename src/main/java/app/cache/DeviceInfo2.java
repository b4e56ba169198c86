/*
 * Builds a discovered-device record from an exported Device, optionally with its published
 * services. The Device constructor derives transport flag bits from which endpoint kinds are
 * present and copies the name plus serial and type attributes. It then chooses an IP address,
 * preferring the mdns endpoint over tclocal and falling back to the IPv4 part of an IPv4-mapped
 * IPv6 address. The DeviceServices constructor runs that logic first, then appends one capability
 * per publisher to the listed capabilities. Getters return the stored fields directly; only the
 * serial number has a setter.
 */
package app.cache;

import app.capability.Capability;
import app.connect.InetUriCodec;
import app.connect.StringUtils;
import app.connect.WhisperLog;
import app.discovery.DiscoveredDevice;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Discovered device. Public API implementation.
 */
public class DeviceInfo2 implements DiscoveredDevice {
    public static final String LOG_TAG = "DeviceInfoImpl";

    public String deviceId;
    public String ipAddress;
    public String deviceName;
    public String serialNumber;
    public String deviceType;
    public String localAddress;
    public int transportFlags;
    /**
     * The default is an immutable empty list; only the DeviceServices constructor replaces it with
     * a mutable ArrayList.
     */
    public List<Capability> capabilities = Collections.emptyList();

    public DeviceInfo2(app.export.DeviceServices deviceServices) {
        this(deviceServices.getDevice());
        // Capabilities are filled only when publishers are non-null; otherwise even
        // getCapabilityList is ignored and the empty default stays.
        if (deviceServices.getPublishers() != null) {
            capabilities = new ArrayList<>(deviceServices.getCapabilityList());
            for (app.export.Publisher service : deviceServices.getPublishers()) {
                Capability.Builder cap = new Capability.Builder();
                // Every publisher-derived capability is marked authenticated.
                cap.setServiceId(service.getServiceId())
                   .setServiceName(service.getServiceName())
                   .setVersion(service.getVersion())
                   .setAuthenticated(true);
                // Security is set only when the publisher's numeric security equals that enum's
                // value; otherwise the builder's own default is kept.
                if(Capability.Security.AUTHENTICATED_EXTERNAL_ENCRYPTION.getValue() == service.getSecurity()) {
                    cap.setSecurity(Capability.Security.AUTHENTICATED_EXTERNAL_ENCRYPTION);
                }
                capabilities.add(cap.build());
            }
        }
    }

    @Override
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public String getIpAddress() {
        return this.ipAddress;
    }

    @Override
    public int getTransportFlags() {
        return this.transportFlags;
    }

    @Override
    public String getLocalAddress() {
        return this.localAddress;
    }

    @Override
    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public String getDeviceType() {
        return this.deviceType;
    }

    @Override
    public List<Capability> getCapabilities() {
        // Returns the stored list itself, not a copy.
        return this.capabilities;
    }

    public DeviceInfo2(final app.export.Device endpoint) {
        // Requires getEndpoints() to be non-null, since it is read without a check.
        deviceId = endpoint.getId();

        // First put available transport flags before trying address for the IP search
        if (endpoint.getEndpoints().containsKey("mdns")) {
            // The flags combine by OR: mdns gives 0x1, cloud 0x2 and tclocal 0x4, so a device seen
            // through mdns and cloud has flags 0x3.
            this.transportFlags |= 0x1;
        }
        if (endpoint.getEndpoints().containsKey("tclocal")) {
            this.transportFlags |= 0x4;
            // localAddress is set only for a tclocal endpoint, parsed from its URI; otherwise it
            // stays null.
            this.localAddress = InetUriCodec.parseSsid( endpoint.getEndpoints().get("tclocal").getUri() );
        }

        if (endpoint.getEndpoints().containsKey("cloud")) {
            this.transportFlags |= 0x2;
        }

        this.deviceName = endpoint.getName();
        // Serial and type are read only when services, capabilities and attributes are all
        // non-null; otherwise both stay null.
        if (endpoint.getServices() != null) {
            app.export.Capabilities c = endpoint.getServices().getCapabilities();
            if (c != null) {
                Map< String, String> atr = c.getAttributes();
                if (atr != null) {
                    this.serialNumber = atr.get("tcommDeviceSerial");
                    this.deviceType = atr.get("dev.amazon.device.type");
                }
            }
        }

        /* First try from 'mdns' channel. */
        if (endpoint.getEndpoints().containsKey("mdns")) {
            // mdns is chosen over tclocal even if its IP is empty, and in that case the tclocal IP
            // is never tried.
            this.ipAddress = endpoint.getEndpoints().get("mdns").getIpAddress();
        } else if (endpoint.getEndpoints().containsKey("tclocal")) {
            this.ipAddress = endpoint.getEndpoints().get("tclocal").getIpAddress();
        }
        if (StringUtils.isEmpty(this.ipAddress)) {
            // The fallback keeps the same endpoint preference but reads the address string instead
            // of the IP.
            String address = "";
            if (endpoint.getEndpoints().containsKey("mdns")) {
                address = endpoint.getEndpoints().get("mdns").getAddress();
            } else if (endpoint.getEndpoints().containsKey("tclocal")) {
                address = endpoint.getEndpoints().get("tclocal").getAddress();
            }
            if (!StringUtils.isEmpty(address)) {
                // extract the IPv4 part of an IPv4-mapped IPv6 address
                Matcher ipv6Matcher = Pattern.compile("^::[fF]{4}:((?:[0-9]{1,3}\\.){3}[0-9]{1,3})$").matcher(address);
                // The pattern has exactly one group, so only matches() decides the branch; on no
                // match, ipAddress keeps the empty value the endpoint gave.
                if (!ipv6Matcher.matches() || ipv6Matcher.groupCount() != 1) {
                    WhisperLog.logWarning(LOG_TAG, "IPv6 address available, but not in mapped IPv4 format");
                }
                else {
                    this.ipAddress = ipv6Matcher.group(1).toString();
                    WhisperLog.logDebug(LOG_TAG, "IPv4 address was mapped to IPv6");
                }
            }
            else {
                WhisperLog.logWarning(LOG_TAG, "IPv4 address is not available");
            }
        }
    }
}
