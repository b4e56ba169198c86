/*
 * Turns a video into generated subtitles: it extracts the audio, uploads the audio file to
 * SubtitleServer while showing progress, and later downloads the finished subtitle file.
 * startGeneration runs the flow in order: a permission check, then extractAudio on an IO
 * coroutine, then startIntake, which streams the file through FileBody and retries uploads that
 * return nothing. The id returned by the upload is stored in PlayerPrefs.subtitleGeneration, and
 * download clears it after it writes the subtitle. State moves between the steps through
 * PlayerPrefs and the deferreds passed from one method to the next.
 */
package subtitle

import android.app.Activity
import app.alert.AlertUtil.createAlert
import app.player2.PlayerInit
import app.util.CoUtil.launchIO
import app.util.CoUtil.runOnMainThread
import app.util.CoUtil.thenAsync
import app.util.CoUtil.thenOnMain
import app.util.FileUtil.toFile
import app.util.ResourceIds
import app.util.UriUtil.decodeUrlComponent
import app.util.getNonNullElement
import app.util.hide
import app.util.isFragmentAlive
import app.util.logDebug
import app.util.logInAppLogger
import app.util.resString
import app.util.showDialog
import com.github.ybq.android.spinkit.Style
import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import lib.player.core.PlayerPrefs
import lib.ui.ProgressFragment
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink

object SubtitleGenerator {

    val TAG = "GENUTIL"

    /**
     * The returned Deferred completes true only when the upload yields a non-empty id. Extraction
     * failure, a caught exception or a user cancel complete it with false. Because a
     * CompletableDeferred completes only once, any later complete call has no effect.
     */
    fun startGeneration(
        activity: Activity, videoPath: String, sourceLang: String, translateLang: String? = null
    ): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()

        // If no permission check is set, or it returns false, nothing starts and the returned
        // Deferred completes with false.
        PlayerInit.permissionCheckOverride?.invoke()?.thenOnMain {
            if (!it) {
                result.complete(false)
                return@thenOnMain
            }

            runOnMainThread {
                val progress = ProgressFragment()
                // This alert is shown only during extraction. It is dismissed when extraction
                // ends, whether it succeeds or fails.
                val alert = activity.createAlert("starting...\n$videoPath", Style.CUBE_GRID)

                launchIO {
                    try {
                        val file = extractAudio(videoPath).await()

                        runOnMainThread { alert.dismiss() }

                        if (file == null) {
                            resString(ResourceIds.string.extraction_failed).logInAppLogger()
                            result.complete(false)
                            return@launchIO
                        }

                        // job is the Job of the first upload attempt. Cancelling it from the
                        // dialog also cancels each retry chained onto it in startIntake.
                        val job = file.toFile().let {
                            val len = it.length()
                            val future = CompletableDeferred<String?>()
                            // Runs once the upload settles with an id or null. An empty id is
                            // stored as null, the extracted audio file is deleted, and the dialog
                            // closes if it is still attached.
                            future.invokeOnCompletion { _ ->
                                val id = future.getCompleted()
                                PlayerPrefs.subtitleGeneration = if (!id.isNullOrEmpty()) id else null
                                result.complete(!id.isNullOrEmpty())
                                it.delete()

                                runOnMainThread {
                                    if (progress.isFragmentAlive()) {
                                        progress.dismissAllowingStateLoss()
                                    }
                                }
                            }
                            // The counter shows bytes written against the file length. For
                            // example, 4096000 of 8192000 bytes shows "4096000/8192000" and sets
                            // progress to 0.5.
                            val onProgress: (Int) -> Unit = { o ->
                                progress.setText("preparing...\n$o/$len")
                                progress.setProgress((1.0 * o / len).toFloat())
                            }
                            startIntake(
                                videoPath, it, sourceLang, translateLang, onProgress, future
                            )
                        }

                        runOnMainThread {
                            // result is completed with false before the job is cancelled, so when
                            // future completes later it cannot turn result to true.
                            progress.onClick = {
                                result.complete(false)
                                job.cancel()
                                progress.dismissAllowingStateLoss()
                            }
                            progress.showDialog(activity)
                        }
                    } catch (ex: Throwable) {
                        // If an exception is caught here, the starting alert is dismissed and
                        // result completes with false.
                        ex.message?.logInAppLogger()
                        runOnMainThread { alert.dismiss() }
                        result.complete(false)
                    }
                }
            }
        } ?: result.complete(false)

