package app.export;

/**
 * The registrar's second callback type (next to RegistryCallback): the key under which the
 * registrar's callback cache keeps callbacks registered for service changes.
 */
public class ServiceCallback {
}
