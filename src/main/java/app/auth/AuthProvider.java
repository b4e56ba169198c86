package app.auth;

import java.io.IOException;

import app.service.ServiceDescriptor;

/**
 * Turns a ServiceDescriptor into the JSON string carried in a Thrift string field, and back.
 */
public interface AuthProvider {
    String serialize(ServiceDescriptor serviceDescriptor) throws IOException;

    ServiceDescriptor deserialize(String input) throws IOException;
}
