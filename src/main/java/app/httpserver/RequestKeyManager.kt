/*
 * Maps long URLs to short integer keys for query parameters, and holds per-request query maps
 * found later through a numeric suffix in a request path. registerKey and putQueryMap store
 * entries under a hash of their string, and getKeyString and findQueryMap resolve them back. Lists
 * kept in insertion order drive eviction. Each key lookup starts background maintenance, which
 * trims the key table oldest first, and putQueryMap halves the query maps once there are more than
 * 20.
 */
package app.httpserver

import android.util.ArrayMap
import app.util.CoUtil
import app.util.Logger2
import app.util.UriUtil
import app.util.currentThreadName
import app.util.isDebug
import app.util.minutes
import kotlin.math.abs

object RequestKeyManager {
    val instance: RequestKeyManager
        get() = this

    /**
     * Captures the first run of digits after a dash, e.g. "/media-123/x" yields 123 for
     * findQueryMap.
     */
    val keySuffixRegex = Regex("-(\\d+)")
    private val queryMaps = mutableMapOf<Int, ArrayMap<String, Any?>>()
    private val queryMapOrder = mutableListOf<Int>()
    var maxKeys = 3000
    var cleanIntervalMs = 1.minutes
    var maxIdleMs = 15.minutes

    private val keyStrings = ArrayMap<Int, String>()
    private val keyOrder = mutableListOf<Int>()
    private var lastCleanupTime = System.currentTimeMillis()

    var keyPrefix = "k"
    var valuePrefix = "s"

    fun registerKey(str: String): Int {
        val key = toKeyHash(str)
        synchronized(keyStrings) {
            // A key that is already present is returned without changing its stored string or its
            // place in keyOrder.
            if (keyStrings.containsKey(key)) return key
            keyStrings[key] = str
            keyOrder += key
        }
        keyStrings.log("set")
        lastCleanupTime = System.currentTimeMillis()
        return key
    }

    private fun ArrayMap<Int, String>.log(action: String) {
        if (isDebug) {
            Logger2.log("${currentThreadName()} $action keyMap: ${size}, keyMapList: ${keyOrder.size}")
        }
    }

    fun getKeyString(key: Int?): String? {
        if (key == null) return null

        keyStrings.log("get")
        scheduleKeyMaintenance()
        lastCleanupTime = System.currentTimeMillis()
        return synchronized(keyStrings) { keyStrings[key] }
    }

    fun buildQueryParam(url: String, conv: Boolean = false): String {
        // With maxKeys 3000, a 700-character URL becomes "k=<hash>", while a 100-character one is
        // sent encoded as "s=...". A maxKeys of 0 always chooses the encoded form.
        return if (maxKeys != 0 && (conv || url.length >= 650)) {
            keyPrefix + "=" + registerKey(url)
        } else {
            valuePrefix + "=" + UriUtil.encodeUrl(url)
        }
    }

    fun putQueryMap(str: String, queriesMap: ArrayMap<String, Any?>): Int {
        val key = toKeyHash(str)
        synchronized(queryMaps) {
            queryMaps[key] = queriesMap
            if (!queryMapOrder.contains(key)) {
                queryMapOrder += key
            }
        }
        trimQueryMaps()
        return key
    }

    fun findQueryMap(path: String): ArrayMap<String, Any?>? {
        val reqMapKey = RequestKeyManager.keySuffixRegex.find(path)?.groups?.get(1)?.value?.toIntOrNull()
        return if (reqMapKey != null) {
            synchronized(queryMaps) {
                if (isDebug) {
                    Logger2.log("reqMap ${reqMapKey} ${path} mapsize:${queryMaps[reqMapKey]?.size}")
                }
                queryMaps[reqMapKey]
            }
        } else null
    }

    fun trimQueryMaps() {
        if (queryMaps.size > 20) {
            synchronized(queryMaps) {
                // Drops the oldest size/2+1 entries, e.g. 21 stored maps lose 11 and leave 10.
                repeat(queryMapOrder.size / 2 + 1) {
                    queryMaps.remove(queryMapOrder.removeAt(0))
                }
            }
        }
    }

    fun scheduleKeyMaintenance(force: Boolean = false) {
        CoUtil.runOnIO {
            val size = keyStrings.size
            // lastCleanupTime is reset on every register and get, so it tracks time since last
            // use. Trimming runs when the table is idle past maxIdleMs, is forced while over
            // maxKeys, has waited cleanIntervalMs while over maxKeys, or exceeds 20 times maxKeys.
            if (lastCleanupTime < System.currentTimeMillis() - cleanIntervalMs && size > maxKeys || force && size > maxKeys || lastCleanupTime < System.currentTimeMillis() - maxIdleMs || size > maxKeys * 20) {
                lastCleanupTime = System.currentTimeMillis()
                synchronized(keyStrings) {
                    // Keeps only the newest half, e.g. maxKeys 3000 leaves 1500 keys.
                    while (keyOrder.size > maxKeys / 2) {
                        keyOrder.removeAt(0).let {
                            keyStrings.remove(it)
                        }
                    }
                }
                if (isDebug) {
                    Logger2.log("keyMap: ${keyStrings.size}")
                }
            }
        }
    }

    fun toKeyHash(str: String): Int {
        // abs removes the minus sign so the key can match the digit-only suffix pattern.
        return abs(str.hashCode())
    }
}
