/*
 * Describes a transport as a map from Key to value. The with methods and setPriority fill that
 * map, and Requirements.Builder collects the values a caller wants. matches checks a Requirements
 * against the map. compareTo orders transports by priority, which falls back to defaultPriority
 * when none is stored.
 */
package app.transport;

import java.util.HashMap;
import java.util.Map;

public class TransportFeatures implements Comparable<TransportFeatures>
{
	public static final String featuresName = "TransportFeatures";
	/**
	 * Static and mutable, so changing it shifts getPriority and ordering for every instance
	 * without an Integer priority.
	 */
	public static int defaultPriority = 10;
	
	public TransportFeatures withDataChannel(boolean value)
	{
		values.put(Key.DATA_CHANNEL, value);
		return this;
	}
	
	public TransportFeatures withReliability(boolean value)
	{
		values.put(Key.DATA_CHANNEL_RELIABILITY, value);
		return this;
	}

	public static class Requirements
	{
		public Map<Key, Object> values;

		public Requirements(Map<Key, Object> values)
		{
			this.values = values;
		}
		
		public static class Builder
		{
			public Builder setReliability(boolean reliability)
			{
				values.put(Key.DATA_CHANNEL_RELIABILITY, (Boolean)reliability);
				return this;
			}
			
			public Builder setDataChannel(boolean dataChannel)
			{
				values.put(Key.DATA_CHANNEL, (Boolean)dataChannel);
				return this;
			}

			public Map<Key, Object> values = new HashMap<>();

			public Requirements build()
			{
				return new Requirements(values);
			}
		}
	}
	
	public static enum Key
	{
		PRIORITY("priority"),
		DATA_CHANNEL("dataChannel"),
		DATA_CHANNEL_RELIABILITY("dataChannelReliability");

		private final String text;

		private Key(String value)
		{
			text = value;
		}

		@Override
		public String toString()
		{
			return text;
		}

	}


	public Map<Key, Object> values = new HashMap<>();

	public TransportFeatures()
	{
		
	}

	public boolean matches(Requirements requirements)
	{
		// A null or empty requirement map matches nothing.
		if (requirements.values == null
				|| requirements.values.size() == 0)
		{
			return false;
		}
		// Every required key must be present. Booleans must be equal, while PRIORITY is a minimum:
		// a required 5 matches a stored 10 but not a stored 1.
		for (Map.Entry<Key, Object> entry : requirements.values.entrySet())
		{
			Object value = values.get(entry.getKey());
			if (value == null)
			{
				return false;
			}
			switch (entry.getKey())
			{
			case DATA_CHANNEL_RELIABILITY:
			case DATA_CHANNEL:
				// A stored value of the wrong type fails the match. The required value is cast
				// without a check, so it must be a Boolean.
				if (!(value instanceof Boolean))
				{
					return false;
				}
				else if (((Boolean) value).booleanValue() != (((Boolean) entry
						.getValue()).booleanValue()))
				{
					return false;
				}
				break;
			case PRIORITY:
				if (!(value instanceof Integer))
				{
					return false;
				}
				else if (((Integer) value).intValue() < ((Integer) entry
						.getValue()).intValue())
				{
					return false;
				}
				break;
			default:
				break;
			}

		}
		return true;
	}

	public void setPriority(int priority)
	{
		values.put(Key.PRIORITY, new Integer(priority));
	}
	
	public int getPriority()
	{
		if (values.containsKey(Key.PRIORITY))
		{
			Object value = values.get(Key.PRIORITY);
			if (value instanceof Integer)
			{
				return ((Integer) value).intValue();
			}
		}
		// Used when PRIORITY is absent or is not an Integer.
		return defaultPriority;
	}

	@Override
	public int compareTo(TransportFeatures other)
	{
		// Lower numbers order first: 1 against 10 gives -9.
		return getPriority() - other.getPriority();
	}
}
