/*
 * playFromIntent reads the activity's intent in this order: data URI, then the first clip data
 * item, then the EXTRA_TEXT string. http strings and shared text go to openUrl, which plays audio
 * or video through Player2 and sends anything else to Navigator's browser. Other URIs need storage
 * permission. With it, Mediastore resolves the path, and the file is played directly, or through
 * the local HTTP server in playLocalFile for content paths. Without it, permission is requested;
 * the method runs again once it is granted, or shows a settings dialog if it is refused.
 */
package app.agent

import com.afollestad.materialdialogs.MaterialDialog
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.evvovia.Resources2
import app.httpserver.HttpServerUtil
import app.util.CoUtil
import app.util.FileUtil
import app.util.Logger2
import app.util.PermissionUtil
import app.util.ResourceIds
import app.util.printIt
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import lib.imedia.IMedia
import lib.mediafinder.Mediastore
import lib.player.core.Player2
import ui.dialog2.configureDialog
import videoplayer.db.Media

/**
 * Plays or opens the media referenced by incoming intents.
 */
object IntentHandler
{

	// Runs on the main thread, and runCatching swallows any failure to build or show the dialog;
	// the positive button opens the app's system details screen so a refused permission can be
	// granted there.
	fun showSettingsDialog(activity: Activity)
	{
		CoUtil.runOnMainThread {
			runCatching {
				configureDialog(MaterialDialog(activity)) {
					title(ResourceIds.StringIds.permissionDialogTitle)
					message(Resources2.Strings.stringMessage)
					positiveButton(Resources2.Strings.stringOpenSettings, null) {
						val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
							data = Uri.fromParts("package", activity.packageName, null)
						}
						activity.startActivity(intent)
					}
				}
			}
		}
	}

	fun openUrl(activity: Activity, url: String): Boolean
	{
		url.printIt("openUrl:")
		if (activity.isFinishing) return false
		val file = File(url)
		val ext = FileUtil.getFileExtension(url)
		val media = Media().apply {
			id(url)
			type(
				when {
					ext == "m3u8" || ext == "m3u" || url.endsWith("m3u8") -> "application/x-mpegURL"
					else -> FileUtil.getMimeType(id()) ?: "*/*"
				}
			)
			title(file.name)
		}
		when {
			media.isVideo() || media.isAudio() -> Player2.playMedia(media)
			else -> Navigator.loadBrowser(url)
		}
		return true
	}

	fun playFromIntent(activity: AppCompatActivity, uri: Uri? = null): Boolean
	{

		kotlin.runCatching {
			if (activity.isFinishing) return false

			var u = activity.intent.data
			// Without a data URI, fall back to the first clip data item.
			if (u == null)
				u = activity.intent.clipData?.let { if (it.itemCount > 0) it.getItemAt(0)?.uri else null }
			val type = activity.intent.type
			// Clearing data and clip data stops a later call on the same intent from playing it
			// again.
			activity.intent.apply {
				data = null
				clipData = null
			}

			// With neither an intent URI nor a passed uri, only EXTRA_TEXT is handled; if that is
			// absent too, control falls through to return false.
			if (u == null && uri == null) {
				if (activity.intent.hasExtra(Intent.EXTRA_TEXT)) {
					val url = activity.intent.getStringExtra(Intent.EXTRA_TEXT)!!
					"from_intent_browser_extra: ${url}".printIt("IntentHandler playFromIntent")
					val result = openUrl(activity, url)
					activity.intent.removeExtra(Intent.EXTRA_TEXT)
					return result
				}
			} else {
				val strUri = u?.toString() ?: uri?.toString()
				"content: ${strUri}".printIt("IntentHandler playFromIntent")
				// Web URIs skip the storage permission check entirely.
				if (strUri?.startsWith("http") == true) return openUrl(activity, strUri!!)
				if (PermissionUtil.hasStoragePermission(activity)) {
					val fileUri = u ?: uri!!
					// true is returned at once, before the resolved path arrives, so the caller
					// learns only that handling started.
					CoUtil.launchDeferred(Mediastore.getFinalFilePath(fileUri)) { resolvedPath ->
						if (resolvedPath?.startsWith("content") == true) {
							playLocalFile(activity, resolvedPath!!, type)
						} else if (resolvedPath != null) {
							val file = File(resolvedPath)
							val ext = FileUtil.getFileExtension(resolvedPath)
							val media = Media().apply {
								id(resolvedPath)
								this.type(
									when {
										ext == "m3u8" || ext == "m3u" || resolvedPath.endsWith("m3u8") -> "application/x-mpegURL"
										else -> FileUtil.getMimeType(id()) ?: "*/*"
									}
								)
								title(file.name)
							}

							Player2.playMedia(media)
						} else
							kotlin.run {
								val uriPath = fileUri.toString()
								if (uriPath.startsWith("content")) {
									playLocalFile(activity, uriPath, type)
								} else {
									Logger2.log(uriPath)
								}
							}
					}
					return true
				} else {
					CoUtil.runOnMainThread {
						if (!activity.isFinishing) {
							kotlin.runCatching {
								var rxPermissions = RxPermissions(activity)
								var disposable: Disposable? = null
								// The callback disposes the subscription after the first result
								// that passes the filter, which drops results arriving once the
								// activity is finishing.
								disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
									.observeOn(AndroidSchedulers.mainThread())
									.filter { !activity.isFinishing }
									.subscribe { granted ->
										disposable?.dispose()
										if (granted) {
											// The URI is passed explicitly because data and clip
											// data were already cleared from the intent.
											playFromIntent(activity, u ?: uri)
										} else {
											showSettingsDialog(activity)
										}
									}
							}
						}
					}
				}
			}
		}

		// Reached after a permission request, when EXTRA_TEXT is missing, or when runCatching
		// caught an exception.
		return false
	}

	private fun playLocalFile(activity: Activity, path: String, type: String?)
	{
		val file = File(path)
		val ext = FileUtil.getFileExtension(path)
		val media = Media().apply {
			id(path)
			this.type(
				when {
					ext == "m3u8" || ext == "m3u" || path.endsWith("m3u8") -> "application/x-mpegURL"
					else -> FileUtil.getMimeType(id()) ?: "*/*"
				}
			)
			title(file.name)
		}
		media.useLocalServer = true
		media._playUri = with(HttpServerUtil) { media.getPlayUrl() }
		// Replaces the type set above: the intent's type wins, then the path's MIME type, then
		// video/mp4.
		media.type = type ?: FileUtil.getMimeType(path) ?: "video/mp4"
		media.source = IMedia.MediaSource.CONTENT
		Player2.playMedia(media)
	}

	fun handleViewIntent(intent: Intent?)
	{
		// A null intent or any other action is ignored.
		if (intent?.action == Intent.ACTION_VIEW) {
			val uri = intent.dataString ?: return

			val item = Media().apply {
				// ACTION_VIEW without a data string returns above.
				this.uri = uri
				type = intent.type // Get the MIME type
					?: "video/mp4"
				title = this.uri
			}
			Player2.playMedia(item)
		}
	}
}
