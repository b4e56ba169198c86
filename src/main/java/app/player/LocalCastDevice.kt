package app.player

import com.connectsdk.service.j0_2
import lib.player.casting.Connectable2
import v8.z_2

class LocalCastDevice : Connectable2 {
	@JvmOverloads
	constructor(device: z_2 = defaultDevice, service: j0_2? = null) : super(device, service)

	companion object {
		// One shared placeholder device, built on first use, serves every default construction.
		private val lazyDevice = lazy {
			z_2().apply {
				g0("LocalDevice")
				o0("LocalDevice")
			}
		}

		val defaultDevice: z_2
			get() = lazyDevice.value
	}
}