        return result
    }

    /**
     * The upload is named after the video's base name plus the audio file's extension, so
     * "/v/movie.mp4" with "a.m4a" becomes "movie.m4a". Each attempt gets its own Job. With the
     * default of 3 retries, there are at most four attempts.
     */
    private fun startIntake(
        videoPath: String,
        file: File,
        sourceLang: String,
        translateLang: String? = null,
        onProgress: (Int) -> Unit,
        future: CompletableDeferred<String?>,
        retries: Int = 3
    ): Job {
        val job = Job()

        SubtitleServer.postFile(
            FileBody(file, job, onProgress),
            "${videoPath.toFile().nameWithoutExtension}.${file.extension}",
            sourceLang,
            translateLang
        ).thenAsync {
            // A cancelled attempt completes future with null even if the server returned an id.
            if (job.isCancelled) {
                future.complete(null)
            } else if (it != null) {
                future.complete(it)
            }

            // Before retrying, the callback thread sleeps for 2 seconds. The invokeOnCompletion
            // link passes this attempt's cancellation on to the next attempt. In the else branch,
            // complete(null) does nothing if future already holds an id.
            if (it == null && retries > 0 && !job.isCancelled) {
                TAG.logDebug("retryIntake $retries")
                "retrying $retries".logInAppLogger()
                Thread.sleep(2000L)
                val next = startIntake(
                    videoPath, file, sourceLang, translateLang, onProgress, future, retries - 1
                )
                job.invokeOnCompletion { next.cancel() }
            } else
                future.complete(null)
        }

        return job
    }

    // the audio extractor is resolved reflectively at runtime
    private fun extractAudio(videoPath: String): Deferred<String?> {
        // Reads the Kotlin object singleton from its static INSTANCE field and calls its
        // extractAudio(String). The result is cast without a check to a Deferred holding a file
        // path or null. A missing class or method throws, and startGeneration's catch turns that
        // into false.
        val cls = Class.forName("lib.external.F")
        val instance = cls.getField("INSTANCE").get(cls)
        return cls.getDeclaredMethod("extractAudio", String::class.java)
            .invoke(instance, videoPath) as Deferred<String?>
    }

    /**
     * For example, id "abc" with l "en" gives "<baseUrl>sub-gen/download?i=abc&l=en". When l is
     * null, the l parameter is left out.
     */
    fun buildUrl(id: String?, l: String? = null) =
        "${SubtitleServer.baseUrl}sub-gen/download?i=$id${l?.let { "&l=$it" } ?: ""}"

    /**
     * Creates dlDir if it is missing and reads the URL-decoded "filename" from json. It then
     * fetches the body through the request stored in subtitleGeneration2, writes the bytes to the
     * path from findGenerated, clears subtitleGeneration and completes with that path.
     */
    fun download(json: JsonObject): Deferred<String?> {
        return CompletableDeferred<String?>().also { future ->
            launchIO {
                val dlDir = SubTitleUtil.dlDir
                File(dlDir).let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }

                val fn = json.getNonNullElement("filename")?.asString?.decodeUrlComponent()
                if (fn == null) {
                    PlayerPrefs.subtitleGeneration = null
                    "no filename".logInAppLogger()
                    future.complete(null)
                } else {
                    val path = SubTitleUtil.findGenerated(fn)
                    // The file is fetched only when subtitleGeneration2 is set. If it is not set,
                    // the returned future completes with null.
                    PlayerPrefs.subtitleGeneration2?.let {
                        SubtitleServer.getRequest(it).thenAsync { resp ->
                            try {
                                path.toFile().outputStream().use {
                                    // If resp is null, write receives null and throws. The catch
                                    // below then completes future with null, and
                                    // subtitleGeneration is left set.
                                    it.write(resp?.bytes())
                                    PlayerPrefs.subtitleGeneration = null
                                    future.complete(path)
                                }
                            } catch (e: Throwable) {
                                "ERROR: ${e.message}".logInAppLogger()
                                future.complete(null)
                            }
                        }
                    } ?: future.complete(null)
                }
            }
        }
    }

    /**
     * Streams the file in chunks of up to 8192 bytes, stops early once job is cancelled, and
     * reports the running byte total. The stream is opened when the body is built and closed after
     * writeTo, so each upload attempt builds a new FileBody.
     */
    private class FileBody(
        private val file: File, private val job: CompletableJob, private val progress: (Int) -> Unit
    ) : RequestBody() {

        val stream = FileInputStream(file)

        override fun contentType(): MediaType {
            return "video/*".toMediaType()
        }

        override fun contentLength(): Long {
            return file.length()
        }

        var written = 0
        var count = 0

        override fun writeTo(sink: BufferedSink) {
            try {
                val b = ByteArray(8192)
                while (true) {
                    val read = stream.read(b, 0, 8192)
                    TAG.logDebug("writeTo wrote $written, read $read ")
                    if (read <= 0 || job.isCancelled) break
                    sink.write(b, 0, read)
                    sink.flush()
                    written += read
                    val w = written

                    // report progress every 100 chunks
                    if (count++ % 100 == 0) {
                        progress(w)
                    }
                }
            } catch (e: Exception) {
                // A failed write is only logged and not rethrown, so writeTo returns normally with
                // whatever bytes were already sent.
                e.printStackTrace()
                TAG.logDebug("writeTo EX: ${e.message}")
            } finally {
                stream.closeQuietly()
                TAG.logDebug("closeQuietly")
            }
        }
    }

}
