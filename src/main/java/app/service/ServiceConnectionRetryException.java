package app.service;

import net.renvanix.ServiceConnectionException;
import org.apache.thrift.TException;

/**
 * A connect attempt failed in a way the server says may pass on another try (new protocol,
 * cleared tokens, local device published); holds the failure to report if no retry is made.
 */
public class ServiceConnectionRetryException extends TException {
    private final ServiceConnectionException connectionException;

    public ServiceConnectionRetryException(String message, ServiceConnectionException connectionException) {
        super(message, connectionException);
        this.connectionException = connectionException;
    }

    public ServiceConnectionException getConnectionException() {
        return connectionException;
    }
}
