package app.connection;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.TException;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Provides byte stream serialization using the thrift binary 
 * serializing protocol.  Used to turn thrift objects into bytes for storage or 
 * transmission.
 */
public class ThriftSerializer<T> {
	/**
	 * The buffer is reset at the start of each serialize call, so each call returns only
	 * the bytes of the latest object.
	 */
	public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	public final TIOStreamTransport transport = new TIOStreamTransport(buffer);
	public TProtocol protocol;

	/**
	 * Constructs a serializer using the Binary Protocol.
	 */
	public ThriftSerializer() {
		this(new TBinaryProtocol.Factory());
	}

	/**
	 * Constructs a serializer using the supplied TProtocolFactory
	 * @param p the factory creating the protocol over the internal buffer
	 */
	public ThriftSerializer(TProtocolFactory p) {
		// The protocol writes into the shared buffer, so one serializer must not be used from
		// several threads at once.
		protocol = p.getProtocol(transport); 
	}
	
	/**
	 * Serializes the supplied thrift inbound object into bytes (assuming the inbound object is a thrift object)
	 * @param inbound the object to serialize
	 * @return the contents of the internal buffer
	 * @throws TException
	 */
	public byte[] serialize(T inbound) throws TException {
		
		buffer.reset();
		// Uses the runtime class rather than T, so a subclass is written by its own type.
		MarshalHelper.writeElement(protocol, inbound.getClass(), inbound);
		
		return buffer.toByteArray();
	}


}
