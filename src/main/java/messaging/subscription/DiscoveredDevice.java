/*
 * Exposes the identifying, location and endpoint details of a device found by discovery, as
 * read-only getters.
 */
package messaging.subscription;

import java.util.List;

import app.export.Endpoint;

public interface DiscoveredDevice {
    String getToken();

    String getSessionId();

    String getUserId();

    int getPlatformCode();

    String getRegion();

    List<Endpoint> getEndpoints();

    String getLocale();

    String getDeviceId();
}
