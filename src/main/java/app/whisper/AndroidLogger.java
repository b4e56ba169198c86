/*
 * Receives WhisperLog's log callbacks on Android and supplies the empty map that AndroidPlatform
 * fills with its platform features. The debug path runs only when the app is debuggable or
 * WhisperLog's global debug switch is on, and the two perf callbacks do nothing.
 */
package app.whisper;

import android.content.Context;

import app.connect.WhisperLog;

import java.util.HashMap;
import java.util.Map;

public class AndroidLogger implements WhisperLog.LogHandler {
    public static final String LOG_TAG = "CymeRen";
    /**
     * Read once in the constructor from the application flags, so a running process never changes
     * it.
     */
    public final boolean debuggable;

    public AndroidLogger(Context context) {
        // ApplicationInfo.FLAG_DEBUGGABLE
        this.debuggable = (context.getApplicationInfo().flags & 2) != 0;
    }

    @Override
    public PerfHandle getPerfHandle() {
        // Performance tracing is not supported here, so callers always receive null.
        return null;
    }

    @Override
    public void logError(String tag, String clazz, Throwable e) {
        String.format("%s - %s", new Object[]{tag, clazz});
    }

    @Override
    public void logDebug(String tag, String clazz, Throwable e) {
        // Either condition is enough, which lets a release build still take the debug path when
        // WhisperLog.DEBUG_LOGGING_ENABLED is set.
        if (this.debuggable || WhisperLog.DEBUG_LOGGING_ENABLED) {
            String.format("%s - %s", new Object[]{tag, clazz});
        }

    }

    @Override
    public void logWarning(String tag, String clazz, Throwable e) {
        String.format("%s - %s", new Object[]{tag, clazz});
    }

    @Override
    public void logInfo(String tag, String clazz, Throwable e) {
        String.format("%s - %s", new Object[]{tag, clazz});
    }

    @Override
    public void logPerf(String arg0, String arg1, String arg2, SpanPhase arg3) {
    }

    @Override
    public void logPerfEvent(PerfHandle arg0, String arg1, PerfEventType arg2, double arg3) {
    }

    /**
     * Each call returns a new, empty HashMap; AndroidPlatform.initComponents uses it as the shared
     * feature registry.
     */
    public Map<Class<? extends PlatformFeature>, PlatformFeature> createComponentMap() {
        return new HashMap<>();
    }
}
