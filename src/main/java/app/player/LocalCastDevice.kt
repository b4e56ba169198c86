/*
 * Gives Connectable2 a placeholder ConnectableDevice named LocalDevice whenever no device is
 * passed in.
 */
package app.player

import com.connectsdk.service.DeviceService
import lib.player.casting.Connectable2
import com.connectsdk.device.ConnectableDevice

class LocalCastDevice : Connectable2 {
	@JvmOverloads
	constructor(device: ConnectableDevice = defaultDevice, service: DeviceService? = null) : super(device, service)

	companion object {
		// lazy builds the device once, so every default-constructed instance shares the same
		// device object.
		private val lazyDevice = lazy {
			ConnectableDevice().apply {
				friendlyName = "LocalDevice"
				modelName = "LocalDevice"
			}
		}

		val defaultDevice: ConnectableDevice
			get() = lazyDevice.value
	}
}
