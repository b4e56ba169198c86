package app.transport;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransport;

/**
 * Base class for the Http Request and Response Protocols
 */
public abstract class HttpHeaderProtocol extends TProtocol
{
	/**
	 * Reading the object is a two stage process. First we read the start of
	 * the header into a stream, and then we read the rest of it. This will all
	 * be done in readString().
	 * 
	 * @param stream
	 *            The stream to which we write the header.
	 * @return The state in which reading the rest of the header starts.
	 * @throws TException
	 */
	public abstract int readHeader(ByteArrayOutputStream stream) throws TException;

	/**
	 * Also sets the length of the bulk reads done after the first line in each subclass.
	 */
	public static final int BUFFER_SIZE = 8;
	public static final int LF = '\n';
	public static final int CR = '\r';
	public static final int SPACE = ' ';

	// Longest request line accepted.
	public static final int MAX_LINE_LENGTH = 264;
	
	public static final int INITIAL_CAPACITY = 200;
	public static final int MAX_HEADER_SIZE = 8192;

	public static final int STATE_START = 0;
	public static final int STATE_AFTER_CR = 1;
	public static final int STATE_AFTER_LF = 2;
	public static final int STATE_FINAL_CR = 3;

	/**
	 * Shared scratch buffer, so one instance must not be read from two threads at once.
	 */
	public final byte[] buffer = new byte[BUFFER_SIZE];

