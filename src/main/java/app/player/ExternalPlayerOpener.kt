/*
 * Hands one media item's link to any app that handles ACTION_VIEW, and skips the launch when
 * ConnectableMgr reports that the current device has disconnected.
 */
package app.player

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import lib.player.casting.ConnectSdkPlayer2
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import app.util.toast

class ExternalPlayerOpener(media: IMedia?) : ConnectSdkPlayer2() {

	init {
		this.media = media
	}

	// Opens the media link with another app; failures are shown as a message.
	fun openInExternalPlayer(): Deferred<Boolean>? {
		kotlin.runCatching {
			if (!ConnectableMgr.hasDisconnectedCurrent()) {
				val uri = Uri.parse(this.media!!.link())
				val intent = Intent(Intent.ACTION_VIEW, uri)
				// NEW_TASK lets startActivity run from Player2.Context, which may not be an
				// Activity.
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
				Player2.Context.startActivity(intent)
			}
		}.onFailure {
			// A null media fails at the !! and ends up here as well.
			it.message?.toast()
		}

		return null
	}
}
