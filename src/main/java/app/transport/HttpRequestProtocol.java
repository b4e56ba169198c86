/*
 * Reads the start of an HTTP request for HttpHeaderProtocol.readString. It checks that the first
 * byte is P or G, then copies the request line through the second space. It copies 8 further bytes
 * and returns the state from which readHeaderData scans for the blank line. Factory creates one
 * protocol for each transport.
 */
package app.transport;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TTransport;
import net.renvanix.ServiceConnectionException;

/**
 * A server-side protocol that reads HTTP request headers.
 */
public class HttpRequestProtocol extends HttpHeaderProtocol
{
	public static final int GET_FIRST_BYTE = 'G';
	public static final int POST_FIRST_BYTE = 'P';
	
	public HttpRequestProtocol(TTransport trans)
	{
		super(trans);
	}

	@Override
	public int readHeader(ByteArrayOutputStream stream) throws TException
	{
		trans_.readAll(buffer, 0, 1);
		// The first character tells whether it is POST or GET
		if (buffer[0] != POST_FIRST_BYTE && buffer[0] != GET_FIRST_BYTE)
		{
			// The rejected byte is kept in the exception's code.
			throw new HttpProtocolException(buffer[0], TProtocolException.INVALID_DATA,
					"HTTP request must start with POST or GET");
		}
		stream.write(buffer, 0, 1);

		// Read the request line up to the second space, past the URI.
		int foundSpaces = 0;
		int totalBytes = 0;
		// For "GET /a HTTP/1.1" the loop copies "ET /a " and stops at the space after the URI. The
		// count excludes the first byte, and going past 264 bytes raises HTTP 414.
		while (foundSpaces != 2)
		{
			trans_.readAll(buffer, 0, 1);
			if (buffer[0] == SPACE)
			{
				foundSpaces++;
			}
			stream.write(buffer, 0, 1);
			totalBytes++;
			if (totalBytes > MAX_LINE_LENGTH)
			{
				throw new ServiceConnectionException(
						HttpURLConnection.HTTP_REQ_TOO_LONG,
						"URI too long when reading HTTP header");
			}
		}
		// Copies the next 8 bytes, e.g. "HTTP/1.1", without checking them; readAll waits until all
		// 8 have arrived.
		trans_.readAll(buffer, 0, BUFFER_SIZE);
		stream.write(buffer, 0, BUFFER_SIZE);
		// 0 is STATE_START, so readHeaderData treats the next byte as an ordinary character.
		return 0;
	}
	
	public static class Factory implements TProtocolFactory
	{
		@Override
		public TProtocol getProtocol(TTransport transport)
		{
			return new HttpRequestProtocol(transport);
		}
	}
}
