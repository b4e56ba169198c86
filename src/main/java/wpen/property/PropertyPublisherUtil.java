/*
 * Sends a publisher's properties to the property broker: it registers them, adds extended
 * properties, reports changed values, and removes all of them for a publisher. Every public entry
 * point ends in one of four send methods: sendRegisterProperties, sendAddProperties,
 * sendUpdateProperties or sendDeregisterService. Each of these opens a new connection to the
 * broker described by getBrokerInfo, makes one Thrift call, logs connection or Thrift failures
 * instead of rethrowing them, and closes the connection in a finally block. Overloads without a
 * Device use CymeRenUtil.getLocalDevice(false). Overloads with a namespace work on a copy of the
 * publisher whose serviceId is replaced by CymeRenUtil.joinActivityId(serviceId, namespace), so
 * the caller's publisher keeps its own serviceId. No method returns a status, so a caller cannot
 * learn from the call whether the broker accepted it.
 */
package wpen.property;

import app.publish.Property;
import app.publish.PublisherProperties;
import app.connect.ServiceConnector;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.Publisher;
import app.export.ServiceInfo;
import net.renvanix.ServiceConnectionException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

/**
 * Description: Utility class that contains the methods which register, update and deregister publisher properties
 * at the property broker.
 */
public class PropertyPublisherUtil {

    public static final String LOG_TAG = "WPEN.PropertyPublisherUtil";

    /**
     * Wraps the single name in a list and hands it to registerPropertyObjects. The name therefore
     * reaches the broker through sendAddProperties and registerExtendedProperties, not through
     * registerProperties. A null name is only logged as a warning, and nothing is sent.
     */
    public static void registerNamedProperty(Publisher publisher, String propertyName, Device publisherOn) {
        if (propertyName != null) {
            List<String> props = new ArrayList<String>(1);
            props.add(propertyName);
            registerPropertyObjects(publisher, props, publisherOn);
        } else {
            WhisperLog.logWarning(LOG_TAG, "Property Name cannot be null");
        }
    }

    /**
     * Uses the local device and delegates to registerNamedPropertiesWith, which applies the
     * namespace before sending through registerProperties.
     */
    public static void registerNamedProperties(Publisher publisher, String namespace, List<Property> properties) {
        Device selfDevice = CymeRenUtil.getLocalDevice(false);
        registerNamedPropertiesWith(publisher, namespace, properties, selfDevice);
    }

    public static void registerNamedPropertiesWith(Publisher publisher, String namespace, List<Property> properties,
                                                   Device publisherOn) {
        // Works on a copy so that only the copy's serviceId is changed. The namespace-joined id is
        // what the broker receives, so properties sent with and without a namespace are filed
        // under different service ids.
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        sendRegisterProperties(namedPublisher, properties, publisherOn);
    }

    public static void registerProperties(Publisher publisher, List<Property> properties) {
        Device publisherOn = CymeRenUtil.getLocalDevice(false);
        sendRegisterProperties(publisher, properties, publisherOn);
    }

    /**
     * Makes one registerProperties call on a new broker connection. The list is passed as given,
     * including an empty list, and no null check is made here. A ServiceConnectionException is
     * logged with its type and a TException with the service id. Neither is rethrown, so a failed
     * registration looks the same to the caller as a successful one.
     */
    public static void sendRegisterProperties(Publisher publisher, List<Property> properties, Device publisherOn) {
        ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client> connector =
                new ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client>(
                        getBrokerInfo(), new PublisherProperties.Client.Factory());
        try {
            PublisherProperties.Iface brokerClient = connector.connectDefault();
            brokerClient.registerProperties(publisher, properties, publisherOn);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(LOG_TAG, "Connection failed when register properties from service, service="
                    + publisher.serviceId + ", reason=" + e.getType());
        } catch (TException e) {
            WhisperLog.logError(LOG_TAG, "Failed to register properties from service, service=" + publisher.serviceId);
        } finally {
            // Runs after success and after either caught failure, so no call leaves a broker
            // connection open.
            connector.closeConnection();
        }
    }

    /**
     * Namespaced registration of value-less names on the local device. The names end in
     * sendRegisterProperties through registerPropertyNameListWith.
     */
    public static void registerPropertyNames(Publisher publisher, String namespace, List<String> propNames) {
        Device selfDevice = CymeRenUtil.getLocalDevice(false);
        registerPropertyNamesWith(publisher, namespace, propNames, selfDevice);
    }

