package auth;

import app.whisper.PlatformFeature;
import net.renvanix.ServiceConnectionException;

/**
 * Platform feature holding the authorizations this device has with other devices.
 */
public interface AuthorizationManager extends PlatformFeature {
    /** Removes the authorizations of the given kind; returns how many were removed. */
    int removeAuthorizations(int kind) throws ServiceConnectionException;

    void applyAccountHint(String accountHint);
}
