package wpen.property;

import app.connect.DeviceValidator;
import app.connect.ServiceConnector;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.Publisher;
import app.export.ServiceInfo;
import app.publish.PublisherProperties;
import app.publish.Property;
import app.publish.Result2;
import net.renvanix.ServiceConnectionException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

/**
 * Static helpers that send property registrations and changes to the property broker over a fresh
 * connection per call.
 */
public class PublisherUtil {
	
	public static final String TAG = "WPENPublisherUtil";

	// Register Properties

	/**
	 * Register properties of the publisher for the local device
	 */
	public static Result2 registerProperties(Publisher pPublisher, List<Property> pPropertyList) {
		// Overloads without a device use the local device from getLocalDevice(false).
		return registerProperties(pPublisher, pPropertyList, CymeRenUtil.getLocalDevice(false));
	}
	
	
	public static Result2 registerProperties(Publisher pPublisher, List<Property> pPropertyList, Device pDevice) {

		// Invalid device, publisher or property ids return INVALID without opening a connection.
		if (!DeviceValidator.hasValidCdsId(pDevice) || !DeviceValidator.hasValidName(pPublisher) || 
				!DeviceValidator.allHaveValidIds(pPropertyList) ) {

			WhisperLog.logDebug(TAG, "registerProperties: Invalid parameter(s). All Params : Device :" + CymeRenUtil.describeDeviceLegacy(pDevice) + 
					": Publisher :" + pPublisher + ": Properties :"+ pPropertyList);
			return Result2.INVALID;
		}

		ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client> connector 
		= new ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client>(createBrokerPublisher(),new PublisherProperties.Client.Factory());
		// Connection and transport errors are logged and become FAILURE; the connection is always
		// closed in finally.
		try {
			PublisherProperties.Iface client = connector.connectDefault();
			// Register the properties with the publisherProperty broker
			return client.registerProperties(pPublisher, pPropertyList, pDevice);
		} catch (ServiceConnectionException e1) {
			WhisperLog.logError(TAG, 
					"Connection failed when register properties from service, service=" + pPublisher.serviceId 
					+ ", reason=" + e1.getType());
		} catch (TException e2) {
			WhisperLog.logError(TAG, "Failed to register properties from service, service=" + pPublisher.serviceId);
		} finally {
			connector.closeConnection();
		}
		return Result2.FAILURE;
	}


	/**
	 * Register property key names for the publisher. 
	 * 
	 * @param pPublisher	The publisher.
	 * @param pPropertyNames List of property key names
	 * @return Result of operation
	 */
	public static Result2 registerPropertyNames (Publisher pPublisher, List<String> pPropertyNames) {
		return registerPropertyNames(pPublisher, pPropertyNames, CymeRenUtil.getLocalDevice(false));
	}

	/**
	 * Register property key names for the publisher. 
	 * 
	 * @param pPublisher	The publisher.
	 * @param pPropertyNames List of property key names
	 * @param pDevice device where service is running
	 * @return Result of operation
	 */
	public static Result2 registerPropertyNames(Publisher pPublisher, List<String> pPropertyNames, Device pDevice) {
	    List<Property> propertyList = new ArrayList<Property>();
	    if (pPropertyNames == null) {
	        WhisperLog.logWarning(TAG, "Property Names are null");
	        return Result2.INVALID;
	    }
	    // Each name becomes a Property with a null value; null names are passed on, and the id
	    // check in registerProperties can reject them.
	    for (String propertyName : pPropertyNames) {
	        propertyList.add(new Property(propertyName, null));
	    }
	    return registerProperties(pPublisher, propertyList, pDevice);
	}

	/**
	 * Pushes properties from a publisher to the broker.
	 * @param pPublisher The publisher that is publishing a property.
	 * @param pPrefix Prefix combined with pPublisher's service id.
	 * @param pPropertyList Property to set.
	 * @return Result of operation
	 */
	public static Result2 registerPropertiesWithPrefix(Publisher pPublisher, String pPrefix, List<Property> pPropertyList) {
		return registerPropertiesWithPrefix(pPublisher, pPrefix, pPropertyList, CymeRenUtil.getLocalDevice(false));
	}

