/*
 * Contract that PlatformManager uses to build itself. setup calls prepareServices, then
 * createPlatform, then the flag getters, then both channel factories with the new handle; the
 * other getters answer configuration queries later.
 */
package app.whisper;

import java.util.Map;

import app.transport.DeviceManager;
import app.transport.TransportFactory;

public interface PlatformInitializer <T extends SessionHandle<?>>{

    <F extends PlatformFeature> F getService(Class<F> serviceClass);

    <F extends PlatformFeature> boolean hasService(Class<F> serviceClass);

    /**
     * Called by PlatformManager.init before setup, so an implementation can return a subclass.
     */
    PlatformManager createManager();

    void prepareServices();

    T createPlatform();

    Map<String, DeviceManager> createExternalChannels(T handle);

    Map<String, TransportFactory> createInternalChannels(T handle);

    String getConnectionMode();

    boolean isLocalOnly();

    String getDefaultChannelType();

    boolean needsRestart();

    boolean isRouteEnabled();

    boolean isSleepSupported();

    boolean isLocalEnabled();

    boolean isPresenceEnabled();

    boolean isSecure();

    ConnectionPolicy getSettingsMonitor();

    FactoryRegistry getRegistry();
}
