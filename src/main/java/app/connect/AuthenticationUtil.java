package app.connect;

import javax.annotation.Nullable;

import app.account.NameFilter;
import net.renvanix.ServiceConnectionException;
import app.export.Publisher;
import app.transport.AuthService;
import app.whisper.PlatformManager;

/**
 * Provides authentication tools.
 */
public class AuthenticationUtil {
    public static final String AUTH_TAG = "AuthenticationUtil";

    /**
     * False when no NameFilter is available, so authentication is then never required.
     */
    public static boolean isAuthRequired(@Nullable final String serviceName) {
        NameFilter filter = PlatformManager.getInstance().getRequiredComponent(NameFilter.class);
        return filter != null ? filter.isAllowed(serviceName) : false;
    }

    /**
     * Checks the service description for the minimum supported version and whether authentication is required.
     * @param description Service description to check.
     * @param minorVersion Service version provided by the caller.
     * @return a SUCCESS result when no description is given or no authentication is required,
     * NOT_AUTHORIZED when service level encryption would be needed, null otherwise.
     */
    public static AuthService.AuthResult checkServiceAccess(Publisher description, int minorVersion) throws ServiceConnectionException {
        if (description == null) {
            WhisperLog.logDebug(AUTH_TAG, "checkServiceDescription: Service description is null");
            return new AuthService.AuthResult(AuthService.AuthStatus.SUCCESS, 0);
        }

        if (description.isSetMinSupportedVersion()) {
            if (minorVersion < description.getMinSupportedVersion()) {
                WhisperLog.logDebug(AUTH_TAG, "Service version provided [" + minorVersion +
                        "] is lesser than minimum supported version for the service [" + (int) description.getMinSupportedVersion() + "] for "
                        + description.serviceId);
                throw new ServiceConnectionException(601,
                        "Service version provided [" + minorVersion +
                                "] is lesser than minimum supported version for the service [" + (int) description.getMinSupportedVersion() + "] for "
                                + description.serviceId);
            }
        }

        // Only services of this access level go on to the role check; every other access level
        // succeeds straight away.
        if (CymeRenUtil.isTypeGroupU(description.accessLevel)) {
            WhisperLog.logDebug(AUTH_TAG, "checkServiceDescription: Service " + description.serviceId + " requires authentication, validating service access level.");
            if (CymeRenUtil.hasRoleW(description)) {
                WhisperLog.logInfo(AUTH_TAG, "Service level encryption is not supported in this version, failing authentication.");
                return new AuthService.AuthResult(AuthService.AuthStatus.NOT_AUTHORIZED, 0);
            } else {
                // Null means authentication is required and must be carried out by the caller; it
                // is neither a success nor a refusal.
                return null;
            }
        } else {
            WhisperLog.logDebug(AUTH_TAG, "checkServiceDescription: Service " + description.serviceId + " not require authentication.");
            return new AuthService.AuthResult(AuthService.AuthStatus.SUCCESS, 0);
        }
    }
}
