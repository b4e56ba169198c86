/*
 * Converts between subtitle types and starts loading subtitle files. toTrack turns a SubTitle into
 * an Identifier, and toJsonArray turns parsed cues into from/to/text JSON objects with times in
 * seconds. buildCues reads an Identifier's label from a URL or a local file and parses it on the
 * IO dispatcher.
 */
package subtitle

import app.schedule.Identifier
import app.util.CoUtil
import app.util.toUrl
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import common.BaseSubtitle
import lib.imedia.SubTitle
import org.json.JSONArray
import org.json.JSONObject
import app.webvtt.CharsetReader

object SubtitleUtil {
    /**
     * A null uri, langcode or type becomes an empty string, with langcode stored as the tag and
     * type stored as the key.
     */
    fun SubTitle.toTrack(): Identifier {
        return Identifier.IdentifierBuilder(uri?:"")
                .setTag(langcode?:"")
                .setKey(type?:"")
                .build()
    }

    /**
     * Returns null after printing the stack trace if any cue fails to convert.
     */
    fun toJsonArray(subtitleObject: BaseSubtitle) : JSONArray? {
        try {
            val array = JSONArray()
            for (cue in subtitleObject.cues) {
                val obj = JSONObject()
                // Cue times are in milliseconds and become fractional seconds, so 1500 becomes
                // 1.5.
                obj.put("from", cue.startTime.time*1.0 / 1000)
                obj.put("to", cue.endTime.time*1.0 / 1000)
                obj.put("text", cue.text)
                array.put(obj)
            }

            return array
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }

        return null
    }



    /** The location the player is given for the subtitle at path: a WebVTT file or url. */
    fun prepare(path: String): Deferred<String?> = CoUtil.asyncIO { SubTitleUtil.ensureVtt(path).await() }

    /**
     * The returned Deferred completes only after parsing on the IO dispatcher finishes.
     */
    fun Identifier.buildCues(): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()

        CoUtil.launchIO {
            runCatching {

                var inputStream: InputStream? = null

                // Any label starting with "http", including "https", is opened as a URL
                // connection, and anything else is opened as a local file path.
                inputStream = if(label.startsWith("http")) {
                    val u = label.toUrl()?.openConnection()
                    u?.inputStream
                } else {
                    FileInputStream(label)
                }

                val reader = CharsetReader("UTF-8")
                reader.parse(inputStream, false)
                // If anything above throws, the deferred is completed with that exception,
                // so awaiting callers receive it.
                deferred.complete(Unit)
            }.onFailure { deferred.completeExceptionally(it) }
        }

        return deferred
    }
}
