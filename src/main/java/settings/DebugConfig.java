package settings;

/**
 * Holds setting keys related to debug behaviour.
 */
public final class DebugConfig {
    // Key for enabling debug logs.
    public static final String ENABLE_DEBUG_LOGS_KEY = "ENABLE_DEBUG_LOGS";
}
