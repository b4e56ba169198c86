/*
 * One end of an in-process Thrift connection built from two piped streams, where each side's
 * output pipe feeds the other side's input pipe. A client opened with autoOpen builds its partner
 * with createPairedTransport and hands it to the registry. A listening server's acceptImpl then
 * opens that partner, which has autoOpen off and so does not register again. Reads and writes run
 * on a small thread pool, and the caller waits at most timeoutMillis for each one, so blocking
 * pipe calls become timed ones. close flushes, closes the streams and shuts the pool down.
 */
package transport.memory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.connect.WhisperLog;

import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

public class MemoryTransport extends TIOStreamTransport {
    public static final String TAG = "TWpMemoryTransport";
    public boolean autoOpen = true;
    public final ExecutorService executor;
    public final MemoryConnectionRegistry registry;
    public final String serviceId;
    /**
     * Two threads let a pending read and a pending write run at the same time.
     */
    public final int streamCount = 2;
    public int timeoutMillis;
    public volatile boolean opened = false;

    public MemoryTransport(MemoryConnectionRegistry memoryTunnelOriginRegistry, String serviceId, int timeoutMillis, boolean autoOpen) {
        this.registry = memoryTunnelOriginRegistry;
        // Only the output pipe exists at first; inputStream_ stays unset until connectInput links
        // it to the partner's output, which createPairedTransport does for both ends.
        this.outputStream_ = new PipedOutputStream();
        this.timeoutMillis = timeoutMillis;
        this.serviceId = serviceId;
        this.autoOpen = autoOpen;
        this.executor = Executors.newFixedThreadPool(this.streamCount);
    }

    @Override
    public void open() throws TTransportException {
        if (!this.opened) {
            super.open();
            this.opened = true;
            // With autoOpen, open also propagates the registry's exception when no server is
            // listening under serviceId.
            if (this.autoOpen) {
                registerIncoming();
            }
        }
    }

    @Override
    public void close() {
        if (this.opened) {
            try {
                // Buffered bytes are flushed into the pipe before the streams close; a flush error
                // is only logged so that closing still goes ahead.
                super.flush();
            } catch (TTransportException e) {
                WhisperLog.logDebug(TAG, "Error when flushing");
            }
            super.close();
            this.opened = false;
            // shutdown refuses new tasks, and reads or writes after close fail the opened check
            // before they submit anything.
            this.executor.shutdown();
        }
    }

    @Override
    public boolean isOpen() {
        return this.opened;
    }

    @Override
    public void write(final byte[] buf, final int off, final int len) throws TTransportException {
        if (!this.opened) {
            throw new TTransportException(1, "Transport is not open");
        }
        Future<Integer> future = null;
        try {
            // The write runs on the pool so the caller can give up after timeoutMillis, because a
            // piped write blocks while the partner's pipe buffer is full.
            future = this.executor.submit(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    MemoryTransport.this.outputStream_.write(buf, off, len);
                    return Integer.valueOf(0);
                }
            });
            future.get((long) this.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new TTransportException(0, "Interrupted when writing", e);
        } catch (ExecutionException e2) {
            throw new TTransportException(0, "Execution exception when writing", e2);
        } catch (TimeoutException e3) {
            // Interrupts the pool thread that is still stuck in the pipe call; future is non-null
            // here because only get throws a timeout.
            future.cancel(true);
            throw new TTransportException(3, "Timed out when writing", e3);
        } catch (Exception e4) {
            throw new TTransportException(4, "Exception when writing", e4);
        }
    }

    @Override
    public int read(final byte[] buf, final int off, final int len) throws TTransportException {
        if (this.opened) {
            Future<Integer> future = null;
            try {
                future = this.executor.submit(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        // At end of stream the pipe returns -1, which is passed back unchanged.
                        return Integer.valueOf(MemoryTransport.this.inputStream_.read(buf, off, len));
                    }
                });
                return future.get((long) this.timeoutMillis, TimeUnit.MILLISECONDS).intValue();
            } catch (InterruptedException e) {
                throw new TTransportException(0, "Interrupted when reading", e);
            } catch (ExecutionException e2) {
                throw new TTransportException(0, "Execution exception when reading", e2);
            } catch (TimeoutException e3) {
                future.cancel(true);
                throw new TTransportException(3, "Timed out when reading", e3);
            } catch (Exception e4) {
                throw new TTransportException(4, "Exception when reading", e4);
            }
        }
        throw new TTransportException(1, "Transport is not open");
    }

    public void setTimeout(int timeoutMs) {
        this.timeoutMillis = timeoutMs;
    }

    public final void connectInput(OutputStream mainOutputStream) throws IOException {
        // The partner's stream must be a PipedOutputStream; the PipedInputStream constructor
        // connects to it and throws IOException if that output is already connected.
        this.inputStream_ = new PipedInputStream((PipedOutputStream) mainOutputStream);
    }

    public String getServiceId() {
        return this.serviceId;
    }

    /**
     * The partner shares this transport's registry, service ID and timeout but has autoOpen off.
     * For a client C and its partner S, S reads what C writes through C's output pipe, and C reads
     * what S writes.
     */
    public final MemoryTransport createPairedTransport() throws TTransportException {
        MemoryTransport pairedTransport = new MemoryTransport(this.registry, this.serviceId, this.timeoutMillis, false);
        try {
            pairedTransport.connectInput(this.outputStream_);
            connectInput(pairedTransport.outputStream_);
            return pairedTransport;
        } catch (IOException e) {
            throw new TTransportException(0, "Error paring transport streams", e);
        }
    }

    public final void registerIncoming() throws TTransportException {
        // A new partner is built on each call and handed to whichever server holds serviceId.
        this.registry.addIncomingConnection(this.serviceId, createPairedTransport());
    }
}
