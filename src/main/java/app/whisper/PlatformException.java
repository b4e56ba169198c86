/*
 * Unchecked exception type for platform failures that carries no extra state.
 */
package app.whisper;

public class PlatformException extends RuntimeException {
    public static final long serialVersionUID = 1L;
}
