package app.whisper;

import app.export.Device;

/**
 * The platform implementation a PlatformManager runs on: set up from its config, started and
 * stopped with the manager, holding the local device and the platform's features.
 */
public interface SessionHandle<T extends PlatformConfig> {
    void initialize(T config);

    void start();

    void stop();

    /** Called on every start request, before the start itself. */
    void release();

    String getConnectionId();

    String getAppId();

    /** The remote configuration the platform runs with. */
    String getEndpoint();

    String getServiceId();

    /** The name of the app instance the platform runs in. */
    String getToken();

    /** Whether the device is this platform's local device. */
    boolean isCompatible(Device device);

    /** A copy of the local device with its current routes. */
    Device resolveState(boolean isStart);

    <F extends PlatformFeature> boolean hasService(Class<F> serviceClass);

    <F extends PlatformFeature> F getService(Class<F> serviceClass);
}
