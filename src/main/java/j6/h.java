/*
 * Concrete initializer that PlatformManager.create builds reflectively through its PlatformConfig
 * constructor. That constructor casts the config to ContextHolder, so a config of any other type
 * throws ClassCastException, which create reports as IllegalArgumentException. It adds no managed
 * services and no privacy manager. getService throws PlatformException for any feature the base
 * class lacks.
 */
package j6;

import app.ManagedService;
import java.util.HashMap;
import java.util.Map;
import app.privacy.ActivityPrivacyManager;
import app.whisper.ContextHolder;
import app.whisper.PlatformConfig;
import app.whisper.PlatformException;
import app.whisper.PlatformFeature;
import app.whisper.PlatformOptionsImpl;

// Loaded reflectively by PlatformManager.create under this exact class name.
public class h extends PlatformOptionsImpl {
    public static final String INITIALIZER_NAME = "PlatformInitializerImpl";

    public h(PlatformConfig config) {
        this((ContextHolder) config);
    }

    public h(ContextHolder args) {
        setConfig(args);
    }

    @Override
    public Map<String, ManagedService> getServices() {
        return new HashMap<String, ManagedService>();
    }

    @Override
    public ActivityPrivacyManager getActivityPrivacyManager() {
        return null;
    }

    @Override
    public <F extends PlatformFeature> boolean hasService(Class<F> token) {
        return super.hasService(token);
    }

    @Override
    public <F extends PlatformFeature> F getService(Class<F> token) {
        if (!super.hasService(token)) {
            throw new PlatformException();
        }
        return super.getService(token);
    }
}
