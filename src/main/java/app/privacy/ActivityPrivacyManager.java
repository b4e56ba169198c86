package app.privacy;

/**
 * Applies the global access level of the device's activities (whether other devices may see
 * them), as set through the platform.
 */
public interface ActivityPrivacyManager {
    void setAccessLevel(boolean level);
}
