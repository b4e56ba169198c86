package app.transfer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import activity.BasicActivityKey;
import app.connect.EncryptionUtil;
import app.connect.ServiceConnector;
import app.connect.TaskExecutor;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.Device;
import app.export.Publisher;
import app.export.RegistryService;
import app.server.ListenerService;
import app.server.ServiceHandler;
import app.session.DataReceiverService;
import app.session.ExporterService;
import app.session.Session;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * This class implements the DataExporterService Iface class that can be used to
 * house a publisher. An instance of this service will control configuring the publisher,
 * receiving requests from requesters, and transferring data back to the requesters
 */
public class DataExporterService extends ListenerService implements ExporterService.Iface {
    /**
     * Interface that will respond to completion of transfer of a session
     */
    public static interface TransferCompletionListener {
        public void onTransferComplete(TransferSession session);
    }

    public static class TransferSession {

        public Session request;
        public long bytesTransferred;

        public TransferSession(){}

        /**
         * @return the request
         */
        public Session getRequest() {
            return request;
        }

        /**
         * @return the bytesTransferred
         */
        public long getBytesTransferred() {
            return bytesTransferred;
        }

        /**
         * @param bytesTransferred the bytesTransferred to set
         */
        public void setBytesTransferred(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }

    /**
     * Runnable for transferring a session's bytes to the requester
     */
    public static class TransferTask extends TaskExecutor.ExecutorTask {

        /**
         * Keeps track of the entire progress of the transfer
         */
        public TransferSession session;

        /**
         * Whether this task is running. Task should be ended once running = false
         */
        public boolean running;

        /**
         * The reader for the file
         */
        public FileReader reader;

        /**
         * A listener for completion of session
         */
        public TransferCompletionListener listener;
        /**
         * Create a task that transfers the bytes of a session
         *
         * @param session the session to be executed by this task
         */
        public TransferTask(TransferSession session, FileReader reader, TransferCompletionListener listener) {
            this.session = session;
            this.running = true;
            this.reader = reader;
            this.listener = listener;
            if (session.request.dataExporter != null) {
                this.device = session.request.dataExporter.device;
                this.service = session.request.dataExporter.publisher;
            }
            if (device == null) {
                throw new IllegalArgumentException("Destination device cannot be null");
            }
            if (this.service == null) {
                throw new IllegalArgumentException("Destination service cannot be null");
            }
        }

        public static final int BUFFER_SIZE = 1024;

        public Device device = null;
        public Publisher service = null;

        @Override
        public void run() {
            WhisperLog.logDebug(SERVICE_NAME, "Starting transfer for :" + this.service + ": device :" + device + ": session :" + session.request);
            ServiceConnector<DataReceiverService.DataReceiverIface, DataReceiverService.Client> connector = new ServiceConnector<DataReceiverService.DataReceiverIface, DataReceiverService.Client>(
                    device,
                    service,
                    new DataReceiverService.Client.Factory());
            try {
                DataReceiverService.DataReceiverIface dataReceiver = connector.connectDefault();
                byte[] buffer = new byte[BUFFER_SIZE];
                int read = 0;
                // Keep sending until cancelled or the reader returns no more bytes
                do {
                    try {
                        read = reader.read(buffer);
                        WhisperLog.logDebug(SERVICE_NAME, "Bytes read from reader :" + read);
                        if (read > 0) {
                            dataReceiver.receiveData(session.getRequest(),
                                    session.getBytesTransferred() + 1,
                                    Arrays.copyOf(buffer, read)
                            );
                            session.setBytesTransferred(session.getBytesTransferred() + read);
                            WhisperLog.logDebug(SERVICE_NAME, "Bytes transferred so far :" + session.getBytesTransferred() + ". Total bytes :" + session.request.totalBytes);
                        }
                    } catch (IOException e) {
                        WhisperLog.logError(SERVICE_NAME, "Exception when reading from file", e);
                    } catch (TException e) {
                        WhisperLog.logError(SERVICE_NAME, "Exception when contacting receiver to send bytes", e);
                    }
                } while (running && read > 0);
                if (listener != null) {
                    this.listener.onTransferComplete(session);
                }
            } catch (TException connectionError) {
                WhisperLog.logError(SERVICE_NAME, "Exception when connecting to destination", connectionError);
            } finally {
                connector.closeConnection();
                try {
                    reader.close();
                } catch (IOException ioe) {
                    WhisperLog.logError(SERVICE_NAME, "Exception when closing reader", ioe);
                }
            }
        }

        @Override
        public void onFinished() {
            WhisperLog.logDebug(SERVICE_NAME, "Interrupted for :" + session.request);
            running = false;
        }
    }

    /**
     * The identifier for this service
     */
    public static final String SERVICE_NAME = "DataExporterService";

    /**
     * Reference to the publishers provided by this exporter.
     * Mapping is a string reference of the service id for this publisher
     * to an instance of ServiceHandler, the object that will provide mappings from logical keys to file names
     */
    public Map<String, ServiceHandler> providers = new HashMap<String, ServiceHandler>();

    /**
     * Reference to transfers in progress
     * This describes a mapping from the session ID to the transfer for the session.
     * <p/>
     * Transfers are added when sessions are initiated in the initiateTransfer call
     * and removed when the transfer completes.
     */
    public Map<Integer, TransferTask> transfers = new HashMap<Integer, TransferTask>();

    /**
     * A field that is used to populate the session id of subsequently created sessions
     */
    public int sessionCounter = (int) Math.round(EncryptionUtil.secureRandom.nextDouble() * 100);