	/**
	 * Register properties with specific service name. This is helpful if your Publisher provides properties on
	 * the behalf from services. A publisher can publish on a behalf of multiple services or devices.
	 * @param pPublisher publisher
	 * @param pPrefix 		prefix that will be added to the pPublisherServiceId to form real publisher service id
	 * @param pProperties	properties
	 * @return Result of operation
	 */
	public static Result2 registerPropertiesWithPrefix(Publisher pPublisher,
													   String pPrefix, List<Property> pProperties, Device pDevice) {
	    if (!DeviceValidator.hasValidName(pPublisher)) {
	        WhisperLog.logError(TAG, "registerProperties: Invalid Publisher :" + pPublisher);
	        return Result2.INVALID;
	    }
	    
		// A copy is changed so that the caller's publisher keeps its service id.
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		return registerProperties(publisher, pProperties, pDevice);
	}

	/**
	 * Register Property Names with specific service name. This is helpful if your Publisher provides properties on
	 * the behalf from services. A publisher can publish on a behalf of multiple services or devices.
	 * @param pPublisher publisher
	 * @param pPrefix 		prefix that will be added to the pPublisherServiceId to form real publisher service id
	 * @param pPropertyNames	properties
	 * @return Result of operation
	 */
	public static Result2 registerPropertyNamesWithPrefix(Publisher pPublisher, String pPrefix, List<String> pPropertyNames) {
		return registerPropertyNamesWithPrefix(pPublisher, pPrefix, pPropertyNames,CymeRenUtil.getLocalDevice(false));
	}

	public static Result2 registerPropertyNamesWithPrefix(Publisher pPublisher, String pPrefix, List<String> pPropertyNames, Device pDevice) {
	    if (!DeviceValidator.hasValidName(pPublisher)) {
	        WhisperLog.logError(TAG, "registerPropertiesWithName: Invalid Publisher :" + pPublisher);
	        return Result2.INVALID;
	    }
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		return registerPropertyNames(publisher, pPropertyNames, pDevice);
	}

	/**
	 * Convenience method to register property
	 * @param pPublisher
	 * @param pProperty
	 * @return Result of operation
	 */
	public static Result2 registerProperty(Publisher pPublisher, Property pProperty) {
		return registerProperty(pPublisher, pProperty, CymeRenUtil.getLocalDevice(false));
	}

	public static Result2 registerProperty(Publisher pPublisher, Property pProperty, Device pDevice) {
		List<Property> list = new ArrayList<Property>();
		list.add(pProperty);
		return registerProperties(pPublisher, list, pDevice);
	}

	/**
	 * Register property with specific service name. This is helpful if your Publisher provides properties on
	 * the behalf from services. A publisher can publish on a behalf of multiple services or devices.
	 * @param pPublisher publisher
	 * @param pPrefix 		prefix that will be added to the pPublisherServiceId to form real publisher service id
	 * @param pProperty	property
	 * @return Result of operation
	 */
	public static Result2 registerPropertyWithPrefix(Publisher pPublisher, String pPrefix, Property pProperty) {
		return registerPropertyWithPrefix(pPublisher, pPrefix, pProperty, CymeRenUtil.getLocalDevice(false));
	}
	public static Result2 registerPropertyWithPrefix(Publisher pPublisher, String pPrefix, Property pProperty, Device pDevice) {
	    if (!DeviceValidator.hasValidName(pPublisher)) {
	        WhisperLog.logError(TAG, "registerProperty: Invalid Publisher :" + pPublisher);
	        return Result2.INVALID;
	    }
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		// The single property is passed unchecked; a null entry is left to the id check.
		List<Property> list = new ArrayList<Property>(1);
		list.add(pProperty);
		return registerProperties(publisher, list, pDevice);
	}

