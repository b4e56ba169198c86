package app.connect;

import app.export.DataSource2;
import app.export.Device;
import app.export.Publisher;
import app.publish.Property;
import app.publish.ServiceEntry;

import java.util.List;
import java.util.Map;

public class DeviceValidator
{
	public static boolean hasValidName(Publisher publisher)
	{
		return (publisher != null && !StringUtils.isEmpty(publisher.getName()));
	}

	public static boolean hasValidId(Property property)
	{
		return (property != null && !StringUtils.isEmpty(property.getKey()));
	}

	public static boolean hasValidKey(ServiceEntry serviceEntry)
	{
		return (serviceEntry != null && !StringUtils.isEmpty(serviceEntry.key));
	}

	public static boolean hasValidCdsId(Device device)
	{
		return (device != null && !StringUtils.isEmpty(device.getCdsKey()));
	}

	/**
	 * A source is usable if its device has a uuid, it has a descriptor, and the
	 * device is local or has routes, either itself or through the device looked
	 * up by its uuid.
	 */
	public static boolean hasUsableRoute(DataSource2 source)
	{
		// Guards against a null source or device before reading the uuid.
		String uuid = (source != null && source.device != null ? source.device.uuid : null);
		if(StringUtils.isEmpty(uuid))
		{
			return false;
		}

		// The uuid lookup is only a fallback when the source's own device has no routes.
		Device deviceFromUuid = CymeRenUtil.lookupDeviceByUuid(uuid);
		if(source.publisher != null)
		{
			// A local device needs no routes, so it passes once a descriptor is present.
			if(!CymeRenUtil.isLocalDevice(source.device))
			{
				Map<String, ?> routes = source.device.routes;
				if(routes == null || routes.isEmpty())
				{
					if(deviceFromUuid == null)
					{
						return false;
					}
					Map<String, ?> uuidRoutes = deviceFromUuid.routes;
					if(uuidRoutes == null || uuidRoutes.isEmpty())
					{
						return false;
					}
				}
			}
			return true;
		}

		return false;
	}

	// validate the input list of properties for valid field
	public static boolean allHaveValidIds(List<Property> properties)
	{
		// An empty or null list counts as invalid, not vacuously valid.
		if(properties == null || properties.size() == 0)
		{
			// empty list, fail
			return false;
		}

		for(Property property : properties)
		{
			if(!hasValidId(property))
			{
				// id not found, fail
				return false;
			}
		}

		// valid ids for ALL properties
		return true;
	}

	public static boolean allHaveValidKeys(List<ServiceEntry> serviceEntries)
	{
		// An empty or null list counts as invalid, not vacuously valid.
		if(serviceEntries == null || serviceEntries.size() == 0)
		{
			// empty list, fail
			return false;
		}

		for(ServiceEntry serviceEntry : serviceEntries)
		{
			if(!hasValidKey(serviceEntry))
			{
				// key not found, fail
				return false;
			}
		}

		// valid keys for ALL entries
		return true;
	}
}
