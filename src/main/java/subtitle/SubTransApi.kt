/*
 * Declares Retrofit endpoints for a subtitle translation queue under /sub-trans. A raw body goes
 * to intake, and the id it yields is then used with status, download and cancel.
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

interface SubTransApi {

    /**
     * Unlike the /sub-gen intake, target_lang is non-null here, so a target language is always
     * sent; only source_lang may be omitted.
     */
    @POST("/sub-trans/intake")
    fun intake(
        @Body requestBody: RequestBody,
        @Header("filename") fileName: String,
        @Header("source_lang") sourceLang: String?,
        @Header("target_lang") targetLang: String): Call<ResponseBody>

    @GET("/sub-trans/get-langs")
    fun getLanguages(): Call<JsonObject>

    @GET("/sub-trans/download")
    fun download(@Query("i") id: String): Call<ResponseBody>

    @POST("/sub-trans/status")
    @FormUrlEncoded
    fun status(@Field("_id") id: String): Call<JsonObject>

    @GET("/sub-trans/waiting-line")
    fun waitingLine(): Call<JsonArray>

    @POST("/sub-trans/cancel")
    @FormUrlEncoded
    fun cancel(@Field("_id") id: String): Call<ResponseBody>
}
