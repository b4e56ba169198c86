package app.exception;

/**
 * A connection attempt failed in a way that another attempt may fix; the failure itself is kept
 * as the inner exception.
 */
public class RetryableConnectionException extends Exception {
    public final Exception innerException;

    public RetryableConnectionException(String message, Exception innerException) {
        super(message);
        this.innerException = innerException;
    }

    public Exception getInnerException() {
        return innerException;
    }
}
