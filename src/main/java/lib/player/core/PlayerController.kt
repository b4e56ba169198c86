package lib.player.core

import android.content.Context
import app.player4.Track
import kotlinx.coroutines.Deferred

/**
 * The player commands the overlays, track dialogs and the VLC player call, handed to [Player2].
 */
object PlayerController {
    val skipDelay: Int
        get() = Player2.skipDelay

    fun getAppContext(): Context = Player2.Context

    fun rewind() = Player2.skipBackward()

    fun getTracks(): Deferred<List<Track>> = Player2.getTracks()

    fun selectTrack(track: Track) = Player2.setTrack(track)

    /** Chooses the HLS audio rendition by name; null turns the choice off. */
    fun setAudioTrack(name: String?) = Player2.setHlsAudio(name)
}
