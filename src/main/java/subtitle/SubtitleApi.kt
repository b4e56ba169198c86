/*
 * Wraps a Retrofit-built SubtitleSearchApi, which is created lazily on first use. init must run
 * before the first convertToVtt or search call, or createApi returns null and those calls give
 * null or an empty list. convertToVtt blocks its caller, while search runs on the IO dispatcher.
 */
package subtitle

import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import lib.imedia.SubTitle
import app.util.getContext
import retrofit2.Retrofit
import okhttp3.ResponseBody

object SubtitleApi {

    var retrofit: Retrofit? = null

    var api: SubtitleSearchApi? = null

    fun init(retrofit: Retrofit)   {
        this.retrofit = retrofit
    }

    private fun createApi(): SubtitleSearchApi? {
        if(api == null) {
            if(retrofit != null) {
                api = retrofit?.create(SubtitleSearchApi::class.java)
                // Once api exists the Retrofit reference is dropped, so a later init call never
                // replaces the service.
                retrofit = null
            }
        }
        return api
    }

    /** The backend's srt2vtt conversion of the subtitle at url; null when it fails. */
    fun convertToVtt(url: String): ResponseBody? {
        val response = createApi()?.convertToVtt(url)?.execute()
        return if (response?.isSuccessful == true) response.body() else null
    }

    fun search(query: String, language: String) = GlobalScope.async(Dispatchers.IO) {
            try {
                val response = createApi()?.search(query, language)?.execute()
                // A successful reply with no body still yields an empty list; every failure shows
                // a toast and falls through to the empty list below.
                if(response?.isSuccessful == true) return@async response.body() ?: emptyList<SubTitle>()
                else AppUtils.toastSafely(getContext(), "opensubtitle.org is busy: " + response?.errorBody().toString())
            }
            catch (ex: Exception) {
                AppUtils.toastSafely(getContext(), "opensubtitle.org is busy: " + ex.message)
            }

            emptyList<SubTitle>()
        }
}
