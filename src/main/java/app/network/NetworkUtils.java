package app.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network helpers of the device-connection SDK.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback; null when there is none
     * (InetAddress.getByName(null) then gives the loopback address).
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // No interfaces readable: same as none found.
        }
        return null;
    }
}
