// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {
    public UDAServiceType(String type) { this(type, 1); }

    public UDAServiceType(String type, int version) { super("schemas-upnp-org", type, version); }
}
