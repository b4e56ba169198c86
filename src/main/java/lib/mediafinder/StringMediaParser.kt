/*
 * Scans a text blob for the first quoted mp4 or m3u8 URL, probes it with an HTTP request, and on
 * success builds an IMedia with a poster and subtitle found in the same text. parse returns a
 * deferred at once and does the work on an IO coroutine. Each path completes it, with null when no
 * URL matches, the probe fails or an exception is thrown.
 */
package lib.mediafinder

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import app.util.CoUtil
import app.util.HttpUtil
import app.util.Logger2
import app.util.debugOnly
import app.util.FileUtil.getFileExtension
import app.util.isDebug
import okhttp3.Headers.Companion.toHeaders

class StringMediaParser(
    val input: String,
    val headers: Map<String, String>
) {

    companion object {
        /**
         * Group 1 is the quoted URL, starting with http or an escaped \/\/, with .mp4 or .m3u8
         * before any trailing query text; the lazy quantifiers stop at the first closing quote.
         */
        val mediaRegex =
            """['"]((http|\\/\\/)[^'"]+?\.(mp4|m3u8)[^'"]*?)['"]""".toRegex()
        val imageRegex =
            """['"](http[^'"]+?\.jpg[^'"]*?|http[^'"]+?\.png[^'"]*?)['"]""".toRegex()
        val subtitleRegex =
            """['"](http[^'"]+?\.srt[^'"]*?|http[^'"]+?\.vtt[^'"]*?)['"]""".toRegex()
    }

    fun parse(): Deferred<IMedia?> {
        "input: ${input.take(100)}".debugOnly()

        val deferred = CompletableDeferred<IMedia?>()
        CoUtil.runOnIO {
            try {
                // If nothing matches, the deferred completes with null.
                val match = mediaRegex.find(input, 0)
                if (match == null) {
                    deferred.complete(null)
                    return@runOnIO
                }
                // Only the first media match is used, even when the text holds several.
                val job = match.run {
                    groups[1]?.value?.let {
                        // escaped protocol-relative url: turn the leading \/\/ into https://
                        if (it.startsWith("""\/\/""")) it.replaceFirst("""\/\/""", "https://") else it
                    }?.also {
                        if (!it.startsWith("http")) {
                            deferred.complete(null)
                            return@runOnIO
                        }
                    }?.let {
                        // The response only decides success; the media is built from the matched
                        // URL, not from the response body.
                        HttpUtil.getWithCallback(
                            url = it,
                            headers = headers.toHeaders()
                        ) { response ->
                            if (response?.isSuccessful == true) {
                                val media: IMedia? = buildMedia(it)?.apply {
                                    // Poster and subtitle are the first matches anywhere in the
                                    // input, not tied to the media URL's position.
                                    imageRegex.find(input, 0)?.run {
                                        groups[1]?.value?.let {
                                            "posterRegex: ${it}".debugOnly()
                                            thumbnail(it)
                                        }
                                    }
                                    subtitleRegex.find(input, 0)?.run {
                                        groups[1]?.value?.let {
                                            "subtitleRegex: ${it}".debugOnly()
                                            subTitle(it)
                                        }
                                    }
                                }
                                // Completes with null when buildMedia rejects the extension.
                                deferred.complete(media)
                            } else {
                                deferred.complete(null)
                                if (isDebug) {
                                    Logger2.log("StringMediaParser: " + response?.code + ":" + response?.message)
                                }
                            }
                        }
                    }
                }
            } catch (ifr: Throwable) {
                // Completing an already completed deferred has no effect, so a late exception
                // cannot overwrite a result.
                deferred.complete(null)
                Logger2.log("ifr: " + ifr.message)
            }
        }
        return deferred
    }

    private fun buildMedia(it: String): IMedia? {

        val ext = it.getFileExtension()
        (ext == "mp4" || ext == "m3u8").takeIf { it }?.run {
            // Requires MediaFinderInit.mediaClass to be set; a null throws and parse completes
            // with null.
            return ((MediaFinderInit.mediaClass!!).newInstance() as IMedia).apply {
                // Unescapes script-style \/ sequences, so a\/b becomes a/b in the stored id.
                id(it.replace("\\/", "/"))
                // mp4 maps to video/mp4; the only other accepted extension, m3u8, maps to the HLS
                // MIME type.
                type(if (ext == "mp4") "video/mp4" else "application/x-mpegURL")
                "FOUND: ${id()}".debugOnly()
            }
        }

        return null
    }
}
