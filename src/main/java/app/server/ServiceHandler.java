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
}
