package app.transport;

import app.export.Endpoint;

/**
 * Object containing settings for transport connections.
 */
public class ConnectionSettings
{
	public static class Builder
	{
		/**
		 * Timeouts default to 0 when never set; their unit and the meaning of 0 are left to the
		 * consumer.
		 */
		public int writeTimeout;
		public int readTimeout;
		public Endpoint transport;

		/**
		 * Set the read timeout.
		 * 
		 * @param readTimeout
		 *            The read timeout.
		 * @return The Builder object
		 */
		public Builder withReadTimeout(int readTimeout)
		{
			this.readTimeout = readTimeout;
			return this;
		}

		/**
		 * Set the write timeout.
		 * 
		 * @param writeTimeout
		 *            The write timeout.
		 * @return The Builder object
		 */
		public Builder withWriteTimeout(int writeTimeout)
		{
			this.writeTimeout = writeTimeout;
			return this;
		}

		
		public Builder withTransport(Endpoint transport)
		{
			this.transport = transport;
			return this;
		}

		/**
		 * Build a connection settings object.
		 * 
		 * @return The new connection settings object.
		 */
		public ConnectionSettings build()
		{
			return new ConnectionSettings(this);
		}
	}

	public final Endpoint transport;
	public final int readTimeout;
	public final int writeTimeout;

	/**
	 * Copies the builder's fields once; later builder changes do not affect this object.
	 */
	public ConnectionSettings(Builder builder)
	{
		this.transport = builder.transport;
		this.readTimeout = builder.readTimeout;
		this.writeTimeout = builder.writeTimeout;
	}

	/**
	 * Get the transport with which to connect.
	 * 
	 * @return A {@link Endpoint}
	 */
	public Endpoint getTransport()
	{
		return transport;
	}

	/**
	 * The read timeout value.
	 * 
	 * @return The read timeout.
	 */
	public int getReadTimeout()
	{
		return readTimeout;
	}

	/**
	 * The write timeout value.
	 * 
	 * @return The write timeout.
	 */
	public int getWriteTimeout()
	{
		return writeTimeout;
	}
}
