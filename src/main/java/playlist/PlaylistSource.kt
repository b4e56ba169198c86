package playlist

import app.util.CoUtil
import kotlinx.coroutines.Deferred
import lib.iptv.IPTV
import lib.iptv.IptvList
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app's IPTV API, reached through the Retrofit client that IptvInit.initialize hands over
 * (its base url is the API's server url). Its answers are JSON read into [IptvList] (playlist
 * info) and [IPTV] (channels).
 */
object PlaylistSource {
    private var retrofit: Retrofit? = null
    var api: IptvApi? = null

    fun setRetrofit(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = retrofit.create(IptvApi::class.java)
    }

    /** The API's server url, null until [setRetrofit]. */
    fun serverUrl(): String? = retrofit?.baseUrl()?.toString()

    /** Channel counts and date of the playlist at [uri]; null when the API gives no answer. */
    fun load(uri: String): Deferred<IptvList?> = CoUtil.asyncIO {
        runCatching { api?.playlist(uri)?.execute()?.body() }.getOrNull()
    }

    /** Runs [call] on the calling thread: its body on success, else null. */
    fun <T> bodyOf(call: Call<T>?): T? = runCatching {
        call?.execute()?.let { if (it.isSuccessful) it.body() else null }
    }.getOrNull()
}

/** One group of a playlist as the API lists it. */
class IptvGroup(val name: String? = null, val count: Int = 0)

interface IptvApi {
    @GET("itv/playlist")
    fun playlist(@Query("url") url: String): Call<IptvList>

    @GET("itv/groups")
    fun groups(@Query("url") url: String, @Query("nsfw") nsfw: Boolean): Call<List<IptvGroup>>

    @GET("itv/items")
    fun items(@QueryMap params: Map<String, String>): Call<List<IPTV>>

    @GET("itv/count")
    fun count(@QueryMap params: Map<String, String>): Call<Int>

    @GET("itv/in-stream")
    fun resolve(@Query("url") url: String): Call<ResponseBody>
}
