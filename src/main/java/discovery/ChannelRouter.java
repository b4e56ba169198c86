package discovery;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import app.ManagedService;
import app.PlatformCoreManager;
import app.SystemServices;
import app.connect.TaskExecutor;
import app.connect.WhisperLog;
import app.server.WhisperServer;
import app.transport.CymeRenServerTransport;
import app.transport.CymeRenTransport;

/**
 * Serves one external channel of the platform, secure or plain: accepts the connections on the
 * channel's server transport and runs each on the pool with the processor of the system service
 * the connection's header names (the core group first, then the factory groups).
 */
public class ChannelRouter {
    public static final String LOG_TAG = "ChannelRouter";

    public CymeRenServerTransport serverTransport;
    public final RegistrarServiceImpl registrar;
    public final boolean secure;
    public final TaskExecutor pool;
    public final String channelName;
    public volatile boolean stopped;

    public ChannelRouter(CymeRenServerTransport serverTransport, RegistrarServiceImpl registrar,
            boolean secure, TaskExecutor pool, String channelName) {
        this.serverTransport = serverTransport;
        this.registrar = registrar;
        this.secure = secure;
        this.pool = pool;
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean hasLinkTransport() {
        return serverTransport != null;
    }

    public void setServerTransport(CymeRenServerTransport serverTransport) {
        this.serverTransport = serverTransport;
    }

    public void start() throws TTransportException {
        stopped = false;
        serverTransport.listen();
    }

    /** Blocks, accepting connections until stop closes the server transport. */
    public void serve() throws TTransportException {
        while (!stopped) {
            final TTransport client = serverTransport.accept();
            pool.executeNamed(LOG_TAG + "_" + channelName, new Runnable() {
                @Override
                public void run() {
                    process(client);
                }
            });
        }
    }

    public void stop() {
        stopped = true;
        serverTransport.close();
    }

    public final void process(TTransport client) {
        WhisperServer.currentTransport.set(client);
        try {
            CymeRenTransport transport = (CymeRenTransport) client;
            String serviceId = transport.getServiceId();
            ManagedService service = findService(serviceId);
            if (service == null) {
                WhisperLog.logWarning(LOG_TAG, "No system service " + serviceId + " on channel " + channelName);
                return;
            }
            // The connection's status goes back before any call is served, as WhisperServer does.
            transport.flushResponse();
            TProcessor processor = service.createProcessor();
            TProtocol protocol = transport.getProtocol();
            while (!stopped) {
                processor.process(protocol, protocol);
            }
        } catch (TTransportException e) {
            // The client closed the connection.
        } catch (TException e) {
            WhisperLog.logWarning(LOG_TAG, "Call failed on channel " + channelName, e);
        } finally {
            WhisperServer.currentTransport.remove();
            client.close();
        }
    }

    public static ManagedService findService(String serviceId) {
        PlatformCoreManager platform = PlatformCoreManager.getExistingInstance();
        ManagedService service = platform.systemServices.getService(serviceId);
        for (SystemServices group : platform.factoryServices) {
            if (service == null) {
                service = group.getService(serviceId);
            }
        }
        return service;
    }
}
