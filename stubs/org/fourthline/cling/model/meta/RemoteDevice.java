// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// A device found by SSDP, read from its description XML.
package org.fourthline.cling.model.meta;

import java.util.List;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

public class RemoteDevice {
    private final String udn;
    private final DeviceType type;
    private final DeviceDetails details;
    private final List<RemoteService> services;

    public RemoteDevice(String udn, DeviceType type, DeviceDetails details, List<RemoteService> services) {
        this.udn = udn;
        this.type = type;
        this.details = details;
        this.services = services;
        for (RemoteService s : services) s.setDevice(this);
    }

    public String getIdentity() { return udn; }

    public DeviceType getType() { return type; }

    public DeviceDetails getDetails() { return details; }

    public List<RemoteService> getServices() { return services; }

    public RemoteService findService(ServiceType serviceType) {
        for (RemoteService s : services) {
            if (serviceType.implementsVersion(s.getServiceTypeUrn())) return s;
        }
        return null;
    }

    public String getDisplayString() {
        String manufacturer = details.getManufacturer() == null ? "" : details.getManufacturer();
        String model = details.getModelName() == null ? "" : details.getModelName();
        return (manufacturer + " " + model).trim();
    }

    @Override
    public boolean equals(Object o) { return o instanceof RemoteDevice && ((RemoteDevice) o).udn.equals(udn); }

    @Override
    public int hashCode() { return udn.hashCode(); }
}
