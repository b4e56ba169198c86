/*
 * Declares the callback that receives a new account hint and friendly name together.
 */
package app.account;

import app.whisper.PlatformFeature;

public interface AccountHandlerHost extends PlatformFeature {
    void setAccountFields(AccountFields accountFields);

    public static class AccountFields {
        public String accountHint;
        public String friendlyName;
    }
}
