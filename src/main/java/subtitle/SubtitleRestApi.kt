/*
 * Declares Retrofit calls for a versioned REST subtitle service, with every reply parsed as a
 * JsonObject. Each call takes a header map built by the caller, so authentication and key headers
 * are supplied per request rather than fixed here. Login and download send a prebuilt request
 * body.
 */
package subtitle

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface SubtitleRestApi {

    /**
     * Null query arguments are dropped from the URL, so each filter is optional and can be
     * combined with the others.
     */
    @GET("/api/v1/subtitles")
    fun search(
        @HeaderMap headers: MutableMap<String, String>, @Query("query") query: String?,
        @Query("languages") language: String?,
        @Query("year") year: Int?,
        @Query("season_number") season: Int?,
        @Query("episode_number") episode: Int?,
        @Query("moviehash") moviehash: String?): Call<JsonObject>

    // Login
    @POST("/api/v1/login")
    fun login(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): Call<JsonObject>

    // Download
    @POST("/api/v1/download")
    fun downloadSubtitle(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): Call<JsonObject>

    // Get supported languages
    @GET("/api/v1/infos/languages")
    fun getLanguages(@HeaderMap headers: MutableMap<String, String>): Call<JsonObject>

    // Logout
    @DELETE("/api/v1/logout")
    fun logout(@HeaderMap headers: MutableMap<String, String>): Call<JsonObject>
}
