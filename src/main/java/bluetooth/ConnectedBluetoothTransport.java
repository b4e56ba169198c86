package bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

import org.apache.thrift.transport.TTransportException;

/**
 * Passes an already connected Bluetooth socket to the Thrift library as a Transport
 * that can be used at the start of the application protocol stack rather than managing
 * the socket itself.
 */
public class ConnectedBluetoothTransport extends BluetoothSocketTransport {
    /**
     * Starts true because the wrapped socket is already connected when handed in; only close()
     * clears it.
     */
    public boolean connected = true;

    public ConnectedBluetoothTransport(BluetoothSocket clientSocket) throws TTransportException {
        super(clientSocket);
    }

    @Override
    public synchronized void close() {
        super.close();
        connected = false;
    }

    @Override
    public synchronized boolean isOpen() {
        return connected;
    }

    /**
     * The socket arrives connected, so there is nothing to open and calling this has no effect.
     */
    @Override
    public void open() throws TTransportException {
        // NOP
    }

    @Override
    public void initStreams() throws TTransportException {
        try {
            // Streams are buffered at 1024 bytes each way; writes may sit in the buffer until
            // flushed.
            inputStream_ = new BufferedInputStream(socket.getInputStream(), 1024);
            outputStream_ = new BufferedOutputStream(socket.getOutputStream(), 1024);
        } catch (IOException iox) {
            // Close before throwing so isOpen() reports false for a transport whose streams could
            // not be built.
            close();
            throw new TTransportException(TTransportException.NOT_OPEN, iox);
        }
    }
}
