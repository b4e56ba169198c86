package subtitle

import app.util.CoUtil
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The subtitle backend's generation service ("sub-gen"): uploads the extracted audio and fetches
 * the finished subtitle. It lives on the same backend as the translate service, so without a
 * factory of its own it takes TranslateApi's base url.
 */
object SubtitleServer {
    var factory: Retrofit? = null
    private var api: SubGenApi? = null

    var baseUrl: String? = null
        get() = field ?: factory?.baseUrl()?.toString() ?: TranslateApi.run { resolveService(); baseUrl }

    fun api(): SubGenApi? {
        api?.let { return it }
        val url = baseUrl ?: return null
        val retrofit = factory ?: Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
        return retrofit.create(SubGenApi::class.java).also { api = it }
    }

    /** Sends the audio file; hands back the generation id the service gives it, or null. */
    fun postFile(body: RequestBody, filename: String, sourceLang: String, targetLang: String?): Deferred<String?> =
        CoUtil.asyncIO {
            try {
                api()?.intake(body, filename, sourceLang, targetLang)?.execute()
                    ?.takeIf { it.isSuccessful }?.body()?.use { it.string().trim() }?.ifEmpty { null }
            } catch (e: Exception) {
                null
            }
        }

    /** The finished subtitle of generation id, or null. */
    fun getRequest(id: String): Deferred<ResponseBody?> = CoUtil.asyncIO {
        try {
            api()?.download(id)?.execute()?.takeIf { it.isSuccessful }?.body()
        } catch (e: Exception) {
            null
        }
    }
}
