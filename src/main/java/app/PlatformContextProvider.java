/*
 * Platform feature that exposes a service registry.
 */
package app;

import app.whisper.PlatformFeature;
import app.whisper.ServiceRegistry;

public interface PlatformContextProvider extends PlatformFeature {
    
    ServiceRegistry getContext();
}