	@Override
	public java.nio.ByteBuffer readBinary() throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED,
				"Cannot read binary data from headers");
	}

	@Override
	public boolean readBool() throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED,
				"Cannot read boolean from headers");
	}

	@Override
	public byte readByte() throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED,
				"Cannot read byte from headers");
	}

	@Override
	public double readDouble() throws TException
	{
		// Fails because readI64 is not supported here.
		return Double.longBitsToDouble(readI64());
	}

	@Override
	public TField readFieldBegin() throws TException
	{
		// No field in header
		return null;
	}

	@Override
	public void readFieldEnd()
	{
		// No field in header. Do nothing.
	}

	@Override
	public short readI16() throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read i16 from headers");
	}

	@Override
	public int readI32() throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read i32 from headers");
	}

	@Override
	public long readI64() throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read i64 from headers");
	}

	@Override
	public TList readListBegin() throws TException
	{
		// No list in header
		return null;
	}

	@Override
	public void readListEnd()
	{
		// No list in header. Do nothing.
	}

	@Override
	public TMap readMapBegin() throws TException
	{
		// No map in header
		return null;
	}

	@Override
	public void readMapEnd()
	{
		// No map in header. Do nothing.
	}

	@Override
	public TMessage readMessageBegin() throws TException
	{
		// No message in header
		return null;
	}

	@Override
	public void readMessageEnd()
	{
		// No message in header. Do nothing.
	}

	@Override
	public TSet readSetBegin() throws TException
	{
		// No set in header
		return null;
	}

	@Override
	public void readSetEnd()
	{
		// No set in header. Do nothing.
	}

	@Override
	public String readString() throws TException
	{
		// First read the start of the header into the stream
		ByteArrayOutputStream stream = new ByteArrayOutputStream(
				INITIAL_CAPACITY);
		// Both stages write into the same stream, so the returned string is the full header
		// including the closing blank line.
		int state = readHeader(stream);
		// Then read the rest of the header.
		readHeaderData(stream, state);
		try
		{
			// Bytes are decoded as UTF-8.
			return stream.toString("UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new TException("JVM does not support UTF-8");
		}
	}

	@Override
	public TStruct readStructBegin()
	{
		// Fake structure.
		return new TStruct();
	}

	@Override
	public void readStructEnd()
	{
		// Nothing, we're just skipping the struct if anything.
	}

	@Override
	public void writeBinary(java.nio.ByteBuffer buf) throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED,
				"Cannot write binary data to headers");
	}

	@Override
	public void writeBool(boolean v) throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED,
				"Cannot write boolean to headers");
	}

	@Override
	public void writeByte(byte v) throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED,
				"Cannot write byte to headers");
	}

	@Override
	public void writeDouble(double v) throws TException
	{
		writeI64(Double.doubleToLongBits(v));
	}

	@Override
	public void writeFieldBegin(TField field) throws TException
	{
		// No field. Do nothing.
	}

	@Override
	public void writeFieldEnd()
	{
		// No field. Do nothing.
	}

	@Override
	public void writeFieldStop() throws TException
	{
		// No field. Do nothing.
	}

	@Override
	public void writeI16(short i16) throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write i16 to headers");
	}

	@Override
	public void writeI32(int i32) throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write i32 to headers");
	}

	@Override
	public void writeI64(long i64) throws TException
	{
		throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write i64 to headers");
	}

	@Override
	public void writeListBegin(TList list) throws TException
	{
		// No list. Do nothing.
	}

	@Override
	public void writeListEnd()
	{
		// No list. Do nothing.
	}

	@Override
	public void writeMapBegin(TMap map) throws TException
	{
		// No map. Do nothing.
	}

	@Override
	public void writeMapEnd()
	{
		// No map. Do nothing.
	}

	@Override
	public void writeMessageBegin(TMessage message) throws TException
	{
		// No message. Do nothing.
	}

	@Override
	public void writeMessageEnd()
	{
		// No message. Do nothing.
	}

	@Override
	public void writeSetBegin(TSet set) throws TException
	{
		// No set. Do nothing.
	}

	@Override
	public void writeSetEnd()
	{
		// No set. Do nothing.
	}

	@Override
	public void writeString(String str) throws TException
	{
		try
		{
			// Limit is on characters; multi-byte UTF-8 may exceed MAX_HEADER_SIZE bytes once
			// encoded.
			if (str.length() > MAX_HEADER_SIZE)
			{
				throw new TException("String write contains more than max chars."
						+ " Size:" + str.length() + ". Max:" + MAX_HEADER_SIZE);
			}
			byte[] buffer = str.getBytes("UTF-8");
			trans_.write(buffer, 0, buffer.length);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new TException("JVM does not support UTF-8");
		}
	}

	@Override
	public void writeStructBegin(TStruct struct)
	{
		// No struct. Do nothing.
	}

	@Override
	public void writeStructEnd()
	{
		// No struct. Do nothing.
	}

	public HttpHeaderProtocol(TTransport trans)
	{
		super(trans);
	}

	/**
	 * Read the rest of the header, up to the empty line that ends it.
	 * 
	 * @param stream
	 *            The stream where we are giving data to.
	 * @param startState
	 *            The state in which reading starts.
	 * @throws TException
	 */

	public final void readHeaderData(ByteArrayOutputStream stream, int startState)
			throws TException
	{
		// Four-state CR LF CR LF scanner; any other byte drops back to STATE_START. Ends only on
		// the full CRLF CRLF sequence.
		int state = startState;
		// Read bytes looking for end of header.
		for (int totalBytes = 0; totalBytes < MAX_HEADER_SIZE; totalBytes++)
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
				// Last counted char. Should be CRLF at end of line.
				if (buffer[0] == LF)
				{
					state = STATE_AFTER_LF;
				}
				else
				{
					state = STATE_START;
				}
				break;
			case STATE_AFTER_LF:
				// Last counted char. Should be CRLF at end of header
				if (buffer[0] == CR)
				{
					state = STATE_FINAL_CR;
				}
				else
				{
					state = STATE_START;
				}
				break;
			case STATE_FINAL_CR:
				if (buffer[0] == LF)
				{
					// This is the end
					return;
				}
				state = STATE_START;
				break;
			default:
				// This should not happen.
				throw new TException("Unknown state reading header");
			}
		}
		throw new TProtocolException(TProtocolException.INVALID_DATA, "Header data too long.");
	}
}
