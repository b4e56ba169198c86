package app.roku

import app.player4.PlayState
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.roku.RokuEcpStandIn

/** The Roku ECP rules the cast session rests on, against a loopback Roku. */
class RokuClientTest {

    @Test
    fun readsPlayStatePositionAndDurationFromTheMediaPlayerQuery() = RokuEcpStandIn().use { tv ->
        val ip = tv.host()
        fun state(player: String): PlayState {
            tv.player = player
            return runBlocking { RokuClient.getPlayState(ip).await() }
        }
        assertEquals(PlayState.Playing, state("""<player error="false" state="play"><position>61500 ms</position><duration>120000 ms</duration></player>"""))
        assertEquals(61500L, runBlocking { RokuClient.getPosition(ip).await() })
        assertEquals(120000L, runBlocking { RokuClient.getDuration(ip).await() })
        assertEquals(PlayState.Buffer, state("""<player error="false" state="startup"></player>"""))
        assertEquals(PlayState.Error, state("""<player error="true" state="play"></player>"""))
        assertEquals(PlayState.Error, state("""<player error="false" state="close"></player>"""))
        assertEquals(PlayState.Unknown, state("""<player error="false" state="stop"></player>"""))
    }

    @Test
    fun installsTheChannelOnlyWhenLaunchingItFails() = RokuEcpStandIn().use { tv ->
        val ip = tv.host()
        assertTrue(runBlocking { withTimeout(10_000) { RokuClient.install(ip, "4321").await() } })
        assertTrue(runBlocking { RokuClient.isInstalled(ip, "4321").await() })
        assertTrue(runBlocking { withTimeout(10_000) { RokuClient.install(ip, "4321").await() } })
        assertEquals(1, tv.requests.count { it.startsWith("POST /install/4321") })
    }
}
