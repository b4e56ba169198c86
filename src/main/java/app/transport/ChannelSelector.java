package app.transport;

/**
 * A strategy for selecting a channel.
 */
public interface ChannelSelector
{
	/**
	 * Returns a channel for the given endpoints and instance ids.
	 */
	int resolve(String endpoint, String otherEndpoint, String instanceId,
			String connectorInstanceId);
}
