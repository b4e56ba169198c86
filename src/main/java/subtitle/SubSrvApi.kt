/*
 * Declares two calls that resolve against the base URL's path: a multipart upload of a json part
 * with an optional file part, and a form lookup by fid.
 */
package subtitle

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SubSrvApi {
    @POST("sub-srv/set")
    @Multipart
    fun setSubtitle(@Part("json") jsonBody: RequestBody, @Part filePart: MultipartBody.Part?): Call<ResponseBody>

    @POST("sub-srv/it-os")
    @FormUrlEncoded
    fun getItOs(@Field("fid") fid: String): Call<ResponseBody>
}
