/*
 * Builds an IpsService on first use from the Retrofit instance assigned to this object. It sends a
 * server address through that service and exposes the HTTP outcome as a Deferred. retrofit must be
 * set before the first call, because it is cleared once the service exists.
 */
package lib.player.casting

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object IpsApi {

	var ipsService: IpsService? = null
	var retrofit: Retrofit? = null

	/**
	 * Sends the server address to the IPS service; completes with whether the request succeeded.
	 */
	fun checkTvStatus(serverIpPort: String): Deferred<Boolean> {

		// With neither a service nor a retrofit, the result completes false at once and no request
		// is made.
		val service = getOrCreateIpsService() ?: return CompletableDeferred(false)
		val result: CompletableDeferred<Boolean> = CompletableDeferred<Boolean>()

		service.setIp(serverIpPort)?.enqueue(object : Callback<ResponseBody> {
			override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
				// A non-2xx response completes false; the body is closed after completion.
				result.complete(response.isSuccessful())
				response.body()?.closeQuietly()
			}

			override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
				result.complete(false)
			}
		})
		return result
	}

	fun getOrCreateIpsService(): IpsService? {

		if (ipsService == null) {
			if (retrofit != null) {
				ipsService = retrofit!!.create(IpsService::class.java)
				// Once the service is cached, assigning retrofit again has no effect.
				retrofit = null
			}
		}
		return ipsService
	}
}
