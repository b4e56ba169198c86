package lib.smb

import java.util.TreeSet
import r8.u_2

/**
 * Both sets start as sorted TreeSets of strings; entries in smbServers are SmbServer JSON.
 */
object SmbPrefs : u_2() {
    val smbServers by stringSetPref { TreeSet<String>() }
    val cacheServerIps by stringSetPref { TreeSet<String>() }
}
