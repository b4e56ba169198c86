package app.whisper;

import java.util.Map;

/**
 * A plugin part that puts the platform features it provides into the initializer's feature map.
 */
public interface FactoryInstaller {
    void install(Map<Class<? extends PlatformFeature>, PlatformFeature> services);
}
