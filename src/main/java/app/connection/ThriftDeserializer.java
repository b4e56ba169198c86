/*
 * Decodes a byte array holding one Thrift struct into an instance of the given class, running
 * MarshalHelper's reflective reader over a protocol from the configured factory, which is the
 * binary protocol by default.
 */
package app.connection;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransport;

import org.apache.thrift.TException;

public class ThriftDeserializer<T> {
	public final TProtocolFactory protocolFactory;
	
	public ThriftDeserializer() {
		this(new TBinaryProtocol.Factory());
	}
	
	public ThriftDeserializer(TProtocolFactory protocolFactory) {
		this.protocolFactory = protocolFactory;
	}

	public T deserialize(Class<T> t, byte[] data) throws TException {
		InputStream dataReader = new ByteArrayInputStream(data);
		TTransport transport = new TIOStreamTransport(dataReader);
		TProtocol protocol = protocolFactory.getProtocol(transport);
		// readValue passes no AuthProvider, so ServiceDescriptor fields arrive undecoded; the
		// result's validate() runs inside readStruct.
		return (T)MarshalHelper.readValue(protocol, TType.STRUCT, t);
	}
}
