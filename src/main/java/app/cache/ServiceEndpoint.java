/*
 * Describes one remote service and tracks the clients connected to it. Instances come from the
 * nested Builder, which gathers identity fields and extended string entries directly, from a
 * Publisher or from a Device, or from copyWith, which keeps device-side fields of an existing
 * endpoint and takes service identity from a Publisher. The final identity fields drive equals,
 * hashCode and toString. createClient opens a client through an EndpointConnector and records it
 * in clientConnections, so updateClientOptions and removeClient can later find it by that same
 * client object.
 */
package app.cache;

import android.text.TextUtils;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.connect.EnumFlags;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.Publisher;
import app.export.ServiceInfo;
import org.apache.thrift.TException;
import app.service.ServiceDescriptor;

public class ServiceEndpoint implements ServiceDescriptor {
	// Logging
	public static final String LOG_TAG = "ServiceEndpointImpl";

	public static final String LIST_DELIMITER = ",";

	/**
	 * Both timeouts are in milliseconds, 15 000 and 20 000; getTimeout returns the longer one only
	 * for "cloud".
	 */
	public static final int DEFAULT_TIMEOUT = 15 * 1000;
	public static final int CLOUD_TIMEOUT = 20 * 1000;

	public final String serviceId;
	public final String serviceName;
	public final String uuid;
	/**
	 * Always an ExtendedInfo from either constructor, which the copy constructor relies on when it
	 * casts.
	 */
	public final ExtendedValues extendedInfo;
	public final int accessLevel;
	public final int security;
	public final int flags;
	public final short version;
	/**
	 * Starts as "ServiceEndpoint"; setCallbackType only ever stores that or "DeviceCallback", and
	 * the copy constructor carries the source's value over.
	 */
	public String callbackType;

	// Key is a client, value is the connector that created it
	public Map<Object, EndpointConnector> clientConnections = new HashMap<Object, EndpointConnector>();

	@Override
	public boolean equals(Object other) {
		// Compares the seven identity fields, using null-tolerant string checks; extended values,
		// callbackType and clients are ignored, so endpoints with different extended entries still
		// compare equal. instanceof makes a null argument return false.
		if(!(other instanceof ServiceEndpoint))
		{
			return false;
		}

		ServiceEndpoint otherImpl = (ServiceEndpoint) other;

		return getAccessLevel() == otherImpl.getAccessLevel()
				&& getFlags() == otherImpl.getFlags()
				&& getSecurity() == otherImpl.getSecurity()
				&& equalsNullable(getServiceId(), otherImpl.getServiceId())
				&& equalsNullable(getServiceName(), otherImpl.getServiceName())
				&& equalsNullable(getUuid(), otherImpl.getUuid())
				&& getVersion() == otherImpl.getVersion();
	}

	@Override
	public short getVersion() {
		return version;
	}

	public static boolean equalsNullable(final String string1, final String string2) {
		if ((string1 == null) && (string2 == null)) {
			return true;
		} else if ((string1 == null) || (string2 == null)) {
			return false;
		} else {
			return string1.equals(string2);
		}
	}

	/**
	 * Treats null and an empty list as the same: (null, []) and ([], null) are equal, (null, [a])
	 * is not, and two non-null lists use the order-sensitive List.equals.
	 */
	public static boolean listsEqual(final List<String> list1, final List<String> list2) {
		if ((list1 == null) && (list2 == null)) {
			return true;
		} else if (list1 == null && list2.isEmpty()) {
			return true;
		} else if (list2 == null && list1.isEmpty()) {
			return true;
		} else if (list1 == null || list2 == null) {
			return false;
		} else {
			return list1.equals(list2);
		}
	}

	@Override
	public int hashCode() {
		// Folds in the same seven fields that equals compares, multiplying by 19 before each
		// addition from a seed of 37 and using 0 for a null string; with accessLevel 1 the first
		// step gives 19*37+1 = 704. Overflow just wraps.
		int hashCode = 37;
		final int PRIME = 19;
		hashCode = PRIME * hashCode + accessLevel;
		hashCode = PRIME * hashCode + flags;
		hashCode = PRIME * hashCode + security;
		hashCode = PRIME * hashCode + ((serviceId == null) ? 0 : serviceId.hashCode());
		hashCode = PRIME * hashCode + ((serviceName == null) ? 0 : serviceName.hashCode());
		hashCode = PRIME * hashCode + ((uuid == null) ? 0 : uuid.hashCode());
		hashCode = PRIME * hashCode + version;
		return hashCode;
	}

