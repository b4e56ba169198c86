/*
 * Adds what the core manager reads during setup: the profile key that sets the pool size, the
 * initial explorers, extra hosted services, and a privacy manager that may be null.
 */
package app;

import app.whisper.SessionHandle;

import discovery.Explorer;

import app.privacy.ActivityPrivacyManager;

import java.util.Map;

public interface PlatformInitializer<T extends SessionHandle<?>> extends app.whisper.PlatformInitializer<T> {
    
    String getProfileKey();
    
    Map<String, Explorer> getExplorers();
    
    Map<String, ManagedService> getServices();
    
    ActivityPrivacyManager getActivityPrivacyManager();
}
