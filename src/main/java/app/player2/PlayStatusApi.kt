/*
 * Declares Retrofit endpoints for play status: a GET that fetches intro status for a hash as a
 * JSON array, and two POSTs that send a caller-built body and return the raw response.
 */
package app.player2

import com.google.gson.JsonArray
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PlayStatusApi {
    @GET("/skr/ims")
    fun fetchIntroStatus(
        @Query("i") hash: String,
        @Query("intro") skipIntro: Any?
    ): Call<JsonArray>

    @POST("/skr/i")
    fun postStatus(@Body body: RequestBody): Call<ResponseBody>

    @POST("/skr/itu")
    fun postStatusUpdate(@Body body: RequestBody): Call<ResponseBody>
}
