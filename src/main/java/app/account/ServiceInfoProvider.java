/*
 * Platform feature that exposes an AccountHandlerHost and sets a service name, which it may
 * reject.
 */
package app.account;

import app.whisper.PlatformFeature;

public interface ServiceInfoProvider extends PlatformFeature {
    AccountHandlerHost getDeviceInfo();

    void setServiceName(String str) throws IllegalArgumentException;
}
