package lib.player.casting

import com.connectsdk.service.StandInService
import com.connectsdk.service.config.ServiceDescription

/**
 * The Fire TV service registered next to the Connect SDK services. Media, control and volume
 * calls answer like the SDK's plain stand-in services; the Fling/Whisperplay link to a real Fire
 * TV (player/device/WpControllerAdapter) is not joined here.
 */
class FireTVService @JvmOverloads constructor(description: ServiceDescription = ServiceDescription()) :
    StandInService(description, ID) {

    val ip: String get() = serviceDescription.ipAddress ?: ""

    companion object {
        const val ID = "FireTV"
    }
}
