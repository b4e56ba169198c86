package lib.player.casting

import com.connectsdk.discovery.DiscoveryProvider
import com.connectsdk.service.DeviceService

/**
 * Discovery provider paired with [FireTVService]. Fire TVs are found by the Fling SDK's mDNS
 * discovery (`_amzn-wplay._tcp`), which is not joined to this provider, so it reports nothing.
 */
class FireTVDiscoveryProvider : DiscoveryProvider {
    override fun start() {}
    override fun stop() {}
    override fun addServiceFilter(serviceClass: Class<out DeviceService>?) {}
    override fun removeServiceFilter(serviceClass: Class<out DeviceService>?) {}
}
