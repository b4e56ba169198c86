/*
 * Bridges IPTV items with the app's media, JSON, dialog and network layers. Conversion helpers
 * turn parsed HLS entries, JSON objects and plain URLs into IPTV items and IMedia objects. play
 * hands the chosen media and its neighbours to IptvInit.mediaFilter, which decides how playback
 * starts. Network work goes through the shared client field: upload posts a body in the
 * background, and importUrl builds on it to stream a playlist to the discovery server and complete
 * a Deferred with the answer. importJson and importUrl return early once IptvInit.initialized is
 * true.
 */
package lib.iptv

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import app.player2.PlayerInit
import experiments.ExperimentFlags
import hls.HlsEntry
import hls.HlsMasterEntry
import hls.HlsParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lib.imedia.IMedia
import lib.theme.ThemeResources
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import server.DiscoveryServerHandler
import app.util.Util2
import app.util.CoUtil
import app.util.CollectionUtil
import app.util.FileUtil
import app.util.HttpUtil
import app.util.Logger2
import app.util.ResourceIds
import app.util.StringUtil
import app.util.StringEncoder
import app.util.UriUtil
import app.util.isFragmentAlive
import app.util.openUrl
import app.util.replaceFragmentWithBackStack
import app.util.setTextColorRes
import app.util.showDialog
import java.io.IOException

object IptvUtil {

  /**
   * Shared by every upload call; while it is null no request is sent and the onResponse callback
   * is never invoked, so an importUrl waiting on it never completes.
   */
  var client: OkHttpClient? = null

  var urlSet = mutableSetOf<String>()

  fun Fragment.openItems(item: IPTV) {
    val host = item.url?.toUri()?.host
    replaceFragmentWithBackStack(IptvItemsTabsFragment(null, null, host))
  }

  fun upload(
    url: String,
    requestBody: RequestBody = RequestBody.create(null, ByteArray(0)),
    onResponse: (Response?) -> Unit = {}
  ) =
    GlobalScope.launch(Dispatchers.IO) {
      // The default body is an empty byte array, so the call is still a valid POST when no payload
      // is given.
      val request =
        Request.Builder().url(url).method("POST", requestBody).build()
      client?.newCall(request)?.enqueue(
        object : Callback {
          override fun onFailure(call: Call, e: IOException) {
            // Network failures reach the caller as a null response rather than an exception.
            onResponse.invoke(null)
          }

          override fun onResponse(call: Call, response: Response) {
            onResponse.invoke(response)
            // The response is closed only after the callback returns, so callers may read the body
            // inside it but not later.
            HttpUtil.closeResponse(response)
          }
        }
      )
    }

  fun String.quoteTruncated(): String {
    val words = truncateWords()
    return "\"$words\"..."
  }

  fun String.truncateWords(): String {
    // Splits on single spaces, so repeated spaces yield empty words. For example, "a  b c" becomes
    // "a " and "News Channel Live" becomes "News Channel".
    val words = split(" ").take(2).joinToString(" ")
    return words
  }

  fun IptvList.resolveUri(): String {
    // Both http and https links pass through unchanged. Any other value is treated as a path under
    // IptvInit.sourceUrl.
    if (this.uri.startsWith("http")) {
      return this.uri
    }
    return "/" + IptvInit.sourceUrl + this.uri
  }

  fun String.createMedia(): IMedia {
    // Builds the instance by reflection from the configured class, so that class needs a public
    // no-argument constructor.
    val httpMedia = IptvInit.mediaClass.newInstance()
    httpMedia.id(this)
    val mimeType = FileUtil.getMimeType(this)
    // When the extension gives no MIME type, the media falls back to a generic video type.
    httpMedia.type(mimeType ?: "video/*")
    httpMedia.title(this)
    httpMedia.source(IMedia.MediaSource.IPTV)
    return httpMedia
  }

  fun IPTV.toMedia(): IMedia {
    val httpMedia = IptvInit.mediaClass.newInstance()
    // Throws if the item has no url.
    httpMedia.id(this.url!!)
    val mimeType = FileUtil.getMimeType(this.url)
    httpMedia.type(mimeType ?: "video/*")
    httpMedia.title(this.title)
    httpMedia.thumbnail(this.thumbnail)
    httpMedia.source(IMedia.MediaSource.IPTV)
    return httpMedia
  }

  fun IPTV.toJson(): JSONObject {
    val json = JSONObject()
    // Each call generates a new id, so serializing the same item twice gives two different ids.
    json.put("id", ExperimentFlags.newId())
    json.put("url", this.url)
    json.put("img", this.thumbnail)
    json.put("name", this.title)
    return json
  }

  /** The callers' name for [fromJson]. */
  fun toIptv(json: JSONObject): IPTV = json.fromJson()

