// Stand-in for Connect SDK's com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider (mDNS/Bonjour discovery (AirPlay); not served
// here): a plain stand-in that finds nothing; devices of its services are reached by the other
// providers or added by the app.
package com.connectsdk.discovery.provider;

import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.service.DeviceService;

public class ZeroconfDiscoveryProvider implements DiscoveryProvider {
    @Override public void start() {}
    @Override public void stop() {}
    @Override public void addServiceFilter(Class<? extends DeviceService> serviceClass) {}
    @Override public void removeServiceFilter(Class<? extends DeviceService> serviceClass) {}
}
