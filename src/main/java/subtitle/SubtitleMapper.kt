/*
 * Converts a Track into a WebVTT SubTitle sourced from a track, using its label as both name and
 * filename.
 */
package subtitle

import lib.imedia.SubTitle
import ng.Track

fun Track.toSubtitle(): SubTitle {
    return SubTitle(this@toSubtitle.url).apply {
        type = "text/vtt"
        source = SubTitle.SubTitleSource.Track
        langcode = this@toSubtitle.language
        langname = this@toSubtitle.label
        filename = this@toSubtitle.label
    }
}
