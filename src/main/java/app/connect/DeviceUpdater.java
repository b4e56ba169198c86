/*
 * Merges data from a newer Device into an existing one in place and reports whether anything
 * changed. updateDevice copies the name, friendly name, model and flags, then calls
 * updateDeviceExtendedInfo, which copies the extended-info strings and then calls
 * updateExtendedInfoCapabilities to merge the capability map. updateDeviceRoute and updateRoute do
 * the same for a single route entry. Other helpers read and write single capability entries,
 * decide from the token-exchange capability, find a device in a list by route id or getCdsId, and
 * test whether two hex strings differ in exactly one bit.
 */
package app.connect;

import app.export.Capabilities;
import app.export.Device;
import app.export.DeviceExtendedInfo;
import app.export.Endpoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceUpdater
{
	/**
	 * Log tag used by every debug message this class writes.
	 */
	public static final String TAG_DEVICE_UTIL = "WPDeviceUtil";
	/**
	 * Capability entry key whose value requireTokenExchange parses as a boolean.
	 */
	public static final String KEY_REQUIRE_TOKEN_EXCHANGE = "requireTokenExchange";

	/**
	 * Copies each field of newRoute that differs into oldRoute, changing oldRoute in place, and
	 * returns true if at least one field was copied. A null transport, address or routeId in
	 * newRoute leaves the old value untouched. Priority and weight are copied whenever they
	 * differ, including when the new value is zero.
	 */
	public static boolean updateRoute(Endpoint oldRoute, Endpoint newRoute)
	{
		if(newRoute == null || oldRoute == null)
		{
			WhisperLog.logDebug(TAG_DEVICE_UTIL, "Routes are not complete.");
			return false;
		}
		
		boolean deviceUpdated = false;
		
		if (newRoute.transport != null && !newRoute.transport.equals(oldRoute.transport))
		{
			oldRoute.transport = newRoute.transport;
			deviceUpdated = true;
		}
		if (newRoute.address != null && !newRoute.address.equals(oldRoute.address))
		{
			oldRoute.address = newRoute.address;
			deviceUpdated = true;
		}
		if (newRoute.routeId != null && !newRoute.routeId.equals(oldRoute.routeId))
		{
			oldRoute.routeId = newRoute.routeId;
			deviceUpdated = true;
		}
		if (newRoute.getPriority() != oldRoute.getPriority())
		{
			oldRoute.setPriority(newRoute.getPriority());
			deviceUpdated = true;
		}
		if (newRoute.getWeight() != oldRoute.getWeight())
		{
			oldRoute.setWeight(newRoute.getWeight());
			deviceUpdated = true;
		}
		// The path check uses isEmpty, so unlike the three string fields above, an empty path in
		// newRoute is also ignored.
		if(!StringUtils.isEmpty(newRoute.getPath()) && !newRoute.getPath().equals(oldRoute.getPath()))
		{
			oldRoute.setPath(newRoute.getPath());
			deviceUpdated = true;
		}
		return deviceUpdated;
	}
	
	/**
	 * Brings oldDevice's route aRouteId in line with newDevice and returns whether oldDevice
	 * changed. A missing route is added as a copy when shouldExist is true. A present route is
	 * removed when shouldExist is false. Otherwise the route is merged field by field through
	 * updateRoute.
	 */
	public static boolean updateDeviceRoute(Device oldDevice, Device newDevice, String aRouteId, boolean shouldExist)
	{
		// Old device does not have this route yet
		if (oldDevice.getRoutes() == null || !oldDevice.getRoutes().containsKey(aRouteId))
		{
			// old Dev does not have, but new Dev "should" have
			if (shouldExist)
			{
				Endpoint newRoute = newDevice.routes.get(aRouteId);
				if (newRoute != null)
				{
					Endpoint tempRoute = newRoute.copy();
					oldDevice.putRoute(aRouteId, tempRoute);
					return true;
				}
			}
			// Reached when the route should not exist, or when newDevice has no entry for it;
			// nothing changes.
			return false;
		}

		if (!shouldExist)
		{
			// Reports true even if the stored value was null, since only key presence was checked.
			oldDevice.routes.remove(aRouteId);
			return true;
		}

		Endpoint oldRoute = oldDevice.routes.get(aRouteId);
		Endpoint newRoute = newDevice.routes.get(aRouteId);
		
		// If newDevice has no such route, updateRoute gets null and returns false, keeping the old
		// route as it is.
		return updateRoute(oldRoute, newRoute);
	}
	
	/**
	 * Merges the top-level fields of newDevice into oldDevice. Returns true if any of them, or the
	 * extended info, changed. If either argument is null it returns false and changes nothing.
	 */
	public static boolean updateDevice(Device oldDevice, Device newDevice)
	{
		if (oldDevice == null || newDevice == null)
		{
			return false;
		}
		
		boolean deviceUpdated = false;
		
		if (!StringUtils.equalsEmptyAware(oldDevice.getName(), newDevice.getName()))
		{
			// update name
			oldDevice.setName(newDevice.getName());
			deviceUpdated = true;
		}
		if (!StringUtils.equalsEmptyAware(oldDevice.getFriendlyName(), newDevice.getFriendlyName()))
		{
			oldDevice.setFriendlyName(newDevice.getFriendlyName());
			deviceUpdated = true;
		}
		if (!StringUtils.equalsEmptyAware(oldDevice.getModel(), newDevice.getModel()))
		{
			// update model information
			oldDevice.setModel(newDevice.getModel());
			deviceUpdated = true;
		}
		if (oldDevice.getFlags() != newDevice.getFlags())
		{
			// update flags
			oldDevice.setFlags(newDevice.getFlags());
			deviceUpdated = true;
		}
		// Uses |= rather than || so the extended-info merge always runs, even when an earlier
		// field has already set deviceUpdated.
		deviceUpdated |= updateDeviceExtendedInfo(oldDevice, newDevice);
		return deviceUpdated;
	}

	/**
	 * Merges newDevice's extended info into oldDevice's. A null new info changes nothing, and a
	 * null old info is replaced outright by the new object. Otherwise each differing string field
	 * is copied and the capabilities are merged.
	 */
	public static boolean updateDeviceExtendedInfo(Device oldDevice, Device newDevice)
	{
		boolean deviceExtendedInfoUpdated = false;

		DeviceExtendedInfo newExInfo = newDevice.getExtendedInfo();
		if(newExInfo == null)
		{
			// nothing to update from, keep the old info
			WhisperLog.logDebug(TAG_DEVICE_UTIL, "updateDeviceExtendedInfo: new ExInfo is null, keeping old.");
			return false;
		}

		DeviceExtendedInfo oldExInfo = oldDevice.getExtendedInfo();
		if(oldExInfo == null)
		{
			// use new ExInfo if old is null
			WhisperLog.logDebug(TAG_DEVICE_UTIL, "updateDeviceExtendedInfo: old ExInfo is null, replacing with new.");
			oldDevice.setExtendedInfo(newDevice.getExtendedInfo());
			return true;
		}

		// update serial number
		if (!StringUtils.equalsEmptyAware(oldExInfo.getSerialNumber(), newExInfo.getSerialNumber()))
		{
			oldExInfo.setSerialNumber(newExInfo.getSerialNumber());
			deviceExtendedInfoUpdated = true;
		}

		// update firmware
		if (!StringUtils.equalsEmptyAware(oldExInfo.getFirmware(), newExInfo.getFirmware()))
		{
			oldExInfo.setFirmware(newExInfo.getFirmware());
			deviceExtendedInfoUpdated = true;
		}

		// update hardware version
		if (!StringUtils.equalsEmptyAware(oldExInfo.getHwVersion(), newExInfo.getHwVersion()))
		{
			oldExInfo.setHwVersion(newExInfo.getHwVersion());
			deviceExtendedInfoUpdated = true;
		}

		// update software version
		if (!StringUtils.equalsEmptyAware(oldExInfo.getOsVersion(), newExInfo.getOsVersion()))
		{
			oldExInfo.setOsVersion(newExInfo.getOsVersion());
			deviceExtendedInfoUpdated = true;
		}

		// update device locale
		if (!StringUtils.equalsEmptyAware(oldExInfo.getLocale(), newExInfo.getLocale()))
		{
			oldExInfo.setLocale(newExInfo.getLocale());
			deviceExtendedInfoUpdated = true;
		}

		// update device timezone
		if (!StringUtils.equalsEmptyAware(oldExInfo.getTimezone(), newExInfo.getTimezone()))
		{
			oldExInfo.setTimezone(newExInfo.getTimezone());
			deviceExtendedInfoUpdated = true;
		}

		deviceExtendedInfoUpdated |= updateExtendedInfoCapabilities(oldExInfo, newExInfo);

		return deviceExtendedInfoUpdated;
	}

	/**
	 * Merges capability entries from newExInfo into oldExInfo, only adding or overwriting, never
	 * removing. For example, with old {a=1, b=2} and new {b=3, c=4}, b and c are put into oldCaps,
	 * a is left alone, and true is returned.
	 */
	public static boolean updateExtendedInfoCapabilities(DeviceExtendedInfo oldExInfo, DeviceExtendedInfo newExInfo)
	{
		boolean deviceCapabilitiesUpdated = false;

		Map<String, String> newMap = null;
		Capabilities newCaps = newExInfo.getCapabilities();
		if(newCaps != null)
		{
			newMap = newCaps.getEntries();
		}
		// An absent or empty new map counts as no information, so it can never clear existing
		// capabilities.
		if(newMap == null || newMap.isEmpty())
		{
			// nothing to update from, keep the old info
			WhisperLog.logDebug(TAG_DEVICE_UTIL, "updateDeviceExtendedInfoCapabilities: new dictionary is empty, keeping old.");
			return false;
		}

		Map<String, String> oldMap = null;
		Capabilities oldCaps = oldExInfo.getCapabilities();
		if(oldCaps != null)
		{
			oldMap = oldCaps.getEntries();
		}
		if(oldMap == null || oldMap.isEmpty())
		{
			// use new capabilities if old ones are empty
			WhisperLog.logDebug(TAG_DEVICE_UTIL, "updateDeviceExtendedInfoCapabilities: old dictionary is empty, replacing with new.");
			// Replaces the whole Capabilities object when the old one has no entries to merge
			// into.
			oldExInfo.setCapabilities(newCaps);
			return true;
		}

		for(String key : newMap.keySet())
		{
			String newValue = newMap.get(key);
			String oldValue = oldMap.get(key);
			// Unchanged values are skipped, so only real changes set the result and get logged.
			if(StringUtils.equalsEmptyAware(oldValue, newValue))
				continue;

			// new entry or updated key-value
			oldCaps.put(key, newValue);
			WhisperLog.logDebug(TAG_DEVICE_UTIL, "updateDeviceExtendedInfoCapabilities: updating value for key=" + key + " from=" + oldValue + " to=" + newValue);
			deviceCapabilitiesUpdated = true;
		}

		return deviceCapabilitiesUpdated;
	}

	/**
	 * Decides from the device's requireTokenExchange capability whether token exchange is needed.
	 * It defaults to true when the capability chain or the value is missing or empty. A null
	 * device throws.
	 */
	public static boolean requireTokenExchange(Device device)
	{
		if(device == null)
		{
			throw new IllegalArgumentException("Device object cannot be null.");
		}

		if(!device.isSetExtendedInfo() ||
				device.getExtendedInfo().isSetCapabilities() == false ||
				device.getExtendedInfo().getCapabilities().getEntries() == null)
		{
			WhisperLog.logDebug(TAG_DEVICE_UTIL, "requireTokenExchange: no device capabilities, returning true for :" + CymeRenUtil.describeDevice(device));
			return true;
		}

		String capabilities = null;

		// Is token exchange required?
		capabilities = device.getExtendedInfo().getCapabilities().getEntries().get(KEY_REQUIRE_TOKEN_EXCHANGE);

		if (StringUtils.isEmpty(capabilities))
		{
			WhisperLog.logDebug(TAG_DEVICE_UTIL, "requireTokenExchange: empty value for require token exchange capabilities, returning true for :" + CymeRenUtil.describeDevice(device));
			return true;
		}
		
		WhisperLog.logDebug(TAG_DEVICE_UTIL, "requireTokenExchange returning:" + CymeRenUtil.describeDevice(device) + ":" + capabilities);
		// Boolean.valueOf yields true only for "true" in any letter case, so any other non-empty
		// value, such as "yes" or "1", returns false.
		return Boolean.valueOf(capabilities);
	}

	/**
	 * Sets one capability entry, or removes it when value is null, and returns the previous value
	 * or null. Setting creates any missing extended info, Capabilities or entries map along the
	 * way; removing creates nothing. device must not be null.
	 */
	public static String putCapability(Device device, String key, String value)
	{
		if(key == null)
		{
			throw new IllegalArgumentException("key is null");
		}

		if(value == null)
		{
			String capabilitiesKey = null;

			DeviceExtendedInfo extendedInfo = device.getExtendedInfo();
			if(extendedInfo != null)
			{
				Capabilities capabilities = extendedInfo.getCapabilities();
				if(capabilities != null)
				{
					Map<String, String> map = capabilities.getEntries();
					if(map != null)
					{
						capabilitiesKey = map.remove(key);
					}
				}
			}

			return capabilitiesKey;
		}

		DeviceExtendedInfo extendedInfo = device.getExtendedInfo();
		if(extendedInfo == null)
		{
			extendedInfo = new DeviceExtendedInfo();
			device.setExtendedInfo(extendedInfo);
		}

		Capabilities capabilities = extendedInfo.getCapabilities();
		if(capabilities == null)
		{
			capabilities = new Capabilities();
			extendedInfo.setCapabilities(capabilities);
		}

		Map<String, String> map = capabilities.getEntries();
		if(map == null)
		{
			map = new HashMap<String, String>();
			capabilities.setEntries(map);
		}

		return map.put(key, value);
	}

	/**
	 * Reads one capability entry and returns null when the key is absent or any link in the
	 * extended-info chain is null. A null key throws.
	 */
	public static String getCapability(Device device, String key)
	{
		if(key == null)
		{
			throw new IllegalArgumentException("key is null");
		}

		DeviceExtendedInfo extendedInfo = device.getExtendedInfo();
		if(extendedInfo != null)
		{
			Capabilities capabilities = extendedInfo.getCapabilities();
			if(capabilities != null)
			{
				Map<String, String> map = capabilities.getEntries();
				if(map != null)
				{
					return map.get(key);
				}
			}
		}

		return null;
	}

	/**
	 * Returns the first device, in list order, that has a non-null route whose routeId matches
	 * ignoring case, or null if none does. An empty routeId or an empty list returns null without
	 * scanning. devicesList must not be null.
	 */
	public static Device findDeviceByRouteId(List<Device> devicesList, String routeId)
	{
		// Look for a device in this list with a route whose id matches ours and
		// return the first one found.
		if (!StringUtils.isEmpty(routeId) && devicesList.size() != 0)
		{
			for (Device device : devicesList)
			{
				Map<String, Endpoint> endPointsMap = device.routes;
				if(endPointsMap != null && !endPointsMap.isEmpty())
				{
					for (Endpoint endPoint : device.routes.values())
					{
						if ((endPoint != null) && (routeId.equalsIgnoreCase(endPoint.routeId)))
						{
							// Found it.
							return device;
						}
					}
				}

			}
		}

		return null;
	}

	/**
	 * Same search using getCdsId, ignoring case; devices with an empty id are skipped.
	 */
	public static Device findDeviceByCdsId(List<Device> devicesList, String cdsId)
	{
		// Look for a device in this list with a cdsId that matches ours and
		// return the first one found.
		if (!StringUtils.isEmpty(cdsId) && devicesList.size() != 0)
		{
			for (Device device : devicesList)
			{
				String deviceCdsId = device.getCdsId();
				if (!StringUtils.isEmpty((deviceCdsId)) && (cdsId.equalsIgnoreCase(deviceCdsId)))
				{
					// Found it.
					WhisperLog.logDebug(TAG_DEVICE_UTIL, "Found CdsId in list:" + CymeRenUtil.describeDeviceLegacy(device));
					return device;
				}
			}
		}

		return null;
	}
	
	public static boolean hasSingleHexDifference(String firstHex, String secondHex)
	{
		return isSingleHexBitDifference(firstHex, secondHex);
	}

	
	/**
	 * True when the two bytes differ in exactly one of their eight bits. XOR leaves a 1 wherever
	 * they differ, and the loop counts those bits. For example, 5 (0101) and 4 (0100) give mask
	 * 0001, count 1, so true. 5 and 6 (0110) give mask 0011, count 2, so false.
	 */
	public static boolean isSingleBitDifference(byte one, byte two)
	{
		if (one == two)
		{
			return false;
		}
		
		byte bitMask = (byte) (one ^ two);
		
		int bitCount = 0;
		
		for (int i = 0; i < 8; i++)
		{
			int number = 1 << i;
 			if ((bitMask & number) != 0)
			{
				bitCount++;	
			}
		}
		
		if (bitCount == 1)
		{
			return true;
		}
		
		return false;
	}
	/**
	 * True when the strings differ at exactly one position and the two hex digits there differ in
	 * one bit. For example, "a3" and "b3" differ only at index 0, and a=1010 XOR b=1011 leaves one
	 * bit, so true. "a3" and "c3" (1100) leave two bits, so false. Only the length of one is
	 * scanned, and a non-hex differing character makes Byte.parseByte throw NumberFormatException.
	 */
	public static boolean isSingleHexBitDifference(String one, String two)
	{
		if (StringUtils.isEmpty(one) || StringUtils.isEmpty(two))
		{
			return false;
		}
		
		int diffCount = 0;
		int lastIndex = 0;
		for (int i = 0; i < one.length(); i++)
		{
			if (one.charAt(i) != two.charAt(i))
			{
				lastIndex = i;
				diffCount++;
				// Stops at the second differing position, since more than one difference can never
				// qualify.
				if (diffCount > 1)
				{	
					return false;
				}
			}
		}
		
		// Identical strings reach here with a count of 0 and return false.
		if (diffCount != 1)
		{
			return false;
		}
		
		// One digit differs between the two hex strings. Parse both digits and do a bitwise difference
		byte oneByte = Byte.parseByte(String.valueOf(one.charAt(lastIndex)), 16);
		byte twoByte = Byte.parseByte(String.valueOf(two.charAt(lastIndex)), 16);

		boolean isSingleBitDiff = isSingleBitDifference(oneByte, twoByte);

		return isSingleBitDiff;
	}
}
