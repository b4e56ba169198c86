/*
 * Unchecked codec error whose message can be built with String.format.
 */
package serialization;

public class CodecException extends RuntimeException {

    /**
     * A call with a single string picks this overload, so percent signs in it are not formatted.
     */
    public CodecException(String message) {
        super(message);
    }

    public CodecException(Throwable t, String msg, Object... objects) {
        super(String.format(msg, objects), t);
    }

    public CodecException(String msg, Object... objects) {
        super(String.format(msg, objects));
    }
}
