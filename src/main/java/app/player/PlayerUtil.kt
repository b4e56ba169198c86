/*
 * Player helpers that start playback through the local server, probe a media link over HTTP for
 * its Content-Type and CORS header, check whether playback is near its end or belongs to the
 * current play ID, and warn about 5 GHz Wi-Fi from a fragment. The probes return Deferreds that
 * are completed later from IO work or callbacks, so callers must await them.
 */
package app.player

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import dialog.AlertDialogWrapper
import app.httpserver.HttpServerUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import lib.player.core.Player2
import lib.player.core.PlayerPrefs
import lib.mediafinder.BlockHosts
import okhttp3.Response as HttpResponse
import app.cast.webos.AndroidTvReceiver
import ui.Show
import app.util.CoUtil
import app.util.HttpUtil
import app.util.NetworkUtil
import app.util.getContext
import app.util.isDebug
import app.util.isFragmentAlive
import app.util.toast

/**
 * True when the phone's Wi-Fi link is on the 5 GHz band, which some TVs do not reach; NetworkUtil
 * has no such check, so it is written here next to its only caller.
 */
@Suppress("DEPRECATION")
fun NetworkUtil.check5GHz(): Deferred<Boolean> {
	val wifi = getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
	// frequency is in MHz, so 5180 gives true and 2437 gives false; a missing WifiManager or
	// connection info gives null, which is not in the range.
	return CompletableDeferred(wifi?.connectionInfo?.frequency in 4900..5900)
}

object PlayerUtil {
	fun prepareLocalServer(media: IMedia) {
		// On the IO thread, the media is switched to the local server and its port is reset before
		// Player2.playMedia receives it.
		CoUtil.runOnIO {
			media.useLocalServer(true)
			HttpServerUtil.resetPort(media)
			Player2.playMedia(media)
		}
	}

	/**
	 * Substring match, so "Receiver" matches an entry containing "AndroidTvReceiver"; an empty
	 * list gives false.
	 */
	@Suppress("KotlinConstantConditions")
	fun isClassListed(className: String): Boolean {
		val cl = PlayerPrefs.scanForDevices2

		if (cl.isNotEmpty()) {
			for (s in cl) {
				if (s.contains(className)) {
					return true
				}
			}
		}

		return false
	}

	// Reads the Content-Type of the media link and stores it on the media.
	fun IMedia.setContentType(): Deferred<Boolean> {
		// Fails with "code: message" on a non-2xx reply, fails with the type itself for text
		// types, and completes true otherwise; BlockHosts records the outcome except in the text
		// case.
		val deferred = CompletableDeferred<Boolean>()

		CoUtil.launchIO {
			runCatching {
				var response: HttpResponse? = null

				response = HttpUtil.getAsync(id()).await()

				// A null response skips this branch; the !! below then throws, and onFailure
				// completes the deferred exceptionally.
				if (response?.isSuccessful == false) {
					val r1 = response?.code
					val r3 = response?.message

					val errMsg = "${r1}: $r3"

					response?.let { HttpUtil.closeResponse(it) }
					deferred.completeExceptionally(Exception(errMsg))
					BlockHosts.incSuccess(id(), false)
				} else {
					val type = response?.header("Content-Type")

					if (type?.let { it.startsWith("text") } == true) {
						response?.let { HttpUtil.closeResponse(it) }
						deferred.completeExceptionally(
							Exception(
								response?.header("Content-Type")
							)
						)
					} else {
						// header(name, default) keeps the current type when the header is absent.
						this.type(response?.header("Content-Type", this.type())!!)
						deferred.complete(true)
						BlockHosts.incSuccess(id(), true)
					}
				}

				response?.let { HttpUtil.closeResponse(it) }
			}.onFailure {
				deferred.completeExceptionally(it)
				BlockHosts.incSuccess(id(), false)
			}
		}

		return deferred
	}

	/**
	 * Compares whole seconds. With duration 120500 and the default offset, position 119400 gives
	 * 120 >= 120 (true), while 118900 gives 119 (false).
	 */
	fun IMedia.isNearEnd(offset: Long = 1000): Boolean {
		return if (isLive() == true || position() <= 0 || duration() <= 0) {
			false
		} else if (isHls() && duration() < 3 * 60 * 1000) {
			false
		} else ((position() + offset) / 1000 >= duration() / 1000)
	}

	/**
	 * Without JvmName, this function and the extension would share one JVM signature.
	 */
	@JvmName("isNearEndOf")
	fun isNearEnd(media: IMedia, offset: Long = 1000): Boolean = media.isNearEnd(offset)

	/**
	 * True only for a header of exactly "*"; a specific origin, a missing header or a synchronous
	 * error gives false.
	 */
	fun checkCorsAllowed(media: IMedia): Deferred<Boolean> {
		val deferred = CompletableDeferred<Boolean>()

		try {
			HttpUtil.getWithCallback(media.id()) { response ->
				val cors = response?.header("access-control-allow-origin")

				deferred.complete(cors == "*")
				isDebug()
			}
		} catch (e: Exception) {
			deferred.complete(false)
		}

		return deferred
	}

	fun isAndroidTvReceiverActive(): Boolean {
		val className = AndroidTvReceiver::class.java.simpleName
		return isClassListed(className)
	}

	/**
	 * Fragment liveness is checked before the dialog is built and again on click, because both
	 * happen after asynchronous steps.
	 */
	fun Fragment.ensureConnection() {
		with(CoUtil) {
			NetworkUtil.check5GHz().onResult { hz ->
				if (hz) runOnMainThread {
					if (this@ensureConnection.isFragmentAlive()) {
						val ctx = requireActivity()
						AlertDialogWrapper(ctx).Show {
							setIcon(ResourceIds.Drawable2.ic_wifi)
							setTitle(ResourceIds.ACS.wifi_settings)
							setMessage(ResourceIds.ACS.wifi_message)

							positiveButton(ResourceIds.ACS.wifi_settings) {
								if (this@ensureConnection.isFragmentAlive()) {
									this@ensureConnection.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * from only labels the debug toast.
	 */
	fun IMedia.isCurrentPlayId(from: String? = null): Boolean {
		if (playId() != Player2.playId) {
			if (isDebug()) {
				"playId: $from ${Player2.playId}".toast()
			}
			return false
		}

		return true
	}
}
