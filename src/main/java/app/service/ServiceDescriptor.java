package app.service;

import java.util.Map;

import app.export.Publisher;
import org.apache.thrift.TException;

/**
 * A service found or hosted through the platform, as applications see it: its id and device,
 * its version and extended values, and clients created to call it.
 */
public interface ServiceDescriptor {
    /** Named values attached to a service (channels it was found on, account info, app data). */
    interface ExtendedValues {
        String getValue(String key);
    }

    String getServiceId();

    String getUuid();

    short getVersion();

    boolean isRestricted();

    ExtendedValues getExtendedValues();

    String getCallbackType();

    void setCallbackType(String callbackType);

    <T> T createClient(Class<T> clientClazz) throws TException;

    <T> T createClient(Class<T> clientClazz, Map<String, String> clientOptions) throws TException;

    <T> void updateClientOptions(T client, Map<String, String> clientOptions);

    <T> void removeClient(T client);

    ServiceDescriptor copyWith(Publisher description);
}
