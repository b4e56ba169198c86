package lib.player.casting

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.CastService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which discovered devices get volume and subtitle controls, and how much control the first service gives. */
class CastCapabilitiesTest {

    private fun device(vararg services: com.connectsdk.service.DeviceService) =
        ConnectableDevice().apply { services.forEach { addService(it) } }

    @Test
    fun volumeAndSubtitleControlsFollowTheServicesOfTheDevice() {
        val dlna = device(DLNAService())
        val roku = device(RokuService())
        assertTrue(CastCapabilities.hasVolumeControl(dlna))
        assertTrue(CastCapabilities.hasSubtitleControl(dlna))
        assertFalse(CastCapabilities.hasVolumeControl(roku))
        assertFalse(CastCapabilities.hasSubtitleControl(roku))
        assertTrue(CastCapabilities.hasSubtitleControl(device(RokuService(), CastService())))
        assertFalse(CastCapabilities.hasVolumeControl(null))
    }

    @Test
    fun theFirstServiceDecidesTheControlLevel() {
        val cast = CastCapabilities.detectCapabilities(device(CastService(), RokuService()))
        assertTrue(cast.supportsFullControl && cast.supportsMedia && cast.supportsPlayback)
        val fire = CastCapabilities.detectCapabilities(device(FireTVService(), CastService()))
        assertTrue(fire.supportsPlayback)
        assertFalse(fire.supportsMedia || fire.supportsFullControl)
        val roku = CastCapabilities.detectCapabilities(device(RokuService(), CastService()))
        assertFalse(roku.supportsPlayback)
        assertEquals(setOf(CastService::class.java, DLNAService::class.java),
            CastCapabilities.servicesForCapability(CastCapabilities.CONTROL_VOLUME).toSet())
    }

    @Test
    fun anLgTvHasNoSubtitleOrVolumeControlRatherThanACrash() {
        val lg = device(WebOSTVService())
        assertFalse(Connectable2(lg, WebOSTVService()).supportsSubtitles())
        assertFalse(CastCapabilities.hasVolumeControl(lg))
    }
}
