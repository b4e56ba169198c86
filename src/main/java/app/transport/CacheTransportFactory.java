/*
 * Supplies in-process transports. Both connect methods ignore the port and return a
 * MemoryTransport keyed by the address. Both listen methods return one lazily created
 * NullServerTransport that every instance shares. start and stop do nothing, and isRunning always
 * reports true. Ordering against other endpoints goes through getConfig, whose features carry
 * priority 1.
 */
package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class CacheTransportFactory implements TransportFactory
{
	public static final int VERSION = 1;

	public static final String CACHE_NAME = "cache";
	
	@Override
	public TTransport connectBridge(String address, int port) throws TTransportException
	{
		return new MemoryTransport(address);
	}

	@Override
	public TTransport connectDirect(String address, int port) throws TTransportException
	{
		return new MemoryTransport(address);
	}

	@Override
	public String getName()
	{
		return CacheTransportFactory.CACHE_NAME;
	}

    @Override
    public TServerTransport listenBridge(String address, int port) throws TTransportException
    {
        return getSharedServerTransport();
    }

    @Override
    public TServerTransport listenDirect(String address, int port) throws TTransportException
    {
        return getSharedServerTransport();
    }

	@Override
	public void start()
	{
		return;
	}

	@Override
	public void stop()
	{
		return;
	}

	@Override
	public int compareTo(Endpoint other)
	{
		// Delegates to TransportFeatures.compareTo, which subtracts priorities: this factory at 1
		// against one at the default 10 gives -9, so this factory orders first.
		return getConfig().compareTo(other.getConfig());
	}

	@Override
	public TransportFeatures getConfig()
	{
		if (features == null)
		{
			this.features = new TransportFeatures();
			features.setPriority(1);
		}
		return this.features;
	}
	public TransportFeatures features;

	@Override
	public boolean isRunning()
	{
		return true;
	}
	
	public static NullServerTransport sharedServerTransport;
	public static TServerTransport getSharedServerTransport(){
        // The server transport is created on the first call and then reused, so bridge and direct
        // listeners get the same object.
        if (sharedServerTransport == null)
        {
            sharedServerTransport = new NullServerTransport();
        }

        return sharedServerTransport;
    }
};
