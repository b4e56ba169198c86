package session;

import m8.BaseException;

/**
 * Exception from a specific service API.
 */
public class ServiceException extends BaseException {
    /**
     * Initializes a new instance of the ServiceException class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public ServiceException(final String message) {
        // Passes the message to the base exception unchanged.
        super(message);
    }

    /**
     * Initializes a new instance of the ServiceException class with a specified error message.
     *
     * @param message The message that describes the error.
     * @param e       The exception that is the cause of the current exception.
     */
    public ServiceException(final String message, final Throwable e) {
        // Keeps the cause so the underlying failure stays reachable through the exception chain.
        super(message, e);
    }
}