	/**
	 * Register Property Name with specific service name. This is helpful if your Publisher provides properties on
	 * the behalf from services. A publisher can publish on a behalf of multiple services or devices.
	 * @param pPublisher publisher
	 * @param pPrefix 		prefix that will be added to the pPublisherServiceId to form real publisher service id
	 * @param pPropertyName	property name
	 * @return Result of operation
	 */
	public static Result2 registerPropertyNameWithPrefix(Publisher pPublisher, String pPrefix, String pPropertyName) {
		return registerPropertyNameWithPrefix(pPublisher, pPrefix, pPropertyName, CymeRenUtil.getLocalDevice(false));
	}
	public static Result2 registerPropertyNameWithPrefix(Publisher pPublisher, String pPrefix, String pPropertyName, Device pDevice) {
	    if (!DeviceValidator.hasValidName(pPublisher)) {
	        WhisperLog.logError(TAG, "registerPropertyWithName: Invalid Publisher :" + pPublisher);
	        return Result2.INVALID;
	    }
	    Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		return registerPropertyName(publisher, pPropertyName, pDevice);
	}

	/**
	 * Convenience method to register property name
	 * @param pPublisher
	 * @param pPropertyName
	 * @return Result of operation
	 */
	public static Result2 registerPropertyName(Publisher pPublisher, String pPropertyName) {
		return registerPropertyName(pPublisher, pPropertyName, CymeRenUtil.getLocalDevice(false));
	}
	public static Result2 registerPropertyName(Publisher pPublisher, String pPropertyName, Device pDevice) {
	    // A null name is rejected here before the list is built.
	    if (pPropertyName == null) {
	        WhisperLog.logWarning(TAG, "Property Name cannot be null");
	        return Result2.INVALID;
	    }
		List<String> list = new ArrayList<String>(1);
		list.add(pPropertyName);
		return registerPropertyNames(pPublisher, list, pDevice);
	}
	/**
	 * Convenience method to register extended property name
	 * @param pPublisher
	 * @param pPropertyName
	 * @return Result of operation
	 */
	public static Result2 registerExtendedPropertyName(Publisher pPublisher, String pPropertyName) {
		return registerExtendedPropertyName(pPublisher, pPropertyName, CymeRenUtil.getLocalDevice(false));
	}
	public static Result2 registerExtendedPropertyName(Publisher pPublisher, String pPropertyName, Device pDevice) {
	    if (pPropertyName == null) {
	        WhisperLog.logWarning(TAG, "Property Name cannot be null");
	        return Result2.INVALID;
	    }
		List<String> list = new ArrayList<String>(1);
		list.add(pPropertyName);
		return registerExtendedPropertyNames(pPublisher, list, pDevice);
	}

	
	/**
	 * Register extended property name with specific service name.
	 * @param pPublisher
	 * @param pPrefix
	 * @param pPropertyName
	 * @return Result of operation
	 */
	public static Result2  registerExtendedPropertyNameWithPrefix(Publisher pPublisher, String pPrefix, String pPropertyName) {
		return registerExtendedPropertyNameWithPrefix(pPublisher, pPrefix,pPropertyName, CymeRenUtil.getLocalDevice(false));
	}
	/**
	 * Register extended property with specific service name. This is helpful if your Publisher provides properties on
	 * the behalf from services. A publisher can publish on a behalf of multiple services or devices.
	 * @param pPublisher publisher
	 * @param pPrefix 		prefix that will be added to the pPublisherServiceId to form real publisher service id
	 * @param pProperty	property
	 * @return Result of operation
	 */
	public static Result2 registerExtendedPropertyWithPrefix(Publisher pPublisher, String pPrefix, Property pProperty) {
		return registerExtendedPropertyWithPrefix(pPublisher, pPrefix, pProperty, CymeRenUtil.getLocalDevice(false));
	}
	public static Result2 registerExtendedPropertyNameWithPrefix(Publisher pPublisher, String pPrefix, String pPropertyName, Device pDevice) {
	    if (!DeviceValidator.hasValidName(pPublisher)) {
	        WhisperLog.logError(TAG, "registerExtendedPropertyWithName: Invalid Publisher :" + pPublisher);
	        return Result2.INVALID;
	    }
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		return registerExtendedPropertyName(publisher, pPropertyName, pDevice);
	}
	
