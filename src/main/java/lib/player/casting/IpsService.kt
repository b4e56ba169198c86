/*
 * Retrofit declaration of a GET to /i/set, sending the address as query parameter i.
 */
package lib.player.casting

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IpsService {

	@GET("/i/set")
	fun setIp(
		@Query("i") serverIpPort: String,
	): Call<ResponseBody>

}
