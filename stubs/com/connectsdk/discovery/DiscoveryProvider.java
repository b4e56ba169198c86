// Stand-in for Connect SDK's com.connectsdk.discovery.DiscoveryProvider (not served here): a way
// of finding devices; it reports each service it finds to the DiscoveryManager.
package com.connectsdk.discovery;

import com.connectsdk.service.DeviceService;

public interface DiscoveryProvider {
    void start();
    void stop();
    /** Told which service classes it should look for. */
    void addServiceFilter(Class<? extends DeviceService> serviceClass);
    void removeServiceFilter(Class<? extends DeviceService> serviceClass);
}
