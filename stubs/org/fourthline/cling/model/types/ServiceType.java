// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    public String getType() { return type; }

    /** "urn:schemas-upnp-org:service:ContentDirectory:1" matches type ContentDirectory, any version at least this one. */
    public boolean implementsVersion(String urn) {
        String[] p = urn.split(":");
        return p.length >= 5 && p[1].equals(namespace) && p[3].equals(type) && Integer.parseInt(p[4].trim()) >= version;
    }

    @Override
    public String toString() { return "urn:" + namespace + ":service:" + type + ":" + version; }
}
