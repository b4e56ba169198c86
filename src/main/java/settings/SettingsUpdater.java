/*
 * Passes a whole map of properties in one call to the instance returned by
 * WhisperPlayImpl.getInstance.
 */
package settings;

import app.whisper.WhisperPlayImpl;

import java.util.Map;

public class SettingsUpdater {
    public static void updateSettings(Map<String, String> properties) {
        WhisperPlayImpl whisperImpl = WhisperPlayImpl.getInstance();
        whisperImpl.setProperties(properties);
    }
}
