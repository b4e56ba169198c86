/*
 * Wraps an inner server transport. Each connection it accepts is wrapped in a CymeRenTransport
 * carrying this server's selector, channel and data-channel flag. That transport is opened, using
 * the secure flag, before it is returned. If opening fails, the error is logged, the wrapper is
 * closed and a new exception of the same kind is thrown. Any other unexpected failure closes the
 * raw connection and is rethrown as a TTransportException.
 */
package app.transport;

import app.connect.WhisperLog;
import net.renvanix.ServiceConnectionException;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class CymeRenServerTransport extends ServerTransportWrapper
{
    public static final String LOG_TAG = "TCymeRenServerTransport";
    public String channel;
    public boolean secure;
    public ChannelSelector selector;
	public boolean dataChannel;
	
    /**
     * No selector, not secure and not a data channel.
     */
    public CymeRenServerTransport(TServerTransport inner, String channel)
    {
        this(inner, null, channel, false);
        
    }

    public CymeRenServerTransport(TServerTransport inner, String channel, boolean secure, boolean dataChannel)
    {
        this(inner, null, channel, dataChannel);
        // Set after delegating because the selector-based constructor has no secure parameter;
        // without this line secure stays false.
        this.secure = secure;
    }


	public CymeRenServerTransport(TServerTransport inner, ChannelSelector selector, String channel, boolean dataChannel)
    {
        super(inner);
        this.selector = selector;
        this.channel = channel;
        this.dataChannel = dataChannel;
    }

    @Override
    public TTransport acceptImpl() throws TTransportException
    {
        WhisperLog.logDebug(LOG_TAG, "WL Transport AcceptImpl chan=" + getChannel());
        TTransport transport = null;
        try
        {
            transport = inner.accept();
            // secure is not given to the wrapper; it only matters to doOpen below.
            TTransport trans = new CymeRenTransport(transport, this.selector, this.channel, this.dataChannel);
            try
            {
                // Open the connection before handing it out.
                ((CymeRenTransport) trans).doOpen(this.secure);
            }
            catch (ServiceConnectionException se)
            {
                WhisperLog.logError(LOG_TAG, "Fail to open TCymeRenTransport during TCymeRenServerTransport accept", se);
                // Closes the wrapper and throws a fresh exception with the original as cause; a
                // ServiceConnectionException keeps its type code.
                trans.close();
                throw new ServiceConnectionException(se.getType(), se);
            }
            catch (TTransportException ex)
            {
                WhisperLog.logError(LOG_TAG, "Fail to open TCymeRenTransport during TCymeRenServerTransport accept", ex);
                trans.close();
                throw new TTransportException(ex);
            }
            return trans;
        }
        catch (ServiceConnectionException tte)
        {
            // Exceptions already handled above pass through unchanged instead of being wrapped
            // again by the generic handler below.
            throw tte;
        }
        catch (TTransportException tte)
        {
            throw tte;
        }
        catch (Exception e)
        {
            WhisperLog.logDebug(LOG_TAG, "Problem accepting connection", e);
            try
            {
                // transport is still null when inner.accept itself failed. Errors while closing
                // are ignored so that the original cause is the one thrown.
                if (transport != null)
                {
                    transport.close();
                }
            }
            catch (Exception ex)
            {

            }
            throw new TTransportException(e);
        }
    }

    public String getChannel()
    {
        return this.channel;
    }
}
