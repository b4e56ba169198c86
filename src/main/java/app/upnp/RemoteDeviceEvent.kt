/*
 * Carries a discovered remote device as an EventBus message.
 */
package app.upnp

import org.fourthline.cling.model.meta.RemoteDevice

class RemoteDeviceEvent(val device: RemoteDevice)
