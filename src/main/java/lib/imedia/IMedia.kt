/*
 * Describes one playable or downloadable media item whose MIME string from type() drives every
 * format check. Only type(), title(), id() and getPlayUri() are abstract. Every other getter
 * defaults to null, 0, false or a fresh object, and each setter overload defaults to doing
 * nothing, so an implementation overrides only the fields it actually stores. Values are read and
 * written through same-named getter and setter overloads.
 */
package lib.imedia

import android.util.ArrayMap
import app.util.toJsonString
import java.util.Date
import config.PlayConfig
import config.TrackConfig

interface IMedia {
  /**
   * Serializes the implementing object itself through the toJsonString extension.
   */
  fun json(): String {
    return this.toJsonString()
  }

  // Mime type, e.g. audio/..., video/..., image/...
  fun type(): String
  fun type(type: String) {}

  fun title(): String?
  fun title(value: String?) {}
  fun thumbnail(): String? {
    return null
  }
  fun thumbnail(value: String?) {}
  fun description(): String? {
    return null
  }
  fun description(value: String?) {}
  fun link(): String? {
    return null
  }
  fun link(value: String?) {}

  fun id(): String
  fun id(id: String) {}
  /**
   * The getter mirrors type(), and the setter discards its value, so assigning playType changes
   * nothing unless it is overridden.
   */
  var playType: String
    get() = type()
    set(type) {}
  fun headers(): ArrayMap<String, String>? {
    return null
  }
  fun headers(value: ArrayMap<String, String>?) {}
  fun subTitleList(): List<SubTitle>? {
    return null
  }
  fun subTitle(): String? {
    return null
  }
  fun subTitle(value: String?) {}
  fun date(): Date? {
    return null
  }
  fun error(): String? {
    return null
  }
  fun error(value: String?) {}
  fun quality(): Int {
    return 0
  }
  fun quality(value: Int) {}
  fun hlen(): Int {
    return 0
  }
  fun hlen(value: Int) {}
  fun grp(): Int {
    return 0
  }
  fun grp(value: Int) {}
  fun position(): Long {
    return 0
  }
  fun position(value: Long) {}
  fun duration(): Long {
    return 0
  }
  fun duration(value: Long) {}
  /**
   * Each access builds a new empty list, so adding to it is not kept.
   */
  val variants: List<IMedia>
    get() = mutableListOf()
  fun masterHls(): Any? {
    return null
  }
  fun masterHls(value: Any?) {}
  fun audioUrl(): String? {
    return null
  }
  fun audioUrl(value: String?) {}
  fun hlsUrl(): String? {
    return null
  }
  fun hlsUrl(url: String) {}
  fun nonTsHls(): Boolean {
    return false
  }
  fun nonTsHls(value: Boolean) {}
  /**
   * Matches the same way isHls does: "application/x-mpegURL" gives true because the match ignores
   * case.
   */
  fun isTs(): Boolean = type().contains("mpegurl", true)
  fun aesKeyUrl(): String? {
    return null
  }
  fun aesKeyUrl(value: String?) {}
  fun hasHlsAudios(): Boolean {
    return false
  }
  fun hasHlsAudios(value: Boolean) {}
  /**
   * Unlike the other flags, this one defaults to true.
   */
  fun doVariants(): Boolean {
    return true
  }
  fun doVariants(value: Boolean) {}
  /**
   * Null here means unknown, while the setter only accepts a definite value.
   */
  fun isLive(): Boolean? {
    return null
  }
  fun isLive(value: Boolean) {}
  fun useLocalServer(): Boolean {
    return false
  }
  fun useLocalServer(value: Boolean) {}
  fun useHttp2(value: Boolean) {}
  fun useHttp2(): Boolean {
    return false
  }
  fun anyObject(value: Any?) {}
  fun anyObject(): Any? {
    return null
  }
  fun throttle(): Boolean {
    return false
  }
  fun throttle(value: Boolean) {}
  fun hid(): String? {
    return null
  }
  fun hid(id: String) {}
  fun size(): Long? {
    return null
  }
  fun size(length: Long?) {}

  fun resolution(): Pair<Int, Int>? {
    return null
  }
  fun resolution(pair: Pair<Int, Int>) {}
  fun isAudio(): Boolean {
    return type().startsWith("audio")
  }
  fun isVideo(): Boolean {
    // HLS counts as video, so "application/vnd.apple.mpegurl" is treated as video despite lacking
    // the "video" prefix. The startsWith checks are case-sensitive, unlike the contains checks
    // below.
    return type().startsWith("video") || isHls()
  }
  fun isMp4(): Boolean = type().contains("video/mp4", true)
  fun isMkv(): Boolean = type().contains("matroska", true)
  fun isHls(): Boolean = type().contains("mpegurl", true)
  /**
   * Matches "dash" anywhere in the type, for example "application/dash+xml".
   */
  fun isMpd(): Boolean = type().contains("dash", true)
  fun isLocal(): Boolean {
    return false
  }
  fun isImage(): Boolean {
    return type().startsWith("image")
  }
  fun getPlayUri(): String
  fun setPlayUri(value: String?) {}
  fun bitrate(): Int {
    return 0
  }
  fun bitrate(value: Int) {}
  fun shouldConvert(value: Boolean) {}
  fun shouldConvert(): Boolean {
    return false
  }
  fun setCancel(value: Boolean) {}
  fun isCanceled(): Boolean {
    return false
  }
  fun isAes(value: Boolean) {}
  fun isAes(): Boolean {
    return false
  }
  fun playId(): Int {
    return 0
  }
  fun playId(value: Int) {}
  fun source(source: MediaSource) {}
  fun source(): MediaSource {
    return MediaSource.NOT_SET
  }
  fun isConverting(): Boolean {
    return false
  }
  val wasDownloaded: Boolean
    get() = false
  /**
   * A new PlayConfig is built on every access, so changes made to the returned object are lost
   * unless this is overridden.
   */
  val playConfig: PlayConfig
    get() = PlayConfig()
  fun prepare() {}
  fun reset() {}
  /**
   * The default getter returns null and the default setter ignores its value.
   */
  var master: IMedia?
    get() = null
    set(value) {}

  val trackConfig: TrackConfig
    get() = TrackConfig()

  fun configHeaders() {}

  /**
   * NOT_SET is what source() returns by default.
   */
  enum class MediaSource {
    NOT_SET, WEB, IPTV, DLNA, SMB, YT_I, YT_X, YT_NA, YT_JS, PODCAST, CONTENT, VID_URL_SRV, VIMEO
  }

}
