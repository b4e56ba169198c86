/*
 * A Thrift protocol error that also records the input byte that caused it, in the public code
 * field. Every constructor takes that byte as its first argument and stores it.
 */
package app.transport;

import org.apache.thrift.protocol.TProtocolException;

/**
 * Exception class for handling HTTP Protocol Errors.
 * 
 * Contains the bad byte for debug purposes.
 */
public class HttpProtocolException extends TProtocolException
{
	/**
	 * Set by the HTTP request and response protocols to the first byte read when that byte cannot
	 * start a valid message.
	 */
	public byte code;
	public HttpProtocolException(byte code)
	{
		super();
		this.code = code;
	}

	public HttpProtocolException(byte code, int type)
	{
		super(type);
		this.code = code;
	}

	public HttpProtocolException(byte code, int type, String message)
	{
		super(type, message);
		this.code = code;
	}

	public HttpProtocolException(byte code, String message)
	{
		super(message);
		this.code = code;
	}
	
	public HttpProtocolException(byte code, int type, Throwable cause)
	{
		super(type, cause);
		this.code = code;
	}

	public HttpProtocolException(byte code, Throwable cause)
	{
		super(cause);
		this.code = code;
	}

	public HttpProtocolException(byte code, String message, Throwable cause)
	{
		super(message, cause);
		this.code = code;
	}

	public HttpProtocolException(byte code, int type, String message, Throwable cause)
	{
		super(message, cause);
		this.code = code;
	}

}
