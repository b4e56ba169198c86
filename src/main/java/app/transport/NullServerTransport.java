/*
 * A server transport whose listen and close do nothing and whose accept always fails with a
 * TTransportException; CacheTransportFactory returns a shared instance from its listen methods.
 */
package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class NullServerTransport extends TServerTransport
{
    public NullServerTransport()
    {
    }

    @Override
    public void listen() throws TTransportException
    {
    }

    @Override
    public void close()
    {
    }

    @Override
    public TTransport acceptImpl() throws TTransportException
    {
       throw new TTransportException("Can't accept connections with this transport.");
    }
}
