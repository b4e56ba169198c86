/*
 * Holds string constants for connection settings; each equals its own name except CLOUD, which is
 * lowercase, and DEFAULT_VALUE.
 */
package settings2;

public class ConnectionKeys {
    public static final String COMMUNICATION_CHANNELS = "COMMUNICATION_CHANNELS";
	public static final String ANY_CHANNEL = "ANY_CHANNEL";
	public static final String FILTERED_CHANNELS = "FILTERED_CHANNELS";
	public static final String LOCAL_NETWORK = "LOCAL_NETWORK";
	public static final String CLOUD = "cloud";
	/**
	 * This is a string, so settings are compared to it with equals, not against an int.
	 */
	public static final String DEFAULT_VALUE = "-1";
	public static final String SERVER_READ_TIMEOUT = "SERVER_READ_TIMEOUT";
	public static final String IDLE_TIMEOUT = "IDLE_TIMEOUT";
	public static final String READ_TIMEOUT = "READ_TIMEOUT";

	public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
	
	public static final String HIGH_BANDWIDTH = "HIGH_BANDWIDTH";
	public static final String FAST_UNRELIABLE = "FAST_UNRELIABLE";
}
