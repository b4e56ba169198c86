/*
 * Sends subtitle uploads, file-id pings and language-detection requests to a subtitle service. The
 * Retrofit API is built on first use from serviceLocator, which is then cleared, so the locator
 * must be set before that first call. Language detection instead posts forms to baseUrl plus the
 * service path and reports results through deferreds. Upload and ping run on IO coroutines, and
 * their errors are logged only in debug builds.
 */
package subtitle

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.util.CoUtil
import app.util.HttpUtil
import app.util.Util2
import app.util.completeAndReturn
import app.util.isDebug
import app.util.log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import lib.imedia.SubTitle
import org.json.JSONObject
import java.io.File
import retrofit2.Retrofit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object SubtitleExtractor {
    private const val SERVICE_PATH = "sub-srv"

    var baseUrl: String? = null

    private var api: SubSrvApi? = null
    get() {
        if (field == null)
            field = serviceLocator?.create(SubSrvApi::class.java)
                    .also {
                        serviceLocator = null
                    }
        return field
    }

    var serviceLocator: Retrofit? = null

    fun setSubtitle(media : IMedia, subtitle : SubTitle) {
        CoUtil.runOnIO {
            try {
                // fid is added only when the subtitle has a file_id; hid falls back to an empty
                // string when the media has none.
                val rqo = JSONObject()
                subtitle.let { itt ->
                    itt.file_id?.let {
                        rqo.put("fid", it)
                    }
                }
                rqo.put("hid", media.hid() ?: "")
                rqo.put("title", media.title())
                // The file part is built only when filePath is set and the file exists on disk;
                // otherwise fil is passed as null.
                val fifi = subtitle.filePath != null && File(subtitle.filePath).exists()
                val ft = if (fifi) {
                    RequestBody.create("text/srt".toMediaTypeOrNull(), File(subtitle.filePath))
                } else null
                val fil = if (fifi) {
                    MultipartBody.Part.createFormData("file", "${subtitle.filename}", ft!!)
                } else null
                // execute() runs synchronously on the IO coroutine; with a null api the response
                // is null, so the else branch logs "id err: null" in debug.
                val response = api?.setSubtitle(rqo.toString().toRequestBody("application/json".toMediaTypeOrNull()), fil)?.execute()
                if (response?.isSuccessful == true) {
                    val id = response?.body()?.string()
                    if (isDebug())
                        "id: $id".log()
                } else if (isDebug()) {
                    "id err: ${response?.code()}".log()
                }
                response?.body()?.let { Util2.closeQuietly(it) }
            } catch (err : Throwable) {
                if (isDebug() && err.message != null)
                    err.message!!.log()
            }
        }
    }

    fun intakeOS(fileId : String) {
        CoUtil.runOnIO {
            try {
                api?.getItOs(fileId)?.execute()?.body()?.let { Util2.closeQuietly(it) }
            } catch (err : Throwable) {
                if (isDebug() && err.message != null)
                    err.message!!.log()
            }
        }
    }

    /**
     * Completes with "?" at once for a null url; otherwise with the body text on success, or
     * "(error)" when the response is null or unsuccessful.
     */
    fun detectLangByUrl(url : String?) : Deferred<String> {
        val rsl = CompletableDeferred<String>()
        return if (url != null) {
            CoUtil.launchIO {
                HttpUtil.postForm(
                        "${baseUrl}$SERVICE_PATH/detect-lang",
                        FormBody.Builder()
                                .add("url", url)
                                .build()
                ) {
                    if (it?.isSuccessful == true) {
                        // Inside the template a missing body becomes the text null.
                        rsl.complete("${it?.body?.string()}")
                    } else {
                        rsl.complete("(error)")
                    }
                }
            }
            rsl
        } else {
            rsl.completeAndReturn("?")
        }
    }

    /**
     * Gives the same results as detectLangByUrl but has no null case and no launchIO; let drops
     * postForm's return value and hands back rsl.
     */
    fun detectLangByText(text : String) : Deferred<String> {
        val rsl = CompletableDeferred<String>()
        return HttpUtil.postForm(
                "${baseUrl}$SERVICE_PATH/detect-lang",
                FormBody.Builder()
                        .add("text", text)
                        .build()
        ) {
            if (it?.isSuccessful == true) {
                rsl.complete("${it?.body?.string()}")
            } else {
                rsl.complete("(error)")
            }
        }.let {
            rsl
        }
    }
}
