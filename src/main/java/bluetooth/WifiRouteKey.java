/*
 * Pairs an endpoint with a string key and converts between the two through InetUriCodec. One
 * constructor builds the key from a route plus the current Wi‑Fi SSID. The other parses an
 * existing key back into a route.
 */
package bluetooth;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.connect.InetUriCodec;
import app.export.Endpoint;

public class WifiRouteKey {
    public final String key;
    public final Context context;
    public final Endpoint route;

    public WifiRouteKey(Endpoint route, Context context) {
        this.route = route;
        this.context = context;
        // The SSID is read once, at construction, and goes into the key, so the key depends on the
        // network joined at that moment.
        this.key = InetUriCodec.buildInetUri(route, getCurrentSsid());
    }

    public WifiRouteKey(String key, Context context) {
        this.key = key;
        this.context = context;
        this.route = InetUriCodec.parseInetUri(key);
    }

    public String getKey() {
        return key;
    }

    public String getCurrentSsid() {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo currentConnectionInfo = wifiManager.getConnectionInfo();
        // With no connection info, null is returned and passed to the codec as the SSID.
        return currentConnectionInfo != null ? currentConnectionInfo.getSSID() : null;
    }

    public Endpoint getRoute() {
        return route;
    }
}
