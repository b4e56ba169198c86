package app.api;

import app.export.ServiceInfo;

/**
 * What an application asks for when it hosts a service without a declared description: its
 * name, uuid, port, type and whether it is the remote (client) side.
 */
public interface ServiceRequest {
    String getServiceName();

    boolean isRemote();

    String getUuid();

    Short getPort();

    ServiceInfo getType();
}
