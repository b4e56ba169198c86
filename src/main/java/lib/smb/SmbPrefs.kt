/*
 * Holds the persisted string sets for saved servers and cached server IPs.
 */
package lib.smb

import java.util.TreeSet
import com.chibatching.kotpref.KotprefModel

object SmbPrefs : KotprefModel() {
    val smbServers by stringSetPref { TreeSet<String>() }
    val cacheServerIps by stringSetPref { TreeSet<String>() }
}
