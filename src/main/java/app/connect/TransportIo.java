package app.connect;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class TransportIo
{
    public static final String TAG_TRANSPORT_UTIL = "TransportUtil";

	/**
	 * Writes a 4-byte big-endian length followed by the UTF-8 bytes. The length is the number of
	 * UTF-8 bytes written. A null value and an empty string both write length 0, and readString turns 0 back into
	 * null. buf must hold at least 4 bytes.
	 */
	public static void writeStringWithLength(String value, TTransport transport, byte[] buf) throws TTransportException
	{
		if(buf == null)
		{
			buf = new byte[4];
		}

		// NOTE: special case: null length = null value 
		// We rely on this to determine if a string field
		// should be set on the object, or left null.
		byte[] valueBytes = (value == null) ? null : CymeRenUtil.toUtf8Bytes(value);
		int len = (valueBytes == null) ? 0 : valueBytes.length;
		byte[] lenbytes = intToBytes(buf, len);
		transport.write(lenbytes);

		if(value != null)
			transport.write(valueBytes);
	}

	public static void writeString(String value, TTransport transport) throws TTransportException
	{
		writeStringWithLength(value, transport, null);
	}
	
	public static void writeInt(int value, TTransport transport) throws TTransportException
	{
		// Writes four big-endian bytes, e.g. 258 becomes 00 00 01 02.
		byte[] lenbytes = intToBytes(new byte[4], value);
		transport.write(lenbytes);
	}

	public static void writeByte(byte value, TTransport transport, byte[] buf) throws TTransportException
	{
		byte[] bytes = byteToBytes(buf, value);
		transport.write(bytes, 0, 1);
	}

	/*
	 * converts a big endian byte array into a long.
	 */
	public static final long bytesToLong(byte[] bytes)
	{
		// The first byte is not masked so its sign carries into the top bits; the others are
		// masked with 0xff to stop sign extension, e.g. byte 0xff gives 255, not -1.
		long l = ((((long) bytes[0]) << 56)
				+ (((long) bytes[1] & 0xff) << 48)
				+ (((long) bytes[2] & 0xff) << 40)
				+ (((long) bytes[3] & 0xff) << 32)
				+ (((long) bytes[4] & 0xff) << 24)
				+ (((long) bytes[5] & 0xff) << 16)
				+ (((long) bytes[6] & 0xff) << 8)
				+ (bytes[7] & 0xff));
		return l;
	}

	/*
	 * Reads 8 byte data into provided buffer and
	 * returns the read value.
	 */
	public static final long readLong(TTransport transport, byte[] buffer) throws TTransportException
	{
		// Uses readAll so that all 8 bytes have arrived before the buffer is decoded.
		transport.readAll(buffer, 0, 8);
		return bytesToLong(buffer);
	}
	
	/*
	 * converts a big endian byte array into an int.
	 */

	public static final int bytesToInt(byte[] b)
	{
		return ((b[0] << 24) + ((b[1] & 0xff) << 16) + ((b[2] & 0xff) << 8) + (b[3] & 0xff));
	}

	/*
	 * Reads 4 byte data into provided buffer and
	 * returns the read value.
	 */
	public static final int readInt(TTransport transport, byte[] buffer) throws TTransportException
	{
		// Reads buffer.length bytes but decodes only the first four, so the buffer should be
		// exactly 4 bytes long.
		transport.readAll(buffer, 0, buffer.length);
		return bytesToInt(buffer);
	}
	
	public static byte[] longToBytes(byte[] b, long value)
	{
		b[0] = (byte)(value >>> 56);
		b[1] = (byte)(value >>> 48);
		b[2] = (byte)(value >>> 40);
		b[3] = (byte)(value >>> 32);
		b[4] = (byte)(value >>> 24);
		b[5] = (byte)(value >>> 16);
		b[6] = (byte)(value >>> 8);
		b[7] = (byte) value;
		return b;
	}

	public static final byte[] intToBytes(byte[] b, int value)
	{
		b[0] = (byte) (value >>> 24);
		b[1] = (byte) (value >>> 16);
		b[2] = (byte) (value >>> 8);
		b[3] = (byte) value;

		return b;
	}

	public static final byte[] byteToBytes(byte[] b, byte value)
	{
		b[0] = value;
		return b;
	}

	/*
	 * Reads 1 byte data into provided buffer and
	 * returns the read value.
	 */
	public static final byte readByte(TTransport transport, byte[] buffer) throws TTransportException
	{
		transport.read(buffer, 0, 1);
		return buffer[0];
	}
	
	public static String readString(TTransport transport, byte[] buf) throws TTransportException
	{
		if(buf == null)
		{
			buf = new byte[4];
		}

		String value = null;

		// read length
		int len = readInt(transport, buf);

		// NOTE: special case: null length = null value 
		// We rely on this to determine if a string field
		// should be set on the object, or if it remains
		// null.
		if(len == 0)
		{
			return value;
		}

		if(len < 0)
		{
			throw new TTransportException("Invalid string length: " + len);
		}

		byte[] bytes = readBytes(transport, len);
		value = CymeRenUtil.fromUtf8Bytes(bytes);

		return value;
	}

	/*
	 * Reads len bytes in chunks so that memory grows only
	 * with the data actually received.
	 */
	private static byte[] readBytes(TTransport transport, int len) throws TTransportException
	{
		// Buffers at most 8192 bytes at a time, so a large declared length costs memory only as
		// data actually arrives; readAll throws if the stream ends early.
		int chunkSize = Math.min(len, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = len;
		while(remaining > 0)
		{
			int count = Math.min(remaining, chunk.length);
			transport.readAll(chunk, 0, count);
			out.write(chunk, 0, count);
			remaining -= count;
		}
		return out.toByteArray();
	}

	public static String readString(TTransport transport) throws TTransportException
	{
		return readString(transport, null);
	}
	
	public static int readInt(TTransport transport) throws TTransportException
	{
		return readInt(transport, new byte[4]);
	}

	public static byte readSingleByte(TTransport transport, byte[] buffer) throws TTransportException
	{
		return readByte(transport, buffer);
	}
	
	/**
	 * Both "mdns" and "tclocal" map to "inet", so converting back from "inet" always gives "mdns".
	 * Unknown or empty names give null.
	 */
	public static String toModernTransportName(String legacy)
	{
		if(StringUtils.isEmpty(legacy))
		{
			return null;
		}

		if ("mdns".equals(legacy))
		{
			return "inet";
		}

		if ("tcomm".equals(legacy))
		{
			return "cloud";
		}
		
		if ("bt".equals(legacy))
		{
			return "bt";
		}
		
		if ("dial".equals(legacy))
		{
			return "dial";
		}
		
		if ("tclocal".equals(legacy))
		{
			return "inet";
		}
		
		if ("ssdp".equals(legacy))
		{
			return "ssdp";
		}

		return null;
	}

	/**
	 * Unknown names become null entries, so the result has the same size and order as the input.
	 */
	public static List<String> toLegacyTransportNames(List<String> modern)
	{
		if(modern == null || modern.isEmpty())
		{
			return Collections.emptyList();
		}

		List<String> legacy = new ArrayList<String>(modern.size());
		for(String transport : modern)
		{
			legacy.add(toLegacyTransportName(transport));
		}

		return legacy;
	}

	public static String toLegacyTransportName(String modern)
	{
		if(StringUtils.isEmpty(modern))
		{
			return null;
		}

		if ("inet".equals(modern))
		{
			return "mdns";
		}

		if ("cloud".equals(modern))
		{
			return "tcomm";
		}
		
		if ("bt".equals(modern))
		{
			return "bt";
		}
		
		if ("dial".equals(modern))
		{
			return "dial";
		}
		
		if ("ssdp".equals(modern))
		{
			return "ssdp";
		}

		return null;
	}
}
