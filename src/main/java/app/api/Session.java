package app.api;

import java.util.Map;

import app.service.NotStartedException;
import app.service.ServiceDescriptor;

/**
 * Hosting of an application's services: each create call starts a server for the service and
 * returns its descriptor; the stop calls stop it again.
 */
public interface Session {
    <T> ServiceDescriptor createSimpleService(String serviceId, Class<T> theInterface, T iface)
            throws NotStartedException;

    <T> ServiceDescriptor createServiceWithListener(String serviceId, Class<T> theInterface, T iface,
            LifecycleCallback listener) throws NotStartedException;

    <T> ServiceDescriptor createServiceWithOptions(String serviceId, Class<T> theInterface, T iface,
            Map<String, String> attributes) throws NotStartedException, IllegalArgumentException;

    <T> ServiceDescriptor createNamedService(String serviceId, Class<T> theInterface, T iface,
            LifecycleCallback listener, Map<String, String> attributes)
            throws NotStartedException, IllegalArgumentException;

    <T> ServiceDescriptor createRequestService(ServiceRequest description, Class<T> theInterface,
            T iface) throws NotStartedException;

    <T> ServiceDescriptor createRequestServiceWithListener(ServiceRequest request,
            Class<T> theInterface, T iface, LifecycleCallback listener) throws NotStartedException;

    void stopServer(String name);

    void stopByDescriptor(ServiceDescriptor endpoint);

    ClientInfoApi getClientInfo();
}
