package app.server;

/**
 * Generic service interface.
 */
public interface ServiceHandler {

    /**
     * Resolve a service name to a path.
     */
    String resolveName(String name);

    /**
     * Helper used to determine default state of the service.
     */
    boolean isEnabled();

    /**
     * How a service may be reached over an external transport: DEFAULT leaves it to the
     * service's access level, ALLOW and DENY decide outright.
     */
    enum AccessPolicy {
        DEFAULT,
        ALLOW,
        DENY
    }
}
