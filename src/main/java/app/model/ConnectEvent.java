package app.model;

/**
 * A receiver app announcing itself: from the HTTP server's /dis/ route or from an NSD record
 * (Android TV receiver). ConnectableMgr.addDevice turns it into a picker entry.
 */
public class ConnectEvent {
    private String type;
    private String id;
    private String ip;
    private int port;
    private String device;
    private String description;
    private String name;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getDevice() { return device; }
    public void setDevice(String device) { this.device = device; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
