package app.server;

import org.apache.thrift.TProcessor;

import app.export.Publisher;
import app.transport.TransportFactory;

/**
 * A base class for a remote service.
 *
 * It provides a service description and a processor for the exposed Thrift interface, along
 * with overridable hooks that do nothing by default.
 */

public abstract class ServiceBase implements CallbackListener {

    /**
     * Reported by getVersion unless a subclass overrides it.
     */
    public static final int DEFAULT_VERSION = 0;

    /**
     * Start hook; does nothing by default.
     */
    @Override
    public void onStart() {}

    /**
     * Return an access policy dictating the level of access granted to external transports.
     */
    @Override
    public CallbackListener.AccessPolicy getAccessPolicy(TransportFactory transportFactory) {
        // Applies the same policy to every transport factory unless a subclass overrides it.
        return CallbackListener.AccessPolicy.DEFAULT;
    }

    /**
     * Resolve a service name to a path; returns null by default.
     */
    @Override
    public String resolveName(String name) {
        return null;
    }

    /**
     * Stop hook; does nothing by default.
     */
    @Override
    public void onStop() {
        // Override
    }

    /**
     * Initialization hook; does nothing by default.
     */
    @Override
    public void initialize() {
        // Override
    }

    /**
     * Helper used to determine default state of the service. Returns false by default.
     */
    @Override
    public boolean isEnabled() {
        // Services built on this base report themselves disabled by default; a subclass must
        // override this to be enabled.
        return false;
    }

    /**
     * Get a version of the service interface exported by the service.
     */
    @Override
    public int getVersion() {
        return DEFAULT_VERSION;
    }

    /**
     * Create a processor for an exposed Thrift interface.
     */
    @Override
    public abstract TProcessor createProcessor();

    /**
     * Return the service description.
     */
    @Override
    public abstract Publisher getDescription();
}