	public static Result2 registerExtendedPropertyWithPrefix(Publisher pPublisher, String pPrefix, Property pProperty, Device pDevice) {
	    if (!DeviceValidator.hasValidName(pPublisher)) {
	        WhisperLog.logError(TAG, "registerExtendedProperty: Invalid Publisher :" + pPublisher);
	        return Result2.INVALID;
	    }
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		List<Property> list = new ArrayList<Property>(1);
		list.add(pProperty);
		return registerExtendedProperties(publisher, list, pDevice);
	}
	/**
	 * Register extended property names for the publisher. 
	 * 
	 * @param pPublisher	The publisher.
	 * @param pPropertyNames List of property names
	 * @return Result of operation
	 */
	public static Result2 registerExtendedPropertyNames (Publisher pPublisher, List<String> pPropertyNames) {
		return registerExtendedPropertyNames(pPublisher, pPropertyNames, CymeRenUtil.getLocalDevice(false));
	}
	
	/**
	 * Register extended property names for the publisher. Null names are skipped.
	 * 
	 * @param pPublisher	The publisher identity.
	 * @param pPropertyNames List of property names
	 * @return Result of operation
	 */
	public static Result2 registerExtendedPropertyNames(Publisher pPublisher, List<String> pPropertyNames, Device pDevice) {
	    List<Property> propertyList = new ArrayList<Property>();
	    if (pPropertyNames == null) {
	        WhisperLog.logWarning(TAG, "Property Names are null");
	        return Result2.INVALID;
	    }
	    // Null names are skipped, unlike registerPropertyNames; an all-null list registers an
	    // empty list.
	    for (String propertyName : pPropertyNames) {
	        if (propertyName == null) {
	            continue;
	        }
	        propertyList.add(new Property(propertyName, null));
	    }
	    return registerExtendedProperties(pPublisher, propertyList, pDevice);
	}
	
	/**
	 * Register extended property names with specific service name. 
	 * 
	 * @param pPublisher	The publisher identity.
	 * @param pPrefix		prefix that will be added to the pPublisherServiceId to form real publisher service id
	 * @param pPropertyNames List of property names
	 * @return Result of operation
	 */
	public static Result2 registerExtendedPropertyNamesWithPrefix(Publisher pPublisher, String pPrefix, List<String> pPropertyNames, Device pDevice) {
	    if (!DeviceValidator.hasValidName(pPublisher)) {
	        WhisperLog.logError(TAG, "registerExtendedPropertiesWithName: Invalid Publisher :" + pPublisher);
	        return Result2.INVALID;
	    }
		Publisher publisher= new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		return registerExtendedPropertyNames(publisher, pPropertyNames, pDevice);
	}
	public static Result2 registerExtendedPropertyNamesWithPrefix(Publisher pPublisher, String pPrefix, List<String> pPropertyNames) {
		return registerExtendedPropertyNamesWithPrefix(pPublisher, pPrefix, pPropertyNames, CymeRenUtil.getLocalDevice(false));
	}
	
	/**
	 * Register extended properties for the publisher. 
	 * 
	 * @param pPublisher	The publisher.
	 * @param pPropertyList List of properties
	 * @return Result of operation
	 */
	public static Result2 registerExtendedProperties (Publisher pPublisher, List<Property> pPropertyList) {
		return registerExtendedProperties(pPublisher, pPropertyList, CymeRenUtil.getLocalDevice(false));
	}
	
	/**
	 * Register extended properties for the publisher. 
	 * 
	 * @param pPublisher	The publisher identity.
	 * @param pPropertyList List of properties
	 * @return Result of operation
	 */
	public static Result2 registerExtendedProperties(Publisher pPublisher, List<Property> pPropertyList, Device pDevice) {

		if (!DeviceValidator.hasValidCdsId(pDevice) || !DeviceValidator.hasValidName(pPublisher) || 
				!DeviceValidator.allHaveValidIds(pPropertyList) ) {

			WhisperLog.logDebug(TAG, "registerProperties: Invalid parameter(s). All Params : Device :" + CymeRenUtil.describeDeviceLegacy(pDevice) + 
					": Publisher :" + pPublisher+ ": Properties :"+ pPropertyList);
			return Result2.INVALID;
		}

		ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client> connector 
		= new ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client>(createBrokerPublisher(),new PublisherProperties.Client.Factory());
		try {
			PublisherProperties.Iface client = connector.connectDefault();
			// Register the extended properties with the publisherProperty broker
			return client.registerExtendedProperties(pPublisher, pPropertyList, pDevice);
		} catch (ServiceConnectionException e1) {
			WhisperLog.logError(TAG, 
					"Connection failed when register properties from service, service=" + pPublisher.serviceId 
					+ ", reason=" + e1.getType());
		} catch (TException e2) {
			WhisperLog.logError(TAG, "Failed to register properties from service, service=" + pPublisher.serviceId);
		} finally {
			connector.closeConnection();
		}
		return Result2.FAILURE;
	}

