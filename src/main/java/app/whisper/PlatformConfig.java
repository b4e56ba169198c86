package app.whisper;

/**
 * What a platform is created from (for Android, a holder of the application context). The
 * platform manager builds its platform implementation through a constructor taking one.
 */
public interface PlatformConfig {
}
