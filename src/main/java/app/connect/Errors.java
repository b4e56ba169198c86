/*
 * Two RegistryQuery subclasses that pass a message to setServiceId; the second one also passes a
 * Device to setDevice.
 */
package app.connect;

import app.export.Device;
import app.export.RegistryQuery;

public class Errors {
    public static class SimpleException extends RegistryQuery {
        public SimpleException(String message) {
            setServiceId(message);
        }
    }

    public static class ExceptionWithSource extends RegistryQuery {
        public ExceptionWithSource(String message, Device device) {
            setServiceId(message);
            setDevice(device);
        }
    }
}
