/*
 * Stores remote-control devices as JSON strings in PlayerPrefs.remoteControlsJson2, matching
 * entries by their "ip" field, and builds a CastController for a DeviceConfig. Saving and token
 * updates remove the entry with the same ip and add a rebuilt string, so a saved ip is replaced
 * rather than added twice. Reads parse entries back into DeviceConfig objects, with getAll doing
 * so on an IO coroutine behind a Deferred. checkConnection and createController pick an
 * implementation by device kind, and controller holds the one in use.
 */
package app.remote

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import lib.player.casting.Connectable2
import lib.player.core.PlayerPrefs
import org.json.JSONException
import org.json.JSONObject
import app.util.CoUtil
import app.util.toast

object DeviceRegistry {
    /**
     * Runs once, when the object is first used; the pruning is launched on an IO coroutine, so
     * calls made right after may still see old entries. Entries that fail to parse or have no
     * "used" field are kept.
     */
    init {
        // Drop saved devices that were last used more than 60 days ago
        CoUtil.runOnIO {
            for(json in PlayerPrefs.remoteControlsJson2) {
                val fav = try { JSONObject(json) } catch (e: Throwable) { null }
                if (fav == null)
                    continue
                if (! fav.has("used"))
                    continue
                val used = fav.getLong("used")
                // 24L*60*60*60*1000 is 5,184,000,000 ms, which is 60 days; the Long literal keeps
                // the product from overflowing Int.
                if (used < System.currentTimeMillis() - 24L*60*60*60*1000)
                    PlayerPrefs.remoteControlsJson2.remove(json)
            }
        }
    }

    fun updateToken(config: DeviceConfig, key: String?) = config.updateToken(key)

    @JvmName("updateTokenOf")
    fun DeviceConfig.updateToken(key: String?) {
        kotlin.runCatching {
            this.token = key

            PlayerPrefs.remoteControlsJson2.forEach { json ->
                val obj = JSONObject(json)
                if (this.ip == obj.getString("ip")) {
                    PlayerPrefs.remoteControlsJson2.remove(json)
                    obj.put("token", key)
                    PlayerPrefs.remoteControlsJson2.add(obj.toString())
                    // runCatching and forEach are inline, so this return leaves updateToken right
                    // after the one replacement.
                    return
                }
            }
        }.onFailure {
            it.message?.let { it1 -> it1.toast() }
        }
    }

    @Throws(JSONException::class)
    fun saveDevice(config: DeviceConfig) = config.saveDevice()

    @Throws(JSONException::class)
    @JvmName("saveDeviceOf")
    fun DeviceConfig.saveDevice() {
        val obj = JSONObject()
        obj.put("device", this.device.name)
        obj.put("ip", this.ip)
        obj.put("name", this.name)
        obj.put("token", this.token)
        obj.put("used", this.lastUsed)

        PlayerPrefs.remoteControlsJson2.forEach { json ->
            val objH = JSONObject(json)
            if (this.ip == objH.getString("ip")) {
                PlayerPrefs.remoteControlsJson2.remove(json)

                // optString gives "" when the key is absent, so a stored non-empty token wins and
                // is copied back into the config: if "abc" is stored and the config token is null,
                // both the entry and the config end up with "abc".
                val token = objH.optString("token")
                if (token?.isNotEmpty() == true) {
                    obj.put("token", token)
                    this.token = token
                }

                PlayerPrefs.remoteControlsJson2.add(obj.toString())
                return
            }
        }
        PlayerPrefs.remoteControlsJson2.add(obj.toString())
    }

    fun removeDevice(ip: String) {
        kotlin.runCatching {
            PlayerPrefs.remoteControlsJson2.forEach { json ->
                val objH = JSONObject(json)
                if (ip == objH.getString("ip")) {
                    PlayerPrefs.remoteControlsJson2.remove(json)
                }
            }
        }.onFailure {
            it.message?.let { it1 -> it1.toast() }
        }
    }

    fun checkConnection(con: Connectable2): kotlinx.coroutines.Deferred<Boolean> {
        // Flags are tested in this order and the first true one decides; an unknown kind yields a
        // false that is already complete.
        return when {
            con.isChromecast -> PairingClient.isReachable(con.host)
            con.isSamsung -> RemoteController.pingHost(con.host)
            con.isLG -> WebOsRemote.checkHost(con.host)
            con.isFireTV -> CastRemote.hasRmt(con.host)

            else -> kotlinx.coroutines.CompletableDeferred(false)
        }
    }

    /**
     * Get all saved devices
     */
    fun getAll(): kotlinx.coroutines.Deferred<MutableList<DeviceConfig>> {
        // Completed from the IO coroutine, so callers must await it; on a parse error it completes
        // with the configs read before the failure.
        val deferred = kotlinx.coroutines.CompletableDeferred<MutableList<DeviceConfig>>()
        CoUtil.launchIO {
            val devicesList = mutableListOf<DeviceConfig>()
            kotlin.runCatching {
                PlayerPrefs.remoteControlsJson2.forEach {
                    val obj = JSONObject(it)
                    // lastUsed is not read from "used", so it takes the current time; a missing
                    // token becomes "" rather than null.
                    val config = DeviceConfig(
                        device = DeviceType.valueOf(obj.getString("device")),
                        ip = obj.getString("ip"),
                        name = obj.optString("name", ""),
                        token = obj.optString("token", "")
                    )
                    devicesList.add(config)
                }
                deferred.complete(devicesList)
            }.onFailure {
                deferred.complete(devicesList)
                it.message?.let { it1 -> it1.toast() }
            }
        }
        return deferred
    }

    /**
     * Get device by IP
     */
    fun getByIp(ip: String): DeviceConfig? {
        // Returns the first entry whose ip matches; no match, or a parse error shown as a toast,
        // gives null.
        try {
            PlayerPrefs.remoteControlsJson2.forEach {
                val obj = JSONObject(it)
                if (ip == obj.getString("ip")) {
                    return DeviceConfig(
                        device = DeviceType.valueOf(obj.getString("device")),
                        ip = obj.getString("ip"),
                        name = obj.optString("name", ""),
                        token = obj.optString("token", "")
                    )
                }
            }
        } catch (e: Throwable) {
            e.message?.let { it.toast() }
        }
        return null
    }

    /**
     * Singleton Remote Controller
     */
    var controller: CastController? = null
    var errorHandler: ((DeviceConfig?, Throwable?) -> Unit)? = null

    fun createController(config: DeviceConfig) = config.createController()

    @JvmName("createControllerOf")
    fun DeviceConfig.createController(): CastController? {
        // Dispatch is on the first letter of the DeviceType constant name: names starting with "L"
        // or "W" both get WebOsRemote, and "A", "G" or "C" get PairingClient.
        val rc: CastController? = when {
            this.device.name.startsWith("R") -> CastSession(this)
            this.device.name.startsWith("A") -> PairingClient(this)
            this.device.name.startsWith("S") -> RemoteController(this)
            this.device.name.startsWith("L") -> WebOsRemote(this)
            this.device.name.startsWith("W") -> WebOsRemote(this)
            this.device.name.startsWith("G") -> PairingClient(this)
            this.device.name.startsWith("C") -> PairingClient(this)
            this.device.name.startsWith("F") -> CastRemote(this)
            else -> null
        }

        // An unmatched letter throws nothing; it is recorded as a non-fatal Crashlytics report
        // naming the type, and null is returned.
        if (rc == null)
            Firebase.crashlytics.recordException(Exception("createRC null: ${this.device.name}"))

        return rc
    }
}