  /** A title as shown in menus and headers: its first two words, quoted. */
  fun toDisplayTitle(title: String): String = title.quoteTruncated()

  /** A title as searched for: its first two words. */
  fun toSearchQuery(title: String): String = title.truncateWords()

  fun IMedia.mediaToJson(): JSONObject {
    val json = JSONObject()
    json.put("id", ExperimentFlags.newId())
    json.put("url", this.id())
    json.put("img", this.thumbnail())
    json.put("name", this.title())
    return json
  }

  fun HlsEntry.fromEntry(): IPTV {
    val iptv = IPTV()
    iptv.parent = this.parent()
    iptv.url = this.url()
    iptv.title = this.title()
    iptv.thumbnail = this.thumbnail()
    if (this is HlsMasterEntry) {
      iptv.isMaster = true
    }
    iptv.setValues(this.values())
    return iptv
  }

  fun JSONObject.fromJson(): IPTV {
    val iptv = IPTV()
    // getString throws when "url" is missing, while the name and image fall back to empty strings.
    iptv.url = this.getString("url")
    iptv.title = this.optString("name")
    iptv.thumbnail = this.optString("img")
    return iptv
  }

  fun importJson(jsonArray: JSONArray) {
    if (IptvInit.initialized) {
      return
    }
    // NSFW is switched off before the save starts. The callback fires only after a successful
    // save.
    IptvInit.nsfwEnabled = false
    CoUtil.then(IptvSave.saveJsonArray(jsonArray)) { success ->
      if (success) {
        IptvInit.jsonCallback?.invoke(jsonArray)
      }
    }
  }

  fun Fragment.addPlaylist() {
    if (isFragmentAlive()) {
      IptvAddFragment(
          null,
          {
            // The callback handed to the add dialog swaps in the playlists screen.
            replaceFragmentWithBackStack(IptvPlaylistsFragment())
          }
        ).showDialog(requireActivity()
      )
    }
  }

  /** Opens the add dialog filled with [iptv]'s link and name, to keep that link as a playlist. */
  fun addPlaylist(fragment: Fragment, iptv: IPTV) {
    if (fragment.isFragmentAlive()) {
      val list = IptvList().also {
        // An item without a url opens the dialog with an empty link.
        it.uri = iptv.url ?: ""
        it.title = iptv.title
      }
      IptvAddFragment(list, null).showDialog(fragment.requireActivity())
    }
  }

  /** The start page's "client" action: hands over to [IptvInit.finishCallback] when one is set. */
  fun setClient(fragment: Fragment) {
    IptvInit.finishCallback?.invoke()
  }

  fun TextView.setFormatIcon(format: String?) {
    // A null or empty format shows "???" but still takes the else tint, because the "???" branch
    // matches only the literal string "???".
    this.text = if (format?.isNotEmpty() == true) format else "???"
    val tint = when (format) {
      "m3u8" -> ResourceIds.ColorIds.formatKnown
      "ts" -> ResourceIds.ColorIds.formatOther
      "mp4" -> ResourceIds.ColorIds.formatKnown
      "mkv" -> ResourceIds.ColorIds.formatKnown
      "???" -> ResourceIds.ColorIds.formatOther
      else -> ThemeResources.Colors.defaultThemeColor
    }
    setTextColorRes(tint)
  }

  /**
   * [play] under the item menus' names: [cast] plays it auto-started, [noPlayer] converts it.
   */
  fun playWithDefaults(item: IPTV, list: List<IPTV>, cast: Boolean = false, noPlayer: Boolean = false): Deferred<Boolean> =
    play(item, list, cast, noPlayer)

  /**
   * Create a [IMedia] item and play by extension.
   *
   * @param item Media file
   * @param list List of media
   */
  fun play(
    item: IPTV, list: List<IPTV>, autoplay: Boolean = false,
    shouldConvert: Boolean = false,
  ): Deferred<Boolean> {
    try {
      // Throws when the item is not in the list; the catch below turns that into a false result.
      val current = list.find {item.url == it.url}!!
      val iptvItems = with(CollectionUtil) { list.subListAround(current) }
      val mediaItems = iptvItems.map {it.toMedia()}
      val startMedia = mediaItems.find {it.id() == current.url}!!
      // .ts segments are played through their parent playlist
      if (item.url?.let { FileUtil.getFileExtension(it) } == "ts" && item.parent != null) {
        return IptvInit.mediaFilter?.let {
          val m3u8Media = item.parent!!.createMedia()
          m3u8Media.playConfig.setAutoPlay(autoplay)
          // Conversion is only ever switched on here, never switched off.
          if (shouldConvert) {
            m3u8Media.shouldConvert(shouldConvert)
          }
          it.invoke(m3u8Media, mediaItems)
        } ?: CompletableDeferred(false)
      } else {
        return IptvInit.mediaFilter?.let {
          startMedia.playConfig.setAutoPlay(autoplay)
          if (shouldConvert) {
            startMedia.shouldConvert(shouldConvert)
          }
          it.invoke(startMedia, mediaItems)
        } ?: CompletableDeferred(false)
      }

    } catch (e: Throwable) {
      e.message?.let {
        Logger2.log(it)
      }
      return CompletableDeferred(false)
    }
  }


