package videoplayer.start

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import app.player4.PlayState
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import lib.player.core.Player2
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import videoplayer.activities.MainActivity
import videoplayer.activities.PlayerActivity

/** The steps the from-start tests share: waiting on the main looper and opening a start tile. */
object FromStart {
    /**
     * Runs the main looper until [done] holds or [millis] pass; with [advanceMs] the looper's clock
     * moves on that much each round, so delays posted on it come due. Returns [done]'s last answer.
     */
    fun waitFor(millis: Long = 20_000, advanceMs: Long = 0, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            if (advanceMs > 0) shadowOf(Looper.getMainLooper()).idleFor(advanceMs, TimeUnit.MILLISECONDS)
            else ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return done()
    }

    /** The launcher as a user starts it, nothing playing. */
    fun player(): PlayerActivity {
        Player2.playState = PlayState.Stop
        MainActivity.currentFragment = null
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // a phone's screen is touched
        val player = Robolectric.buildActivity(PlayerActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return player
    }

    /** Taps the start tile [tile] on [player] and opens the section's screen it starts. */
    fun open(player: PlayerActivity, tile: Int): MainActivity {
        player.findViewById<View>(tile).performClick()
        ShadowLooper.idleMainLooper()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(player).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** From the launcher to the section of the start tile [tile]. */
    fun open(tile: Int): MainActivity = open(player(), tile)

    /**
     * [minutes] of 8 kHz mono 8-bit silence as a WAV file: raw PCM needs no decoder, so the player
     * plays it here. Tests that play it give the player [RealTimeAudioTrack], so it plays in time.
     */
    fun silentWav(minutes: Int): ByteArray {
        val pcm = 8000 * 60 * minutes
        return ByteBuffer.allocate(44 + pcm).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + pcm); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(pcm); put(ByteArray(pcm) { -128 })
        }.array()
    }

    /** Lays [view]'s window out at a phone's size, where a finger's tap finds the view on top. */
    fun layOut(view: View) = view.rootView.run {
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920)
    }

    /** A finger's tap at [view]'s place in its window, which the view on top there takes. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        ShadowLooper.idleMainLooper()
    }
}