    /**
     * This will be the factory that will create instances of a FileReader that
     * can be used to read from a source
     */
    public ReaderFactory readerFactory;

    /**
     * Whether this service has been registered
     */
    public volatile boolean registered;

    /**
     * Create an instance of the data exporter service.
     */
    public DataExporterService(ReaderFactory readerFactory) {
        this.readerFactory = readerFactory;
    }


    //========================================
    //Exporter methods
    //========================================

    /**
     * Event for when the data handler has been initialized
     */
    @Override
    public void initialize() {

    }
    /**
     * Register a provider of a publisher. If a handler was already registered
     * for the publisher, it is replaced.
     *
     * @param publisher the publisher to register
     * @param handler the handler for the service
     */
    public void registerProvider(Publisher publisher, ServiceHandler handler) {
        providers.put(publisher.serviceId, handler);
        if (!registered) {
            registered = true;
        }
    }

    /**
     * Indicates if this service has been registered
     *
     * @return true if the Exporter has been registered, false otherwise
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * Initiate a transfer to the dataExporter requesting the payload for the supplied key
     *
     * @param publisher the publisher whose provider resolves the key
     * @param k the key by which to obtain the payload
     * @param requester the device to which the payload will be sent
     * @return the session that contains information for the session, or null if the transfer cannot be started
     * @throws TException
     */
    @Override
    public Session initiateTransfer(Publisher publisher, String k, DataSource2 requester) throws TException {
        WhisperLog.logDebug(SERVICE_NAME, "Initiate transfer for :" + publisher + ": key :" + k + ": requester :" + CymeRenUtil.describeDeviceCallbackLegacy(requester));
        if (publisher == null) {
            return null;
        }
        BasicActivityKey key = CymeRenUtil.parseAppId(publisher.serviceId);
        WhisperLog.logDebug(SERVICE_NAME, "key after decomposing :" + key);
        if (key == null) {
            return null;
        }

        String S = key.serviceId;
        if (S == null) {
            return null;
        }

        ServiceHandler provider = providers.get(S);
        WhisperLog.logDebug(SERVICE_NAME, "provider for service :" + provider);
        if (provider == null) {
            return null;
        }

        String filePath = provider.resolveName(k);
        WhisperLog.logDebug(SERVICE_NAME, "File PATH obtained is :" + filePath);
        if (filePath == null) {
            return null;
        }
        Session session = new Session();
        session.dataExporter = requester;
        session.dataKey = k;
        session.sessionId = sessionCounter++;
        session.totalBytes = 0;

        TransferSession tSession = new TransferSession();
        tSession.request = session;
        tSession.bytesTransferred = 0;

        FileReader reader = null;
        try {
            reader = readerFactory.createReader(filePath);
            session.totalBytes = reader.getSize();
        } catch (IOException e) {
            WhisperLog.logError(SERVICE_NAME, "Exception when getting a reader instance for :" + filePath + ". Message :" + e.getMessage(), e);
            return null;
        }

        TransferTask task = new TransferTask(tSession, reader, new TransferCompletionListener() {
            @Override
            public void onTransferComplete(TransferSession session) {
                WhisperLog.logDebug(SERVICE_NAME, "Transfer completed :" + session.request + ": total :" + session.bytesTransferred);
                transfers.remove(session.request.sessionId);
            }
        });

        transfers.put(session.sessionId, task);
        ThreadUtils.execute(SERVICE_NAME + "_worker", task);
        return session;
    }

    /**
     * Cancel any transmissions currently being done for the session
     *
     * @param sessionId the id of the session that is to be stopped
     * @throws TException
     */
    @Override
    public void cancelTransfer(int sessionId) throws TException {
        if (transfers.containsKey(sessionId)) {
            TransferTask transferTask = transfers.get(sessionId);
            transferTask.onFinished();
        }
    }


    //=============================
    // ServiceHandler methods
    //=============================

    /**
     * Start a Data Exporter by connecting to the Registrar and registering all of
     * the providers.
     *
     * This will get the registrar connection from a factory, so there is no need
     * to supply a thrift client from the outside.
     */
    @Override
    public void onStart() {
        ServiceConnector<RegistryService.Iface, RegistryService.Client> connector = null;
        try {
            connector = CymeRenUtil.openRegistrar();
            RegistryService.Iface registeringClient = connector.connectDefault();
            List<String> k = new ArrayList<String>();
            k.addAll(providers.keySet());
            registeringClient.registerDataExporter(getListener().publisher, k);
        } catch (TException e) {
            WhisperLog.logError(SERVICE_NAME, "Exception connecting to Registrar", e);
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
        }
    }

    /**
     * Shutdown a Data Exporter by contacting the Registrar and de-registering myself
     *
     * This will get the registrar connection from a factory, so there is no need
     * to supply a thrift client from the outside.
     */
    @Override
    public void onStop() {
        ServiceConnector<RegistryService.Iface, RegistryService.Client> connector = null;
        try {
            connector = CymeRenUtil.openRegistrar();
            RegistryService.Iface deregisterService = connector.connectDefault();
            deregisterService.deregisterDataExporter(getListener().publisher);
        } catch (TException e) {
            WhisperLog.logError(SERVICE_NAME, "Exception connecting to Registrar", e);
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
        }
    }


    //========================================
    //Lifecycle methods
    //========================================
    @Override
    public TProcessor createProcessor() {
        return new ExporterService.Processor<ExporterService.Iface>(this);
    }

    @Override
    public Object getHandler() {
        return this;
    }
}
