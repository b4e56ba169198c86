package app.server;

import org.apache.thrift.TProcessor;

import app.export.Publisher;
import app.transport.TransportFactory;

/**
 * A Thrift processor the platform's server hosts: it describes itself, creates the processor
 * that answers calls, and is told when the server starts and stops.
 */
public interface CallbackListener extends ServiceHandler {
    Publisher getDescription();

    TProcessor createProcessor();

    AccessPolicy getAccessPolicy(TransportFactory transportFactory);

    void initialize();

    void onStart();

    void onStop();

    int getVersion();

    /** The object that answers the calls. */
    default Object getHandler() {
        return this;
    }

    @Override
    default String resolveName(String name) {
        return null;
    }

    @Override
    default boolean isEnabled() {
        return false;
    }

    /** Read timeout in milliseconds for the server transports opened for this processor; 0 is none. */
    default int getTransportOptions() {
        return 0;
    }

    default String getServiceHost(String address) {
        return null;
    }

    default boolean isPersistent() {
        return false;
    }

    default Object getAttachment() {
        return null;
    }
}
