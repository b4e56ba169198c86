package app.connect;

/**
 * Contains information to connect to a service.
 */
class ServiceInfo {
    /**
     * Service name
     */
    public final String serviceName;
    /**
     * Address of the device.
     */
    public final String deviceAddress;
    /**
     * Name of the transport interface.
     */
    public final String interfaceName;

    /**
     * The transport argument is stored as interfaceName.
     */
    public ServiceInfo(String serviceName, String deviceAddress, String transport) {
        this.serviceName = serviceName;
        this.deviceAddress = deviceAddress;
        this.interfaceName = transport;
    }
}
