/*
 * Shared string constants: two names, two id prefixes, and one value named for all available
 * properties; nothing in this class reads them.
 */
package app.publish;

public class PropertyConstants {

    public static final String PROPERTY_SUBSCRIPTION_MANAGER = "PropertySubscriptionManager";

    public static final String SUBSCRIPTION_ID_PREFIX = "amzn.wpen.sub";

    public static final String PROPERTY_BROKER = "PropertyBroker";

    public static final String BROKER_ID_PREFIX = "amzn.wpen.brok";

    public static final String ALL_AVAILABLE_PROPERTIES = "com.amzn.cymeren.ALL_AVAILABLE_PROPERTIES";
}
