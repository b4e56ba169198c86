/*
 * Builds the default scan list of fully qualified service class names, supplied to PlayerPrefs as
 * the scan-for-devices default.
 */
package lib.player.core

import com.connectsdk.service.AirPlayService
import com.connectsdk.service.NetcastTVService
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.CastService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.RokuService
import java.util.TreeSet
import lib.player.casting.FireTVService
import app.util.getSdkInt

internal object DefaultServiceSet : () -> Set<String> {
    override fun invoke(): Set<String> {
        val services = mutableListOf(
            CastService::class.java.name,
            RokuService::class.java.name,
            DLNAService::class.java.name,
            FireTVService::class.java.name,
            WebOSTVService::class.java.name,
            NetcastTVService::class.java.name
        )

        // AirPlay is included only on SDK level 24 or higher; below that the default holds the
        // other six services.
        if (getSdkInt() >= 24)
            services.add(AirPlayService::class.java.name)

        // The TreeSet keeps names sorted and drops any duplicate.
        return TreeSet(services)
    }
}
