package videoplayer.start

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack counts each frame as played once written, so the player hands it all
 * it has loaded and its position races through the media within seconds of the clock (to where
 * loading waits, or to the end). This one plays at its sample rate on the looper's clock, as a
 * device's does, so the player stays near the start while a test runs.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedBefore = 0
    private var startedAt = SystemClock.uptimeMillis()

    @Implementation
    override fun play() {
        playedBefore = getPlaybackHeadPosition()
        startedAt = SystemClock.uptimeMillis()
        super.play()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedBefore = 0
        startedAt = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = minOf(super.getPlaybackHeadPosition().toLong(),
        playedBefore + (SystemClock.uptimeMillis() - startedAt) * track.sampleRate / 1000).toInt()
}