    public static void registerPropertyNamesWith(Publisher publisher, String namespace, List<String> propNames,
                                                 Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        registerPropertyNameListWith(namedPublisher, propNames, publisherOn);
    }

    public static void registerPropertyNameList(Publisher publisher, List<String> propNames) {
        Device selfDevice = CymeRenUtil.getLocalDevice(false);
        registerPropertyNameListWith(publisher, propNames, selfDevice);
    }

    /**
     * Turns each name into a Property whose value is null and sends the list through
     * registerProperties. Null names are not filtered out here, unlike registerPropertyObjects. An
     * empty name list still sends an empty registration, while a null list sends nothing and logs
     * a warning.
     */
    public static void registerPropertyNameListWith(Publisher publisher, List<String> propNames,
                                                    Device publisherOn) {
        List<Property> properties = new ArrayList<Property>();
        if (propNames != null) {
            for (String propertyName : propNames) {
                properties.add(new Property(propertyName, null));
            }
            sendRegisterProperties(publisher, properties, publisherOn);
        }
        else {
            WhisperLog.logWarning(LOG_TAG, "Property Names are null");
        }
    }

    /**
     * Single-property registration on the local device, sent through registerProperties.
     */
    public static void registerOneProperty(Publisher publisher, Property property) {
        Device selfDevice = CymeRenUtil.getLocalDevice(false);
        registerOnePropertyWith(publisher, property, selfDevice);
    }

    /**
     * The property is added without a null check, so a null argument is sent as a one-element list
     * holding null.
     */
    public static void registerOnePropertyWith(Publisher publisher, Property property, Device publisherOn) {
        List<Property> propList = new ArrayList<Property>();
        propList.add(property);
        sendRegisterProperties(publisher, propList, publisherOn);
    }

    public static void registerNamedOneProperty(Publisher publisher, String namespace, Property property) {
        Device selfDevice = CymeRenUtil.getLocalDevice(false);
        registerNamedOneWith(publisher, namespace, property, selfDevice);
    }

    /**
     * Applies the namespace to a copy, then sends the one property through registerProperties.
     * Compare registerNamedOneOf, which sends through sendAddProperties instead.
     */
    public static void registerNamedOneWith(Publisher publisher, String namespace, Property property, Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        List<Property> propList = new ArrayList<Property>(1);
        propList.add(property);
        sendRegisterProperties(namedPublisher, propList, publisherOn);
    }

    /**
     * Single-name registration on the local device through sendRegisterPropertyName, which ends in
     * registerProperties. The similar registerDefaultProperty ends in registerExtendedProperties
     * instead.
     */
    public static void registerPropertyName(Publisher publisher, String propertyName) {
        Device selfDevice = CymeRenUtil.getLocalDevice(false);
        sendRegisterPropertyName(publisher, propertyName, selfDevice);
    }

    public static void registerNamedPropertyName(Publisher publisher, String namespace, String propertyName) {
        Device selfDevice = CymeRenUtil.getLocalDevice(false);
        registerNamedPropertyNameWith(publisher, namespace, propertyName, selfDevice);
    }

    public static void registerNamedPropertyNameWith(Publisher publisher, String namespace, String propertyName,
                                                     Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        sendRegisterPropertyName(namedPublisher, propertyName, publisherOn);
    }

    /**
     * Guards against a null name before building the one-element list. Without the guard,
     * registerPropertyNameListWith would send a Property with a null key.
     */
    public static void sendRegisterPropertyName(Publisher publisher, String propertyName, Device publisherOn) {
        if (propertyName != null) {
            List<String> props = new ArrayList<String>(1);
            props.add(propertyName);
            registerPropertyNameListWith(publisher, props, publisherOn);
        } else {
            WhisperLog.logWarning(LOG_TAG, "Property Name cannot be null");
        }
    }

    /**
     * Applies the namespace to a copy, then goes through registerNamedProperty. The name therefore
     * ends in sendAddProperties.
     */
    public static void registerNamedPropertyOf(Publisher publisher, String namespace, String propertyName,
                                               Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        registerNamedProperty(namedPublisher, propertyName, publisherOn);
    }

