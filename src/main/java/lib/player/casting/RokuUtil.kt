/*
 * Roku helpers. One extracts a RokuService from a Connectable2. The other asks the device, without
 * blocking, whether it reports itself as a TV, using its device-info endpoint on port 8060.
 */
package lib.player.casting

import app.util.CoUtil
import app.util.HttpUtil
import app.util.Logger2
import app.util.isDebug
import com.connectsdk.service.RokuService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

object RokuUtil {

    /**
     * Returns null for any non-Roku service.
     */
    fun Connectable2.asRokuService(): RokuService? {
        if (service is RokuService) {
            return service as RokuService
        }
        return null
    }

    fun RokuService.isTV(): Deferred<Boolean> {

        val response = CompletableDeferred<Boolean>()

        // Completes true only when the body contains the literal is-tv true tag. A null response
        // or a read error gives false.
        CoUtil.fireAndForget(HttpUtil.getAsync("http://${serviceDescription.ipAddress}:8060/query/device-info")) {

            runCatching {
                response.complete(it?.body?.string()?.contains("<is-tv>true</is-tv>") == true)
            }.onFailure {
                response.complete(false)

                if (isDebug())
                    Logger2.log("Roku.hasVolume() ${it.message}")

            }
            // Closes the response whatever the parse outcome.
            if (it != null)
                HttpUtil.closeResponse(it)
        }
        return response
    }
}
