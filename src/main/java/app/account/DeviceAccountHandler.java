/*
 * Keeps a Device's account hint and friendly name in step with values pushed through
 * setAccountFields, and reacts when either changes. New values go into fields first and are then
 * copied onto the shared Device while holding its lock. A changed hint drops existing
 * authorizations and authenticated connections, and any change asks the registrar to re-announce
 * discovery records. The same object also exposes the AuthDataStorage and the AccountInfoProvider,
 * whose secret source reads back the current hint.
 */
package app.account;

import android.content.Context;

import app.ConfigurationProvider;
import app.PlatformCoreManager;
import app.cache.ConnectionManager;
import app.connect.StringUtils;
import app.connect.WhisperLog;
import app.export.Device;
import app.whisper.PlatformManager;
import app.whisper.ServiceFilterManager;
import app.whisper.TokenService;
import app.cymeren.AccountInfoProvider;
import app.cymeren.AuthDataStorage;
import auth.AuthorizationManager;
import discovery.RegistrarServiceImpl;
import net.renvanix.ServiceConnectionException;
import naming.DeviceNames;

public class DeviceAccountHandler implements AccountHandlerHost, ConfigurationProvider {
    public static final String TAG = "AccountHandler";
    public String accountHint = null;
    public final Device accountStore;
    public final String defaultName;
    public String friendlyName = null;
    public String lastAccountId;
    public final TokenService nameFilter;
    public final ServiceFilterManager serviceHandler;

    public DeviceAccountHandler(Context context, Device device) {
        this.accountStore = device;
        this.serviceHandler = new AuthDataStorage(context);
        // The provider gets a callback rather than a value, so each call sees whatever accountHint
        // holds at that moment, including later updates.
        this.nameFilter = new AccountInfoProvider(context, new AccountInfoProvider.AccountSecretSource() {
            @Override
            public String getSecret() {
                return DeviceAccountHandler.this.getAccountHint();
            }
        });
        // Computed once from the device type and used whenever no friendly name has been supplied.
        this.defaultName = DeviceNames.defaultName(this.accountStore.getExtendedInfo().deviceType);
    }

    @Override
    public void setAccountFields(AccountFields fields) {
        boolean hintChanged = false;
        boolean nameChanged = false;
        // Both values are updated and compared against the Device while holding its monitor. Token
        // clearing, connection closing and the registrar announce run after the lock is released.
        synchronized (this.accountStore) {
            this.accountHint = fields.accountHint;
            if (updateAccountHint()) {
                hintChanged = true;
                WhisperLog.logInfo(TAG, new StringBuilder().append("setAccountFields(): updated AccountHint, value=").append(fields.accountHint == null ? "null" : "not-null").toString());
            }
            // A null name falls back to defaultName, so passing null resets the Device to the
            // default rather than clearing it.
            this.friendlyName = fields.friendlyName == null ? this.defaultName : fields.friendlyName;
            if (updateFriendlyName()) {
                nameChanged = true;
                WhisperLog.logInfo(TAG, new StringBuilder().append("setAccountFields(): updated Friendly Name, value=").append(fields.friendlyName == null ? "null" : "not-null").toString());
            }
        }
        // Only a hint change touches authorizations and connections; a change to the name alone
        // just re-announces.
        if (hintChanged) {
            clearRemoteTokens();
            ConnectionManager.getInstance().closeAuthenticatedConnections();
        }
        if (hintChanged || nameChanged) {
            WhisperLog.logDebug(TAG, "After refresh local device info, trigger registrar to propagate new device info");
            RegistrarServiceImpl r = PlatformCoreManager.getExistingInstance().getRegistrar();
            // With no registrar yet, the announce is skipped and the change stays only on the
            // Device.
            if (r != null) {
                r.announceDiscoveryRecords(false);
            }
        }
    }

    /**
     * Returns true only when the Device's name was written. The null branch is reached only if
     * defaultName is null, because getFriendlyName substitutes it.
     */
    public final boolean updateFriendlyName() {
        String name = getFriendlyName();
        if (name == null) {
            if (this.accountStore.getFriendlyName() == null) {
                return false;
            }
            this.accountStore.setFriendlyName(null);
            return true;
        } else if (name.equals(this.accountStore.getFriendlyName())) {
            return false;
        } else {
            this.accountStore.setFriendlyName(name);
            return true;
        }
    }

    public boolean updateAccountHint() {
        String hint = getAccountHint();
        if (hint == null) {
            if (this.accountStore.getAccountHint() == null) {
                return false;
            }
            this.accountStore.setAccountHint(null);
            return true;
        }
        // For a non-null hint the Device stores the provider's serial, not the hint itself. If the
        // serial matches what the Device already holds, this returns false and no tokens are
        // cleared, even though the hint field changed.
        String serial = this.nameFilter.getDeviceSerial();
        if (serial.equals(this.accountStore.getAccountHint())) {
            return false;
        } else {
            this.accountStore.setAccountHint(serial);
            return true;
        }
    }

    public void clearRemoteTokens() {
        // Does nothing unless the platform reports the authorization feature.
        if (PlatformManager.getInstance().hasFeature(AuthorizationManager.class)) {
            try {
                AuthorizationManager authorizations = PlatformCoreManager.getExistingInstance().getRequiredComponent(AuthorizationManager.class);
                WhisperLog.logInfo(TAG, "Removed " + authorizations.removeAuthorizations(1000) + " authorizations with other devices.");
                // After removal, a non-empty hint is passed to the authorization manager; a null
                // or empty hint skips this step.
                if (!StringUtils.isEmpty(this.accountHint)) {
                    authorizations.applyAccountHint(this.accountHint);
                }
            } catch (ServiceConnectionException e) {
                WhisperLog.logError(TAG, "Error clearing tokens:" + e.getMessage());
            }
        }
    }

    /**
     * Repeats the fallback in setAccountFields, which covers the state before any fields have been
     * set.
     */
    public String getFriendlyName() {
        return this.friendlyName == null ? this.defaultName : this.friendlyName;
    }

    public final String getAccountHint() {
        return this.accountHint;
    }

    /**
     * getSettings and getOptions return the instances built in the constructor, so each call
     * yields the same object.
     */
    @Override
    public TokenService getSettings() {
        return this.nameFilter;
    }

    @Override
    public ServiceFilterManager getOptions() {
        return this.serviceHandler;
    }
}