    public static void registerNamedPropertyOfDefault(Publisher publisher, String namespace, String propertyName) {
        registerNamedPropertyOf(publisher, namespace, propertyName,
                CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Local-device form of registerNamedProperty, which sends through registerExtendedProperties.
     */
    public static void registerDefaultProperty(Publisher publisher, String propertyName) {
        registerNamedProperty(publisher, propertyName,
                CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Sends one property under the namespaced service id through sendAddProperties and
     * registerExtendedProperties, not through registerProperties.
     */
    public static void registerNamedOneOf(Publisher publisher, String namespace, Property property,
                                          Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        List<Property> propList = new ArrayList<Property>(1);
        propList.add(property);
        sendAddProperties(namedPublisher, propList, publisherOn);
    }

    public static void registerNamedOneOfDefault(Publisher publisher, String namespace, Property property) {
        registerNamedOneOf(publisher, namespace, property,
                CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Builds value-less Property entries and skips null names. For example, ["a", null, "b"] sends
     * two properties, and a list holding only nulls sends an empty list. A null list only logs a
     * warning.
     */
    public static void registerPropertyObjects(Publisher publisher,
                                               List<String> propertyNames, Device publisherOn) {
        List<Property> properties = new ArrayList<Property>();
        if (propertyNames != null) {
            for (String name : propertyNames) {
                if (name != null) {
                    properties.add(new Property(name, null));
                }
            }

            sendAddProperties(publisher, properties, publisherOn);
        } else {
            WhisperLog.logWarning(LOG_TAG, "Property Names are null");
        }
    }

    public static void registerPropertyObjectsDefault(Publisher pInfo, List<String> profileName) {
        registerPropertyObjects(pInfo, profileName, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Applies the namespace to a copy, then filters and sends the names as registerPropertyObjects
     * does.
     */
    public static void registerNamedPropertyObjects(Publisher publisher, String namespace,
                                                    List<String> propertyNames, Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        registerPropertyObjects(namedPublisher, propertyNames, publisherOn);
    }

    public static void registerNamedPropertyObjectsDefault(
            Publisher publisher, String profileName, List<String> propertyNames) {
        registerNamedPropertyObjects(publisher, profileName, propertyNames, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Same connect, call, log and close pattern as sendRegisterProperties, but it calls
     * registerExtendedProperties. Failures are logged with the same messages as the register path,
     * so the log alone does not tell the two apart.
     */
    public static void sendAddProperties(Publisher publisher, List<Property> properties, Device publisherOn) {
        ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client> connector =
                new ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client>(
                        getBrokerInfo(), new PublisherProperties.Client.Factory());
        try {
            PublisherProperties.Iface brokerClient = connector.connectDefault();
            brokerClient.registerExtendedProperties(publisher, properties, publisherOn);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(LOG_TAG, "Connection failed when register properties from service, service="
                    + publisher.serviceId + ", reason=" + e.getType());
        } catch (TException e) {
            WhisperLog.logError(LOG_TAG, "Failed to register properties from service, service=" + publisher.serviceId);
        } finally {
            connector.closeConnection();
        }
    }

    public static void addProperties(Publisher publisher, List<Property> properties) {
        Device selfDevice = CymeRenUtil.getLocalDevice(false);
        sendAddProperties(publisher, properties, selfDevice);
    }

    /**
     * Applies the namespace to a copy and sends the properties through registerExtendedProperties.
     */
    public static void addNamedProperties(Publisher publisher, String namespace, List<Property> properties,
                                          Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        sendAddProperties(namedPublisher, properties, publisherOn);
    }

    public static void addNamedPropertiesDefault(Publisher publisher, String namespace, List<Property> properties) {
        addNamedProperties(publisher, namespace, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Wraps the one property in a list under the namespaced service id. A null property still
     * yields a one-element list, so it passes the empty-list check in sendUpdateProperties.
     */
    public static void updateNamedProperty(Publisher publisher, String namespace, Property property,
                                           Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        List<Property> properties = new ArrayList<Property>(1);
        properties.add(property);
        sendUpdateProperties(namedPublisher, properties, publisherOn);
    }

    public static void updateNamedPropertyDefault(Publisher publisher, String namespace, Property property) {
        updateNamedProperty(publisher, namespace, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Wraps one property and reports it as changed for the publisher as given, with no namespace
     * applied.
     */
    public static void updateProperty(Publisher publisher, Property property, Device publisherOn) {
        List<Property> properties = new ArrayList<Property>(1);
        properties.add(property);
        sendUpdateProperties(publisher, properties, publisherOn);
    }

    public static void updatePropertyDefault(Publisher publisher, Property property) {
        updateProperty(publisher, property, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Null and empty lists are rejected before any connection is made: an error is logged and the
     * method returns. Otherwise it makes one publisherPropertiesChanged call. The
     * connection-failure log here records only the failure type and not the service id.
     */
    public static void sendUpdateProperties(Publisher publisher, List<Property> properties, Device publisherOn) {
        if (properties == null || properties.size() == 0) {
            WhisperLog.logError(LOG_TAG, "Properties are present. Skipping update.");
            return;
        }
        ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client> connector =
                new ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client>(
                        getBrokerInfo(), new PublisherProperties.Client.Factory());
        try {
            PublisherProperties.Iface brokerClient = connector.connectDefault();
            brokerClient.publisherPropertiesChanged(publisher, properties, publisherOn);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(LOG_TAG,
                    "Connection failed when connecting to Property Broker when updating properties, reason="
                            + e.getType());
        } catch (TException e) {
            WhisperLog.logError(LOG_TAG,
                    "Exception when connecting to Property Broker to update properties, service="
                            + publisher.serviceId);
        } finally {
            connector.closeConnection();
        }
    }

    /**
     * Reports changes for the local device, with no namespace applied.
     */
    public static void updateProperties(Publisher publisher, List<Property> properties) {
        sendUpdateProperties(publisher, properties, CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Applies the namespace to a copy before reporting the changes, so the broker matches them
     * against properties registered under the same joined id.
     */
    public static void updateNamedProperties(Publisher publisher, String namespace,
                                             List<Property> properties, Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        sendUpdateProperties(namedPublisher, properties, publisherOn);
    }

    public static void updateNamedPropertiesDefault(Publisher publisher, String namespace, List<Property> properties) {
        updateNamedProperties(publisher, namespace, properties,
                CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Builds a new Publisher on each call, identified by a fixed service id and the BROKER flag.
     * Every send method uses it as the connection target, and because it is a new object each
     * time, changes to one returned value cannot affect later calls.
     */
    public static Publisher getBrokerInfo() {
        Publisher bInfo = new Publisher();
        bInfo.serviceId = "amzn.wpen.brok";
        bInfo.flags = ServiceInfo.BROKER.getValue();
        return bInfo;
    }

    /**
     * Asks the broker to drop every property of the publisher on the given device with a single
     * deregisterAllProperties call. Failures are logged and not rethrown, as in the other send
     * methods.
     */
    public static void sendDeregisterService(Publisher publisher, Device publisherOn) {
        ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client> connector =
                new ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client>(
                        getBrokerInfo(), new PublisherProperties.Client.Factory());
        try {
            PublisherProperties.Iface brokerClient = connector.connectDefault();
            brokerClient.deregisterAllProperties(publisher, publisherOn);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(LOG_TAG,
                    "Connection failed when deregister properties from service, service="
                            + publisher.serviceId + ", reason=" + e.getType());
        } catch (TException e) {
            WhisperLog.logError(LOG_TAG, "Failed to deregister properties from service, service="
                    + publisher.serviceId);
        } finally {
            connector.closeConnection();
        }
    }

    /**
     * Deregisters under the namespaced service id. Only properties filed under that joined id are
     * affected, not those under the plain id.
     */
    public static void deregisterNamedService(Publisher publisher, String namespace,
                                              Device publisherOn) {
        Publisher namedPublisher = new Publisher(publisher);
        namedPublisher.serviceId = CymeRenUtil.joinActivityId(namedPublisher.serviceId, namespace);
        sendDeregisterService(namedPublisher, publisherOn);
    }

    public static void deregisterNamedServiceDefault(Publisher publisher, String namespace) {
        deregisterNamedService(publisher, namespace,
                CymeRenUtil.getLocalDevice(false));
    }

    /**
     * Deregisters the publisher as given, with no namespace applied, on the local device.
     */
    public static void deregisterService(Publisher publisher) {
        sendDeregisterService(publisher,
                CymeRenUtil.getLocalDevice(false));
    }
}
