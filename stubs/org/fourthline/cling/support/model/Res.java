// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
package org.fourthline.cling.support.model;

public class Res {
    private final ProtocolInfo protocolInfo;
    private final String value;
    private final String duration;
    private final Long size;

    public Res(ProtocolInfo protocolInfo, Long size, String duration, String value) {
        this.protocolInfo = protocolInfo;
        this.size = size;
        this.duration = duration;
        this.value = value;
    }

    public ProtocolInfo getProtocolInfo() { return protocolInfo; }

    public String getValue() { return value; }

    public String getDuration() { return duration; }

    public Long getSize() { return size; }
}
