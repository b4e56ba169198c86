package app.transport;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TTransport;

/**
 * A client-side protocol that reads HTTP response headers.
 */
public class HttpResponseProtocol extends HttpHeaderProtocol
{
	public static final int FIRST_BYTE = 'H';
	
	public HttpResponseProtocol(TTransport transport)
	{
		super(transport);
	}

	@Override
	public int readHeader(ByteArrayOutputStream stream) throws TException
	{
		// Read the first letter of the header.
		trans_.readAll(buffer, 0, 1);
		// Only the first byte is checked against 'H'; the following 8 bytes are read without
		// checking.
		if (buffer[0] != FIRST_BYTE)
		{
			throw new HttpProtocolException(buffer[0], TProtocolException.INVALID_DATA,
					"Response header must start with HTTP");
		}
		stream.write(buffer, 0, 1);

		// Reads the next BUFFER_SIZE (8) bytes in one call before scanning, so a response shorter
		// than that blocks or fails here.
		trans_.readAll(buffer, 0, BUFFER_SIZE);
		stream.write(buffer, 0, BUFFER_SIZE);

		int state = STATE_START;
		// Read bytes looking for the end of the status line.
		int totalBytes = 0;
		// Starts at 1 via the pre-increment, so at most MAX_HEADER_SIZE - 1 (8191) status-line
		// bytes are scanned.
		while (++totalBytes < MAX_HEADER_SIZE)
		{
			trans_.readAll(buffer, 0, 1);
			stream.write(buffer, 0, 1);
			switch (state)
			{
			case STATE_START:
				// Last counted char.
				if (buffer[0] == CR)
				{
					state = STATE_AFTER_CR;
				}
				break;
			case STATE_AFTER_CR:
				// Should be CRLF at end of line.
				if (buffer[0] == LF)
				{
					// The status line ended on CRLF; the shared reader then goes on from
					// STATE_AFTER_LF, so an immediate CRLF ends the header.
					return STATE_AFTER_LF;
				}
				state = STATE_START;
				break;
			default:
				// This should not happen.
				throw new TProtocolException(TProtocolException.INVALID_DATA,
						"Unknown state reading header.");
			}
		}

		throw new TProtocolException(TProtocolException.INVALID_DATA,
				"Response header text too long");
	}
	
	public static class Factory implements TProtocolFactory
	{
		@Override
		public TProtocol getProtocol(TTransport transport)
		{
			return new HttpResponseProtocol(transport);
		}
	}
}
