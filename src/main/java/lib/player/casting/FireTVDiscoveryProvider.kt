package lib.player.casting

import app.discovery.DeviceDiscovery
import app.util.logx
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryProvider
import com.connectsdk.service.DeviceService
import com.connectsdk.service.config.ServiceDescription
import java.util.concurrent.ConcurrentHashMap
import player.api.MediaDevice
import player.device.ThriftMediaDevice
import player.device.WpControllerAdapter

/**
 * Discovery provider paired with [FireTVService]. Fire TVs are found by the Fling SDK: its
 * controller ([WpControllerAdapter]) binds to the platform, whose registrar reports the devices
 * offering the Fling player service (found over mDNS `_amzn-wplay._tcp`). Each one is kept here
 * under its uuid and handed to the DiscoveryManager as a [FireTVService].
 */
class FireTVDiscoveryProvider : DiscoveryProvider, DeviceDiscovery.Listener {
    override fun start() {
        val context = DiscoveryManager.getContext() ?: return
        WpControllerAdapter.start(context, this)
    }

    // Stops the controller's discovery only: the platform stays connected, as a picked Fire TV is
    // reached through its registrar after the picker stops discovering.
    override fun stop() {
        WpControllerAdapter.stopController()
    }

    override fun addServiceFilter(serviceClass: Class<out DeviceService>?) {}
    override fun removeServiceFilter(serviceClass: Class<out DeviceService>?) {}

    override fun onDeviceFound(device: MediaDevice) {
        val found = (device as ThriftMediaDevice).device
        devices[found.uuid] = device
        val route = found.routes?.values?.firstOrNull { !it.address.isNullOrEmpty() }
        val description = ServiceDescription(FireTVService.ID, found.uuid, route?.address)
        description.friendlyName = found.name
        description.modelName = found.name
        description.serviceId = FireTVService.ID
        description.port = route?.unsecurePort ?: 0
        DiscoveryManager.getInstance().onServiceFound(FireTVService::class.java, description)
    }

    override fun onDeviceLost(device: MediaDevice) {
        devices.remove(device.id)
    }

    override fun onDiscoveryFailed() {
        logx { "Fire TV discovery failed: no platform" }
    }

    companion object {
        /** The Fire TVs found, by uuid. */
        val devices: MutableMap<String, MediaDevice> = ConcurrentHashMap()
    }
}
