package app.whisper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.export.Certificate2;
import app.export.Property;
import app.export.ServiceInfo;

/**
 * A service as an application declares it in its WhisperPlay XML: service id, access levels,
 * security, flags, version and how to start it. The service built from it describes itself with
 * these values.
 */
public class ConnectionParams {
    public Context context;
    /** Package that declares the service. */
    public String name;
    /** Service id. */
    public String endpoint;
    public final List<ServiceInfo> services = new ArrayList<ServiceInfo>();
    public final List<Certificate2> serviceList = new ArrayList<Certificate2>();
    public final List<Property> messages = new ArrayList<Property>();
    /** Start action. */
    public String deviceName;
    /** Start service. */
    public String account;
    /** Service version, when declared. */
    public Short port;
    /** Application data. */
    public String token;
}
