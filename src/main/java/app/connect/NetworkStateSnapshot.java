/*
 * Holds four network flags that default to false and can be copied into a new snapshot.
 * isNetworkEnabled maps a type name to one flag: cloud to wifiEthMobile, inet to wifiEth, and bt
 * to bluetooth. Any other name, including null, gives false, and mobilePref is never consulted
 * there.
 */
package app.connect;

public class NetworkStateSnapshot {

    public static final String SNAPSHOT_TAG = "NetworkStateSnapshot";
    public boolean mobilePref = false;
    public boolean bluetooth = false;
    public boolean wifiEth = false;
    public boolean wifiEthMobile = false;

    public void setWifiEthMobile(boolean wifiEthMobile) {
        this.wifiEthMobile = wifiEthMobile;
    }

    public void setWifiEth(boolean wifiEth) {
        this.wifiEth = wifiEth;
    }

    public void setMobilePref(boolean mobilePref) {
        this.mobilePref = mobilePref;
    }

    /**
     * Lists all four flags with their current values.
     */
    public String toString() {
        return "WifiEth = " + isWifiEth() + " WifiEthMobile = " + isWifiEthMobile() + " BT = " + isBluetooth() + " MobilePref = " + isMobilePref();
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public boolean isWifiEthMobile() {
        return wifiEthMobile;
    }

    public boolean isWifiEth() {
        return wifiEth;
    }

    public boolean isNetworkEnabled(String networkType) {
        if ("cloud".equals(networkType)) {
            return (isWifiEthMobile());
        } else if ("inet".equals(networkType)) {
            return (isWifiEth());
        } else if ("bt".equals(networkType)){
            return (isBluetooth());
        }
        return  false;
    }


    public boolean isMobilePref() {

        return mobilePref;
    }

    public NetworkStateSnapshot() {

    }

    /**
     * deep copy constructor - use to initialize from existing object
     * @param src
     */
    public NetworkStateSnapshot(NetworkStateSnapshot src) {
        // All four fields are primitives, so the copy is independent of src; src must be non-null.
        this.mobilePref = src.mobilePref;
        this.bluetooth = src.bluetooth;
        this.wifiEth = src.wifiEth;
        this.wifiEthMobile = src.wifiEthMobile;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }
}