	/**
	 * Register extended properties with specific service name. This is helpful if your Publisher provides properties on
	 * the behalf from services. A publisher can publish on a behalf of multiple services or devices.
	 * @param pPublisher publisher
	 * @param pPrefix 		prefix that will be added to the pPublisherServiceId to form real publisher service id
	 * @param pPropertyList	properties
	 * @return Result of operation
	 */
	public static Result2 registerExtendedPropertiesWithPrefix(Publisher pPublisher,	String pPrefix, List<Property> pPropertyList) {
		return registerExtendedPropertiesWithPrefix(pPublisher, pPrefix, pPropertyList, CymeRenUtil.getLocalDevice(false));
	}
	public static Result2 registerExtendedPropertiesWithPrefix(Publisher pPublisher,	String pPrefix, List<Property> pPropertyList, Device pDevice) {
		if (!DeviceValidator.hasValidName(pPublisher)) {
			WhisperLog.logError(TAG, "registerExtendedProperties: Invalid Publisher :" + pPublisher);
			return Result2.INVALID;
		}
		
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		return registerExtendedProperties(publisher, pPropertyList, pDevice);
	}
	

	// Publisher Property Changed
	
    public static Result2 publishPropertiesChangeWithPrefix(Publisher pPublisher, String pPrefix, List<Property> pPropertyList) {
    	return publishPropertiesChangeWithPrefix(pPublisher, pPrefix, pPropertyList,CymeRenUtil.getLocalDevice(false));
    }
    
	public static Result2 publishPropertiesChangeWithPrefix(Publisher pPublisher, String pPrefix, List<Property> pPropertyList, Device pDevice) {
	
	    if (!DeviceValidator.hasValidName(pPublisher)) {
            WhisperLog.logError(TAG, "propertiesChanged: Invalid Publisher :" + pPublisher);
            return Result2.INVALID;
        }
	    
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		return publishPropertiesChange(publisher, pPropertyList, pDevice);
	}

	// Notify property Change
	public static Result2 publishPropertiesChange(Publisher pPublisher, List<Property> pPropertyList) {
		return publishPropertiesChange(pPublisher, pPropertyList, CymeRenUtil.getLocalDevice(false));
	}
	/**
	 * Sends changed values to the broker; the same validation and error mapping apply as for
	 * registration.
	 */
	public static Result2 publishPropertiesChange(Publisher pPublisher, List<Property> pPropertyList, Device pDevice) {

		if ( !DeviceValidator.hasValidCdsId(pDevice) || 
				!DeviceValidator.hasValidName(pPublisher) || 
				!DeviceValidator.allHaveValidIds(pPropertyList)
				) {
			WhisperLog.logDebug(TAG, "publisherPropertiesChanged: Invalid parameter(s). All Params : Device :" + CymeRenUtil.describeDeviceLegacy(pDevice) + ": Publisher :" + pPublisher 
					+": Properties :" + pPropertyList);
			return Result2.INVALID;
		}
		ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client> connector 
		= new ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client>(createBrokerPublisher(),new PublisherProperties.Client.Factory());
		try {
			PublisherProperties.Iface client = connector.connectDefault();
			return client.publisherPropertiesChanged(pPublisher, pPropertyList, pDevice);
		} catch (ServiceConnectionException e1) {
			WhisperLog.logError(TAG, 
					"Connection failed when connecting to Property Broker when updating properties, reason=" + e1.getType());
		} catch (TException e2) {
			WhisperLog.logError(TAG, "Exception when connecting to Property Broker to update properties, service=" + pPublisher.serviceId);
		} finally {
			connector.closeConnection();
		}
		return Result2.FAILURE;
	}

