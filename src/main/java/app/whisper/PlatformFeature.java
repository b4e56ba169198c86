package app.whisper;

/**
 * A feature the platform hosts (settings, device registry, account handling, ...). The platform
 * keeps its features in a map keyed by the feature interface and hands them out by that key.
 */
public interface PlatformFeature {
}
