package error;

/**
 * Receives the errors raised while a message is delivered.
 */
public interface ErrorHandler {
    void handleError(ErrorEvent error);
}
