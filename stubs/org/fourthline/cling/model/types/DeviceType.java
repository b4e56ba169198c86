// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
package org.fourthline.cling.model.types;

public class DeviceType {
    private final String type;
    private final String urn;

    /** From "urn:schemas-upnp-org:device:MediaServer:1"; getType() gives "MediaServer". */
    public DeviceType(String urn) {
        this.urn = urn;
        String[] p = urn.split(":");
        this.type = p.length >= 4 ? p[3] : urn;
    }

    public String getType() { return type; }

    @Override
    public String toString() { return urn; }
}
