/*
 * Holds, as compile-time constants, the name, namespace and major and minor version numbers for
 * two services, a registrar and a provider.
 */
package activity;

public class ServiceConstants {
    public static final short REGISTRAR_VERSION = 1;
    public static final short REGISTRAR_MINOR_VERSION = 1;
    public static final String REGISTRAR_NAME = "ActivityRegistrar";
    public static final String REGISTRAR_NAMESPACE = "amzn.act.reg";
    public static final short PROVIDER_VERSION = 1;
    public static final short PROVIDER_MINOR_VERSION = 1;
    public static final String PROVIDER_NAME = "ActivityProvider";
    public static final String PROVIDER_NAMESPACE = "amzn.act.sub";
}
