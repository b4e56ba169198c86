/*
 * Holds the app's binding to the Cling Android UPnP service and the media servers found so far. On
 * connect, serviceConnection stores the service, registers registryListener and starts a search.
 * Each MediaServer reported is added to devices and posted as a RemoteDeviceEvent. service is null
 * until binding completes and again after a disconnect.
 */
package app.upnp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.fourthline.cling.model.meta.LocalDevice
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.registry.RegistryListener
import org.greenrobot.eventbus.EventBus

object UpnpManager {

    var service: AndroidUpnpService? = null

    /**
     * Grows only in remoteDeviceAdded; nothing here removes entries, even after a disconnect.
     */
    var devices = mutableSetOf<RemoteDevice>()

    val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(
            className: ComponentName,
            binder: IBinder
        ) {
            service = binder as AndroidUpnpService
            service?.registry?.addListener(registryListener)
            service?.controlPoint?.search()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            service = null
        }
    }

    val registryListener = object : RegistryListener {
        override fun remoteDeviceDiscoveryStarted(registry: Registry, device: RemoteDevice) {}

        override fun remoteDeviceDiscoveryFailed(
            registry: Registry,
            device: RemoteDevice,
            ex: Exception
        ) {}

        override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) {
            // Only media servers are collected and announced
            if (device.type.type == "MediaServer") {
                // The event is posted even when an equal device is already in the set.
                devices.add(device)
                EventBus.getDefault().post(RemoteDeviceEvent(device))
            }
        }

        override fun remoteDeviceUpdated(registry: Registry, device: RemoteDevice) {}

        override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) {}

        override fun localDeviceAdded(registry: Registry, device: LocalDevice) {}

        override fun localDeviceRemoved(registry: Registry, device: LocalDevice) {}

        override fun beforeShutdown(registry: Registry) {}

        override fun afterShutdown() {}
    }

    fun bindUpnpService(context: Context) {

        // Binding is asynchronous: service stays null until onServiceConnected runs.
        if (service == null) {
            service?.registry?.removeListener(registryListener)
            context.bindService(
                Intent(context, AndroidUpnpServiceImpl::class.java),
                serviceConnection, Context.BIND_AUTO_CREATE
            )
        } else {
            // Already bound, so only a new search starts; servers that answer arrive through
            // remoteDeviceAdded.
            service?.controlPoint?.search()
        }
    }
}
