package app.marshal;

import org.apache.thrift.TException;

/**
 * Thrown when a value cannot be turned into Thrift data or back (unsupported type, bad size,
 * missing connection).
 */
public class MarshalException extends TException {
    public MarshalException() {
        super();
    }

    public MarshalException(String message) {
        super(message);
    }

    public MarshalException(Throwable cause) {
        super(cause);
    }

    public MarshalException(String message, Throwable cause) {
        super(message, cause);
    }
}
