package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object NetworkUtil {
    const val DEFAULT_HOTSPOT_ADDRESS = "192.168.43.1"

    @JvmStatic
    fun isWifiEnabled(context: Context?) = try {
        val wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        wifiManager?.isWifiEnabled == true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun getWifiHostAddress(context: Context) = if (!isArcDevice) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The DHCP address is a packed Int that intToInetAddress unpacks low byte first.
        intToInetAddress(wifiManager.dhcpInfo.ipAddress).hostAddress
    } else {
        getArcHostAddress()
    }.also {
        if (isDebug) "hostAddress: $it"
    }

    @JvmStatic
    fun getWlanIpAddress(): String {
        return try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val e = en.nextElement()
                // Matches any interface whose name contains "wlan" and returns its first
                // non-loopback address with 4 raw bytes, which means IPv4.
                if (e.name.contains("wlan")) {
                    val enumIpAddr = e.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val adr = enumIpAddr.nextElement()
                        if (!adr.isLoopbackAddress && adr.address.size == 4) {
                            return adr.hostAddress
                        }
                    }
                }
            }
            // Reached when no interface matches; any throwable also falls back to the same value.
            DEFAULT_HOTSPOT_ADDRESS
        } catch (ex: Throwable) {
            DEFAULT_HOTSPOT_ADDRESS
        }
    }

    fun resetWifi() {
        CoUtil.launchIO {
            try {
                log("toggle WiFi")
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Disabling comes before enabling so that the radio is toggled; a failure in
                // either call is only logged.
                wifiManager.isWifiEnabled = false
                wifiManager.isWifiEnabled = true
            } catch (e: Exception) {
                log("resetWifi() ${e.message}")
            }
        }
    }

    fun isWiFiOn(): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            // Delegates to isWifiEnabled, so a failure completes the Deferred with false rather
            // than leaving it pending.
            result.complete(isWifiEnabled(context))
        }
        return result
    }

    fun isVpnOn(context: Context) = GlobalScope.async(Dispatchers.IO) {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // True if at least one network reports the VPN transport; networks with null
            // capabilities are skipped.
            return@async cm.allNetworks
                    .mapNotNull { network: Network -> cm.getNetworkCapabilities(network) }
                    .any { capabilities: NetworkCapabilities ->
                        return@any capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    }
        } catch (ex: Throwable) {
        }

        // Reached when the lookup throws, so errors read as "no VPN".
        return@async false
    }

    fun isMobileConnected(context: Context) = try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing mobile network gives null, which compares as not connected.
        val isMobileAvailable = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected
        isMobileAvailable == true
    } catch (e: Exception) {
        false
    }

    /**
     * Same check as isMobileConnected, run on the launched coroutine; any throwable completes with
     * false.
     */
    fun Context.isMobileOn(): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()

        CoUtil.launchIO {
            try {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val isMobileAvailable = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected
                result.complete(isMobileAvailable == true)
            } catch (ex: Throwable) {
                result.complete(false)
            }
        }

        return result
    }

    fun isWifiApEnabled(context: Context): Boolean {
        try {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Reflective lookup on the manager's runtime class; if that class does not declare the
            // method, the exception is caught and the result is false.
            val method = wm.javaClass.getDeclaredMethod("isWifiApEnabled")
            if (isDebug) "${method.invoke(wm) == true}"
            return method.invoke(wm) == true
        } catch (ex: Throwable) {
        }

        return false
    }

    fun intToInetAddress(hostAddress: Int): InetAddress {
        // Takes the lowest byte first, so 0x0100A8C0 gives bytes C0 A8 00 01, which is
        // 192.168.0.1.
        val addressBytes = byteArrayOf((0xff and hostAddress).toByte(), (0xff and (hostAddress shr 8)).toByte(), (0xff and (hostAddress shr 16)).toByte(), (0xff and (hostAddress shr 24)).toByte())

        try {
            return InetAddress.getByAddress(addressBytes)
        } catch (e: UnknownHostException) {
            // getByAddress only rejects arrays of the wrong length, and this one always has 4
            // bytes, so this branch is not expected to run.
            throw AssertionError()
        }
    }

    fun getWifiManager() = try {
        // The safe cast and the catch both lead to null, so callers must handle a missing manager.
        context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    } catch (ex: Throwable) {
        null
    }

    fun Context.getWlanHostAddress(useIpv4: Boolean = true): String {
        try {
            Collections.list(NetworkInterface.getNetworkInterfaces())
                    .filter { it.name.startsWith("wlan") }.forEach { networkInterface ->
                        Collections.list(networkInterface.inetAddresses).forEach { inetAddress ->
                            if (!inetAddress.isLoopbackAddress) {
                                val host = inetAddress.hostAddress
                                // A host with a colon is treated as IPv6; a null host counts as
                                // not IPv4.
                                val isIPv4 = !(host?.contains(":") ?: true)
                                if (useIpv4) {
                                    if (isIPv4)
                                        return host
                                } else {
                                    if (!isIPv4) {
                                        // For example, "fe80::1%wlan0" becomes "FE80::1".
                                        val delim = host.indexOf('%') // drop ip6 zone suffix

                                        return if (delim < 0) host.uppercase(Locale.getDefault()) else host.substring(0, delim).uppercase(Locale.getDefault())
                                    }
                                }
                            }
                        }
                    }
        } catch (e: Exception) {
        }

        // Returned when no matching address exists or any exception occurs while iterating.
        return "0.0.0.0"
    }

    fun getWiFiInfo(): Deferred<WifiInfo?> {
        val result = CompletableDeferred<WifiInfo?>()

        CoUtil.launchIO {
            try {
                val info = getWifiManager()?.connectionInfo
                // connectionInfo may itself be null, and a throwable also completes with null.
                result.complete(info)
            } catch (ex: Throwable) {
                result.complete(null)
            }
        }

        return result
    }

    fun NsdServiceInfo.resolveHostAddress(): String? {
        return try {
            // Builds an address from the resolved host's name and raw bytes; a null host or a bad
            // length throws and gives null.
            val hostAddress = InetAddress.getByAddress(host.hostName, host.address)
            return hostAddress.hostAddress
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * Reads the ARC host IPv4 address through getprop; empty on failure.
     */
    fun getArcHostAddress(): String {
        var process: Process? = null

        return try {
            // The output is trimmed to strip the trailing newline, and the process is destroyed in
            // finally whether or not reading succeeds.
            process = ProcessBuilder().command("/system/bin/getprop", "arc.net.ipv4.host_address").start()
            String(process.inputStream.readBytes()).trim()
        } catch (e: Exception) {
            ""
        } finally {
            process?.destroy()
        }
    }

    /**
     * When connected on the 2.4GHz band, completes with whether the device supports 5GHz.
     */
    fun check5GHZ(): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        // The result is checked on the 2.4GHz branch; on 5GHz, no connection or a null info it
        // completes with false.
        CoUtil.onComplete(getWiFiInfo()) { info ->
            val band = info?.frequency ?: 0
            // Frequency is in MHz, so 2437 falls in this range and checks 5GHz support, while 5180
            // or a missing info with 0 completes with false.
            if (band in 2400..2500) {
                val wifiManager = getWifiManager()
                result.complete(wifiManager?.is5GHzBandSupported == true)
            } else {
                result.complete(false)
            }
        }

        return result
    }
}
