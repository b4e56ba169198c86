/*
 * Declares Retrofit endpoints for a job queue under /sub-gen. A raw body posted to intake starts a
 * job, and the job's id is then used with status, download and cancel.
 */
package subtitle

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SubGenApi {
    /**
     * The leading slash resolves the path from the host root rather than the base URL's path, and
     * a null language header is left off the request.
     */
    @POST("/sub-gen/intake")
    fun intake(
        @Body requestBody: RequestBody,
        @Header("filename") fileName: String,
        @Header("source_lang") sourceLang: String?,
        @Header("target_lang") targetLang: String?
    ): Call<ResponseBody>

    @GET("/sub-gen/get-langs")
    fun getLanguages(): Call<JsonObject>

    @GET("/sub-gen/download")
    fun download(@Query("i") id: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("/sub-gen/status")
    fun status(@Field("_id") id: String): Call<JsonObject>

    @GET("/sub-gen/waiting-line")
    fun waitingLine(): Call<JsonArray>

    @FormUrlEncoded
    @POST("/sub-gen/cancel")
    fun cancel(@Field("_id") id: String): Call<ResponseBody>
}