	// Notify Property Changed
	public static Result2 publishPropertyChangeWithPrefix(Publisher pPublisher, String pPrefix, Property pProperty) {
		return publishPropertyChangeWithPrefix(pPublisher, pPrefix, pProperty, CymeRenUtil.getLocalDevice(false));
	}
	public static Result2 publishPropertyChangeWithPrefix(Publisher pPublisher, String pPrefix, Property pProperty, Device pDevice) {

	    if (!DeviceValidator.hasValidName(pPublisher)) {
            WhisperLog.logError(TAG, "propertyChanged: Invalid Publisher :" + pPublisher);
            return Result2.INVALID;
        }
	    
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		List<Property> list = new ArrayList<Property>(1);
		list.add(pProperty);
		return publishPropertiesChange(publisher, list, pDevice);
	}

	/**
	 * Convenience method to notify about the property change
	 * @param pPublisher
	 * @param pProperty
	 * @return Result of operation
	 */
	public static Result2 publishPropertyChange(Publisher pPublisher, Property pProperty) {
		return publishPropertyChange(pPublisher, pProperty, CymeRenUtil.getLocalDevice(false));
	}
	public static Result2 publishPropertyChange(Publisher pPublisher, Property pProperty, Device pDevice) {
		List<Property> list = new ArrayList<Property>(1);
		list.add(pProperty);
		return publishPropertiesChange(pPublisher, list, pDevice);
	}


	/**
	 * Identity of the broker service that every connection in this class targets.
	 */
	public static Publisher createBrokerPublisher() {
		Publisher publisher = new Publisher();
		publisher.serviceId = "amzn.wpen.brok";
		publisher.flags = ServiceInfo.BROKER.getValue();
		return publisher;
	}

	// Deregister all properties of a publisher
	public static Result2 deregisterProperties(Publisher pPublisher, Device pDevice) {

		// Property ids are not checked here since all properties of the publisher are removed.
		if (!DeviceValidator.hasValidCdsId(pDevice) || !DeviceValidator.hasValidName(pPublisher)) {
			WhisperLog.logError(TAG, "registerProperties: Invalid parameter(s). All Params : Device :" 
					+ CymeRenUtil.describeDeviceLegacy(pDevice) + ": Publisher :" + pPublisher);
			return Result2.INVALID;
		}

		ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client> connector 
		= new ServiceConnector<PublisherProperties.Iface, PublisherProperties.Client>(createBrokerPublisher(),new PublisherProperties.Client.Factory());
		try {
			PublisherProperties.Iface client = connector.connectDefault();
			// Deregister all properties from the publisherProperty broker
			return client.deregisterAllProperties(pPublisher, pDevice);
		} catch (ServiceConnectionException e1) {
			WhisperLog.logError(TAG, 
					"Connection failed when deregister properties from service, service=" + pPublisher.serviceId 
					+ ", reason=" + e1.getType());
		} catch (TException e2) {
			WhisperLog.logError(TAG, "Failed to deregister properties from service, service=" + pPublisher.serviceId);
		} finally {
			connector.closeConnection();
		}
		return Result2.FAILURE;

	}

	public static Result2 deregisterPropertiesWithPrefix(Publisher pPublisher, String pPrefix, Device pDevice) {
	    if (!DeviceValidator.hasValidName(pPublisher)) {
            WhisperLog.logError(TAG, "deregisterAllProperties: Invalid Publisher :" + pPublisher);
            return Result2.INVALID;
        }
	    
		Publisher publisher = new Publisher(pPublisher);
		// Combine the prefix with the service id
		publisher.serviceId = CymeRenUtil.joinActivityId(publisher.serviceId, pPrefix);
		return deregisterProperties(publisher, pDevice);
	}

	public static Result2 deregisterPropertiesWithPrefix(Publisher pPublisher, String pPrefix) {
		return deregisterPropertiesWithPrefix(pPublisher, pPrefix, CymeRenUtil.getLocalDevice(false));
	}

	/**
	 * Deregister properties for a publisher
	 * @param pPublisher
	 * @return Result of operation
	 */
	public static Result2 deregisterProperties(Publisher pPublisher) {
		return deregisterProperties(pPublisher, CymeRenUtil.getLocalDevice(false));
	}

}
