package app.transport;

import java.util.Hashtable;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Store arbitrary data objects to share within the same process.
 * This class doesn't actually do anything. The store is simply shared among all
 * classes in the same Java process space.
 */
public class MemoryTransport extends TTransport
{
	/**
	 * Process-wide static store; Hashtable synchronizes each single call, but get-then-put
	 * sequences are not atomic.
	 */
	public static final Hashtable<String, Object> registry = new Hashtable<String, Object>();
	
	/**
	 * Store an object in the shared memory store.
	 * Will overwrite previously stored items with the same key.
	 * 
	 * @param key
	 * @param value
	 */
	public static void put(String key, Object value)
	{
		MemoryTransport.registry.put(key, value);
	}
	
	/**
	 * Remove an object from the shared memory store.
	 * 
	 * @param key
	 */
	public static void remove(String key)
	{
		MemoryTransport.registry.remove(key);
	}

	/**
	 * Retrieve an object from the shared memory store.
	 * 
	 * @param key
	 * @return The object stored, or null if nothing has been stored for this
	 *         key.
	 */
	public static Object get(String key)
	{
		return MemoryTransport.registry.get(key);
	}
	
	public String key;
	
	/**
	 * The key only names an entry in the shared registry; this transport never reads or writes
	 * bytes.
	 */
	public MemoryTransport(String key)
	{
		this.key = key;
	}

	@Override
	public void close()
	{
		return;
	}

	/**
	 * Always reports open because open and close do nothing.
	 */
	@Override
	public boolean isOpen()
	{
		return true;
	}

	@Override
	public void open() throws TTransportException
	{
		return;
	}

	/**
	 * Data must go through the static registry, so any byte-stream use of this transport fails.
	 */
	@Override
	public int read(byte[] buf, int off, int len) throws TTransportException
	{
		throw new TTransportException("Should not be read!!");
	}

	@Override
	public void write(byte[] buf, int off, int len) throws TTransportException
	{
		throw new TTransportException("Should not be written to!!");
	}
	
	public String getKey()
	{
		return key;
	}
}
