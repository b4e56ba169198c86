/*
 * Platform feature that exposes a token service and a service filter manager.
 */
package app;

import app.whisper.PlatformFeature;
import app.whisper.ServiceFilterManager;
import app.whisper.TokenService;

public interface ConfigurationProvider extends PlatformFeature {
    
    TokenService getSettings();
    
    ServiceFilterManager getOptions();
}
