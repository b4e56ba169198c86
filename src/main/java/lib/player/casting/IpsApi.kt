package lib.player.casting

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import tj.c0_2
import tj.d0_2
import tj.w_2
import tj.y_2
import app.network.h0_2

object IpsApi {

	var ipsService: IpsService? = null
	var retrofit: d0_2? = null

	/**
	 * Sends the server address to the IPS service; completes with whether the request succeeded.
	 */
	fun checkTvStatus(serverIpPort: String): Deferred<Boolean> {

		// Without a service the call completes at once with false rather than failing.
		val service = getOrCreateIpsService() ?: return CompletableDeferred(false)
		val result: CompletableDeferred<Boolean> = CompletableDeferred<Boolean>()

		service.setIp(serverIpPort)?.G(object : w_2<h0_2> {
			override fun y(call: y_2<h0_2>, response: c0_2<h0_2>) {
				// Completes with whether the response succeeded, then closes the body if there is
				// one.
				result.complete(response.t())
				response.z()?.let { aj.u_2.l(it) }
			}

			override fun z(call: y_2<h0_2>, t: Throwable) {
				// A transport failure completes with false, so the deferred is always completed.
				result.complete(false)
			}
		})
		return result
	}

	/**
	 * The service is built from the retrofit instance once; retrofit is then cleared, so later
	 * calls reuse the cached service and return null if neither was set.
	 */
	fun getOrCreateIpsService(): IpsService? {

		if (ipsService == null) {
			if (retrofit != null) {
				ipsService = retrofit!!.t(IpsService::class.java)
				retrofit = null
			}
		}
		return ipsService
	}
}
