package app.transfer;

import java.io.IOException;

import app.connect.ThreadUtils;
import app.connect.WhisperLog;
import app.server.ListenerService;
import app.session.DataReceiverService;
import app.session.Session;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * A ListenerService that receives the bytes of a session and writes them to a FileWriter2.
 * <p/>
 * Once all expected bytes of the session have been received, the writer is closed
 * and the completion listener is notified.
 */
public class DataRequesterService extends ListenerService implements DataReceiverService.DataReceiverIface {

    public static final String SERVICE_NAME = "DataRequesterService";
    /**
     * A reference to the callback for when the transfer of data for this session has completed
     */
    public CompletionListener listener;

    /**
     * The session for which this Requester is requesting data from
     */
    public Session session;

    /**
     * The writer to which bytes will be written
     */
    public FileWriter2 writer;

    /**
     * The count of bytes received so far from the sender
     */
    public long bytesReceived;

    /**
     * Whether this receiver has completed transfers
     */
    public boolean completed;

    /**
     * Create an instance of this requester
     *
     * @param writer The writer to which bytes received will be written
     */
    public DataRequesterService(FileWriter2 writer) {
        this.writer = writer;
        this.bytesReceived = 0;
        this.completed = false;
    }
    @Override
    public TProcessor createProcessor() {
        return new DataReceiverService.Processor<DataReceiverService.DataReceiverIface>(this);
    }

    @Override
    public Object getHandler() {
        return this;
    }

    /**
     * Callback that notifies that the bytes for a session have been received successfully.
     * <p/>
     * Application can then inspect the bytes for the session and consume as needed.
     * At this point, transfers for the Session are assumed to be complete.
     */
    public interface CompletionListener {
        /**
         * Callback for notifying the completion of the session
         *
         */
        public void onComplete(Session session);
    }

    /**
     * Report the progress of the transfer. This progress may either be:
     * - Abnormal. This would happen if the value of bytesReceived exceeds totalBytes in the session.
     * - Incomplete. This would happen if the value of bytesReceived does not meet totalBytes in the session.
     * - Complete. This would happen if the value of bytesReceived equals totalBytes
     */
    public final void reportProgress() {
        if (isOverLimit()) {
            WhisperLog.logWarning(SERVICE_NAME, "Transfer for session :" + session + " has exceeded. Total received :" + bytesReceived);
        }
        if (isComplete()) {
            finishTransfer();
        }
    }

    /**
     * Test whether currently we have received more bytes than expected for this session
     *
     * @return true if more bytes have been received then expected
     */
    public final boolean isOverLimit() {
        return session != null && bytesReceived > session.totalBytes;
    }

    /**
     * Indicate that transfer for the session has completed
     * <p/>
     * This will close the writer and notify any callbacks that have been configured
     */
    public final void finishTransfer() {
        WhisperLog.logDebug(SERVICE_NAME, "Transfer complete for session :" + session);
        try {
            writer.close();
        } catch (IOException e) {
            WhisperLog.logError(SERVICE_NAME, "Exception when closing writer", e);
        }
        completed = true;

        if (listener != null) {
            ThreadUtils.execute(SERVICE_NAME + "_init", new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(DataRequesterService.this.session);
                }
            });
        }
    }

    /**
     * Indicate if all bytes have been accepted
     *
     * @return true if the transfer has completed successfully
     */
    public final boolean isComplete() {
        return session != null && session.totalBytes == bytesReceived;
    }

    public void setSession(Session session) {
        this.session = session;
        reportProgress();
    }

    public void setListener(CompletionListener completionListener) {
        this.listener = completionListener;
    }

    //=================================
    //DataReceiverServiceIface methods
    //=================================

    /**
     * Fires events related to incoming data from the file sender
     *
     * @param session the session for which this data belongs
     * @param start the start byte in the entire stream of bytes for the file
     * @param data the bytes being sent
     * @throws org.apache.thrift.TException
     */
    @Override
    public void receiveData(Session session, long start, byte[] data) throws TException {
        WhisperLog.logDebug(SERVICE_NAME, "Receiving data for session :" + session + ": start byte :" + start);
        if (completed) {
            WhisperLog.logWarning(SERVICE_NAME, "Transfer for session :" + session + " has completed. " +
                    "Ignoring data received after completion");
            return;
        }

        if (data == null) {
            WhisperLog.logError(SERVICE_NAME, "data fragment did not have enough bytes");
            return;
        }
        WhisperLog.logDebug(SERVICE_NAME, "Bytes length :" + data.length);
        try {
            writer.write(data);
        } catch (IOException e) {
            WhisperLog.logError(SERVICE_NAME, "Exception when writing bytes", e);
            throw new TException("Exception when writing bytes", e);
        }
        bytesReceived += data.length;
        WhisperLog.logDebug(SERVICE_NAME, "Bytes received so far :" + bytesReceived);
        reportProgress();
    }
}