	/**
	 * Copies the builder's entries into a fresh ExtendedInfo, so later builder changes do not
	 * reach this endpoint.
	 */
	public ServiceEndpoint(final Builder builder) {
		this.serviceId = ServiceEndpoint.Builder.getServiceId(builder);
		this.serviceName = ServiceEndpoint.Builder.getServiceName(builder);
		this.uuid = ServiceEndpoint.Builder.getUuid(builder);
		ExtendedInfo extendedInfoImpl = new ExtendedInfo();
		extendedInfoImpl.putAll(ServiceEndpoint.Builder.getExtendedInfo(builder));
		this.extendedInfo = extendedInfoImpl;
		this.accessLevel = ServiceEndpoint.Builder.getAccessLevel(builder);
		this.security = ServiceEndpoint.Builder.getSecurity(builder);
		this.flags = ServiceEndpoint.Builder.getFlags(builder);
		this.version = ServiceEndpoint.Builder.getVersion(builder);
		this.callbackType = "ServiceEndpoint";

	}
	/**
	 * A null value gives an immutable empty list; otherwise the string is split on commas into a
	 * fixed-size list, so "a,b" gives [a, b].
	 */
	public static List<String> splitList(String value) {
		return value == null ? Collections.<String>emptyList() : Arrays.asList(TextUtils.split(value, ","));
	}
	/**
	 * A null or empty list yields null rather than "", which splitList turns back into an empty
	 * list; [a, b] becomes "a,b".
	 */
	public static String joinList(List<String> list) {
		return list != null && !list.isEmpty() ? TextUtils.join(",", list) : null;
	}

	/**
	 * Mutable collector in which every setter returns this for chaining; strings start null and
	 * numbers 0, and build can be called again because each endpoint copies the extended map.
	 */
	public static class Builder {
		public String serviceId = null;
		public String serviceName = null;
		public String uuid = null;
		public final Map<String, String> extendedInfo = new HashMap<String, String>();
		public int accessLevel = 0;
		public int security = 0;
		public int flags = 0;
		public short version = 0;
		public List<String> discoveredChannelIds = null;

		public Builder setServiceId(String serviceId) {
			this.serviceId = serviceId;
			return this;
		}

		public Builder setSecurity(int security) {
			this.security = security;
			return this;
		}

		public Builder setServiceName(String serviceName) {
			this.serviceName = serviceName;
			return this;
		}

		public Builder setUuid(String uuid) {
			this.uuid = uuid;
			return this;
		}

		public Builder setVersion(short version) {
			this.version = version;
			return this;
		}

		/**
		 * Sets every identity field except uuid from the publisher, and stores its app data under
		 * "appData", the key the serializer's appdata field reads and writes.
		 */
		public Builder fromPublisher(Publisher publisher) {
			this.setServiceId(publisher.getServiceId());
			this.setServiceName(publisher.getServiceName());
			this.setAccessLevel(publisher.getAccessLevel());
			this.setSecurity(publisher.getSecurity());
			this.setFlags(publisher.getFlags());
			this.setVersion(publisher.getVersion());
			this.putExtendedInfo("appData", publisher.getAppData());
			return this;
		}

		public Builder setFlags(int flags) {
			this.flags = flags;
			return this;
		}

		/**
		 * The serial entry is added only when non-null, while the friendly name and device type
		 * are stored even when null.
		 */
		public Builder fromDevice(Device device) {
			this.setUuid(device.getUuid());
			this.putExtendedInfo("deviceFriendlyName", device.getFriendlyName());
			this.putExtendedInfo("deviceAmazonType", CymeRenUtil.getDeviceType(device));
			String tcommDeviceSerial = CymeRenUtil.getDeviceSerial(device);
			if (tcommDeviceSerial != null) {
				this.putExtendedInfo("tcommDeviceSerial", tcommDeviceSerial);
			}

			String accountInfoValue = null;
			// Maps the rank onto the AccountInfoValues strings: 0 is OTHER, 100 is GUEST, 1000 is
			// HOUSEHOLD and 1337 is ACCOUNT; any other rank leaves the ACCOUNT_INFO entry unset.
			switch (CymeRenUtil.rankAgainstLocal(device)) {
				case 0:
					accountInfoValue = "OTHER";
					break;
				case 100:
					accountInfoValue = "GUEST";
					break;
				case 1000:
					accountInfoValue = "HOUSEHOLD";
					break;
				case 1337:
					accountInfoValue = "ACCOUNT";
			}

			if (accountInfoValue != null) {
				this.putExtendedInfo("ACCOUNT_INFO", accountInfoValue);
			}

			return this;
		}

		public Builder setAccessLevel(int accessLevel) {
			this.accessLevel = accessLevel;
			return this;
		}

		public Builder putExtendedInfo(String key, String value) {
			this.extendedInfo.put(key, value);
			return this;
		}

		/**
		 * A null or empty list stores a null value under the key, replacing any earlier value.
		 */
		public Builder putExtendedInfoList(String key, List<String> values) {
			this.extendedInfo.put(key, ServiceEndpoint.joinList(values));
			return this;
		}

