/*
 * Describes one subtitle by its uri plus optional metadata. Only type, source and filename carry
 * @JsonExpose and @JvmField.
 */
package lib.imedia

import json.JsonExpose

class SubTitle(var uri: String?) {
  @JvmField
  @JsonExpose
  var type: String? = null

  @JvmField
  @JsonExpose
  var source: SubTitleSource? = null
  var date: String? = null
  var file_id: String? = null

  @JvmField
  @JsonExpose
  var filename: String? = null
  var langcode: String? = null
  var langname: String? = null
  var filePath: String? = null

  enum class SubTitleSource {
    Storage, Track, MediaTrack, WebPage, OpenSubtitlesOrg, OpenSubtitlesCom
  }
}
