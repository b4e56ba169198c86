package subtitle

import app.schedule.Identifier
import app.util.CoUtil
import app.util.toUrl
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kh.SubtitleObject
import lib.imedia.SubTitle
import org.json.JSONArray
import org.json.JSONObject
import app.webvtt.CharsetReader

object SubtitleUtil {
    fun SubTitle.toTrack(): Identifier {
        // Missing fields become empty strings because the builder takes non-null values.
        return Identifier.Builder(uri?:"")
                .setLanguage(langcode?:"")
                .setMimeType(type?:"")
                .build()
    }

    fun toJsonArray(subtitleObject: SubtitleObject) : JSONArray? {
        try {
            val array = JSONArray()
            for (cue in subtitleObject.cues) {
                val obj = JSONObject()
                // Millis to fractional seconds, e.g. 1500 ms becomes 1.5.
                obj.put("from", cue.start.millis*1.0 / 1000)
                obj.put("to", cue.end.millis*1.0 / 1000)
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



    fun Identifier.buildCues(): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()

        CoUtil.launchIO {
            runCatching {

                var inputStream: InputStream? = null

                // Any url starting with "http" (including https) is opened as a connection;
                // everything else is read as a local file path.
                inputStream = if(url.startsWith("http")) {
                    val u = url.toUrl()?.openConnection()
                    u?.inputStream
                } else {
                    FileInputStream(url)
                }

                val reader = CharsetReader("UTF-8")
                reader.parse(inputStream, false)
                // If anything above throws, runCatching swallows it and the deferred is never
                // completed, so awaiting callers hang.
                deferred.complete(Unit)
            }
        }

        return deferred
    }
}
