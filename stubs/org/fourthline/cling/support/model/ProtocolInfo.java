// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// "http-get:*:video/mp4:*": protocol, network, content format, additional info.
package org.fourthline.cling.support.model;

public class ProtocolInfo {
    private final String contentFormat;

    public ProtocolInfo(String s) {
        String[] p = s == null ? new String[0] : s.split(":");
        contentFormat = p.length > 2 ? p[2] : "*";
    }

    public String getContentFormat() { return contentFormat; }
}
