package app.network;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import app.util.NetworkUtil;
import app.whisper.PlatformManager;
import service.PlatformService;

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
     * With a platform running, the phone's Wi-Fi address (its DHCP lease), null when it has none;
     * otherwise the first IPv4 address of an interface that is up and not loopback; null when there
     * is none (InetAddress.getByName(null) then gives the loopback address).
     */
    public static String getLocalIpAddress() {
        PlatformManager manager = PlatformManager.getInstance();
        PlatformService platform = manager == null ? null : manager.getComponent(PlatformService.class);
        if (platform != null && platform.getContext() != null) {
            WifiManager wifi = (WifiManager) platform.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo lease = wifi == null ? null : wifi.getDhcpInfo();
            if (lease == null || lease.ipAddress == 0) {
                return null;
            }
            return NetworkUtil.INSTANCE.intToInetAddress(lease.ipAddress).getHostAddress();
        }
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
