package app.service;

/**
 * Thrown when a platform service is used before the platform has started.
 */
public class NotStartedException extends Exception {
    public NotStartedException() {
        super();
    }

    public NotStartedException(String message) {
        super(message);
    }
}