		public ServiceDescriptor build() {
			return new ServiceEndpoint(this);
		}

		public static Map getExtendedInfo(Builder builder) {
			return builder.extendedInfo;
		}
		public static int getAccessLevel(Builder builder) {
			return builder.accessLevel;
		}
		public static int getSecurity(Builder builder) {
			return builder.security;
		}
		public static int getFlags(Builder builder) {
			return builder.flags;
		}
		public static short getVersion(Builder builder) {
			return builder.version;
		}
		public static String getUuid(Builder builder) {
			return builder.uuid;
		}
		public static String getServiceName(Builder builder) {
			return builder.serviceName;
		}
		public static String getServiceId(Builder builder) {
			return builder.serviceId;
		}
	}

	public int getSecurity() {
		return security;
	}

	public int getFlags() {
		return flags;
	}

	/**
	 * Exact, case-sensitive match; null or any other string gets the 15-second default.
	 */
	public final int getTimeout(final String str) {
		return "cloud".equals(str) ? CLOUD_TIMEOUT : DEFAULT_TIMEOUT;
	}

	@Override
	public ServiceEndpoint copyWith(Publisher ATokenConstants) {
		return new ServiceEndpoint(this, ATokenConstants);
	}

	/**
	 * Takes serviceId, version and security from the publisher and clears serviceName, while uuid,
	 * accessLevel, flags and callbackType come from the existing endpoint. The extended values are
	 * copied into a separate map, and the new endpoint starts with no client connections.
	 */
	public ServiceEndpoint(ServiceEndpoint serviceEndpoint, Publisher ATokenConstants) {
		this.serviceId = ATokenConstants.getServiceId();
		this.version = ATokenConstants.getVersion();
		this.security = ATokenConstants.getSecurity();
		this.serviceName = null;
		this.uuid = serviceEndpoint.getUuid();
		this.extendedInfo = ((ExtendedInfo) serviceEndpoint.getExtendedValues()).copy();
		this.accessLevel = serviceEndpoint.getAccessLevel();
		this.flags = serviceEndpoint.getFlags();
		this.callbackType = serviceEndpoint.getCallbackType();
	}

	@Override
	public boolean isRestricted() {
		return !EnumFlags.containsAnyFlag(accessLevel, new ServiceInfo[] { ServiceInfo.OPEN, ServiceInfo.PUBLIC });
	}

	@Override
	public void setCallbackType(String callbackType) {
		// Any other value, including null, resets the type to "ServiceEndpoint".
		if ("DeviceCallback".equals(callbackType)) {
			this.callbackType = callbackType;
			return;
		}
		this.callbackType = "ServiceEndpoint";
	}

	@Override
	public <T> void removeClient(T client) {
		// The map entry is removed before closing, so it is gone even if close throws; close
		// failures are logged, not rethrown.
		try {
			clientConnections.remove(client);
			if (client instanceof Closeable) {
				((Closeable) client).close();
			}

		} catch (Exception e) {
			WhisperLog.logError(LOG_TAG, "Exception closing a client: ", e);
		}
	}

	@Override
	public <T> T createClient(Class<T> clientClazz, Map<String, String> clientOptions) throws TException {
		EndpointConnector connector = new EndpointConnector<T>(this, clientClazz);
		T client = (T) connector.connect(clientOptions);
		clientConnections.put(client, connector);
		return client;
	}


	@Override
	public <T> T createClient(Class<T> clientClazz) throws TException {
		return createClient(clientClazz, (Map<String, String>)null);
	}


	@Override
	public ExtendedValues getExtendedValues() {
		return extendedInfo;
	}


	@Override
	public String getServiceId() {
		return serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	@Override
	public String getUuid() {
		return uuid;
	}

	public int getAccessLevel() {
		return accessLevel;
	}

	@Override
	public String getCallbackType() {
		return callbackType;
	}

	@Override
	public <T> void updateClientOptions(T client,
										Map<String, String> clientOptions) {

		// Unknown clients are logged and ignored; known ones have the options applied by the
		// connector that created them.
		if(!clientConnections.containsKey(client))
		{
			WhisperLog.logWarning(LOG_TAG, "updateClientOption(): connectionMap doesn't contain client:" + client);
			return;
		}

		clientConnections.get(client).applyOptions(clientOptions);
		return;
	}

	@Override
	public String toString() {
		return new StringBuffer("ServiceEndpointImpl(")
		.append("serviceId:").append(serviceId)
		.append(", ")
		.append("serviceName:").append(serviceName)
		.append(", ")
		.append("accessLevel:").append(accessLevel)
		.append(", ")
		.append("flags:").append(flags)
		.append(", ")
		.append("security:").append(security)
		.append(", ")
		.append("version:").append(version)
		.append(", ")
		.append("uuid:").append(uuid)
		.append(")").toString();
	}

}