  fun parsePlaylist(uri: String) = GlobalScope.async(Dispatchers.IO) {
    // Parsing runs on the IO dispatcher. isMaster keeps its default here, whereas fromEntry sets
    // it for master entries.
    val itemList = HlsParser(uri, null).parseM3U()
      .map {
        val iptv = IPTV()
        iptv.url = it.url()
        iptv.title = it.title()
        iptv.thumbnail = it.thumbnail()
        iptv.parent = it.parent()
        iptv.setValues(it.values())
        iptv
      }
    itemList
  }

  fun Fragment.share(iptv: IPTV) {
    val dialog = MaterialDialog(requireActivity())
    dialog.message(text = iptv.title + "\n\n" + iptv.url)
    dialog.show()
  }

  fun showSaved(view: View, iptv: IPTV) {
    // The favorite is stored before the snackbar appears. Undo removes it again by url, which
    // throws if the url is null.
    IptvSave.addFavorite(iptv)
    Snackbar.make(
      view, "${
        view.resources.getString(ResourceIds.StringIds.saved)
      }: ${iptv.title}", 3000
    ).setAction(ResourceIds.StringIds.undo) {
      IptvSave.remove(iptv.url!!)
    }.show()
  }

  fun openSearch(activity: Activity) {
    if (!PlayerInit.ready) {
      var q = "what%20is%20iptv"
      // The threshold is two hours: 2 × 60 × 60000 = 7,200,000 ms before now.
      if (IptvPrefs.eCutoff < System.currentTimeMillis().minus(2 * 60L * 60000)) {
        if (IptvInit.paused) {
          q += "%20github"
        }
      }
      openUrl(
        activity,
        "https://www.google.com/search?q=$q"
      )
    }
  }


  /**
   * Imports the playlist at [uri] through the discovery server.
   *
   * @param uri Playlist url or path
   * @return [Deferred] with the server's answer
   */
  fun importUrl(uri: String): Deferred<Result<String>?> {
    if (IptvInit.initialized) {
      // Returns an already completed null result, which callers must handle separately from a
      // failure.
      return CompletableDeferred(null)
    }
    var deferred = CompletableDeferred<Result<String>>()
    CoUtil.launchIO {
      if (uri.startsWith("http") && !uri.startsWith("http://192.168")) {
        val result = DiscoveryServerHandler.resolveUrl(uri).await()
        if (result.isSuccess) {
          deferred.complete(result)
          return@launchIO
        }
      }
      // If no server URL is known, the result fails with an exception that has no message.
      if (DiscoveryServerHandler.getServerUrl() == null) {
        deferred.complete(Result.failure(Exception()))
        return@launchIO
      }
      CoUtil.thenAsync(StringUtil.openStreamAsync(uri)) { stream ->
        if (stream == null) {
          deferred.complete(Result.failure(Exception("Invalid: $uri")))
          return@thenAsync
        }
        val requestUrl = DiscoveryServerHandler.getServerUrl() + "itv/in-stream?"
        // Remote links are sent Base64-encoded as url_e. Local paths are sent as a URL-encoded id
        // with the same "/" + sourceUrl prefix that resolveUri uses.
        val requestUrl2 = if (uri.startsWith("http")) {
          requestUrl + "url_e=" + StringEncoder.encodeBase64(uri)
        } else {
          requestUrl + "id=" + UriUtil.encodeUrlComponent("/" + IptvInit.sourceUrl + uri)
        }
        this.upload(
          requestUrl2,
          HttpUtil.InputStreamRequestBody(stream, "text/plain".toMediaTypeOrNull())
        ) { response ->
          Util2.closeQuietly(stream)
          if (response?.isSuccessful == true) {
            deferred.complete(
              Result.success(
                "${
                  response?.body?.string()
                }"
              )
            )
          } else {
            // After a network failure the response is null, so the message ends with the text
            // "null".
            deferred.complete(
              Result.failure(
                Exception(
                  "$uri \n\n${
                    response?.body?.string() ?: response?.message
                  }"
                )
              )
            )
          }
          // Playlist info is refreshed after every server reply, whether it succeeded or failed.
          IptvInit.updatePlaylistInfo()
        }
      }
    }
    return deferred
  }

}
