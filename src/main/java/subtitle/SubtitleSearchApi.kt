/*
 * Declares two form-encoded calls: a search by query and language whose reply is converted into a
 * list of SubTitle, and a conversion request that passes a subtitle URL.
 */
package subtitle

import lib.imedia.SubTitle
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SubtitleSearchApi {

    @POST("/api_subtitle/search")
    @FormUrlEncoded
    fun search(@Field("query") query: String,
               @Field("language") language: String): Call<MutableList<SubTitle>>

    @POST("/api_subtitle/srt2vtt")
    @FormUrlEncoded
    fun convertToVtt(@Field("url") url: String): Call<ResponseBody>
}
