/*
 * Socket helpers: findFreePort scans upward with isPortAvailable, which briefly binds a port for
 * both TCP and UDP, and isHostReachable tries a TCP connect.
 */
package app.httpserver

import app.util.isDebug
import java.io.IOException
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Random

object NetUtils {

    /**
     * timeout is in milliseconds; any failure, such as refusal or an unknown host, gives false.
     */
    fun isHostReachable(ip: String, port: Int, timeout: Int = 1000) = try {
        Socket().use { it.connect(InetSocketAddress(ip, port), timeout) }
        true
    } catch (e: Exception) {
        false
    }


    /**
     * A port counts as free only if both a TCP and a UDP socket can bind it; both are closed
     * again, so it is known free only at that moment.
     */
    fun isPortAvailable(port: Int): Boolean {
        var ss: ServerSocket? = null
        var ds: DatagramSocket? = null
        try {
            ss = ServerSocket(port)
            ss.reuseAddress = true
            ds = DatagramSocket(port)
            ds.reuseAddress = true
            if (isDebug()) App.log("port $port is available")
            return true
        } catch (e: IOException) {
            if (isDebug()) App.log("port $port NOT available")
            return false
        } finally {
            ds?.close()
            if (ss != null) {
                try {
                    ss.close()
                } catch (e: IOException) { /* should not be thrown */
                }

            }
        }
    }

    fun findFreePort(startPort: Int, range : Int = 100): Int {
        val max: Int = startPort + range
        // The range is inclusive: start 8080 with the default range checks 8080 through 8180, 101
        // ports.
        for (p in startPort..max) {
            val port = p
            if (isPortAvailable(port)) return port
        }
        if (isDebug()) App.logError("no free port available $startPort-$max")
        // With no free port, a random value from 0 to 65534 is returned unchecked.
        return Random().nextInt(65535)

    }
}
