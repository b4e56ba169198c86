package bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;

import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * A Thrift stream transport over a Bluetooth RFCOMM socket: open connects the socket, then reads
 * and writes go through its streams.
 */
public class BluetoothSocketTransport extends TIOStreamTransport {
    public final BluetoothSocket socket;

    /** A socket that is already connected gets its streams at once. */
    public BluetoothSocketTransport(BluetoothSocket socket) throws TTransportException {
        this.socket = socket;
        if (socket.isConnected()) {
            initStreams();
        }
    }

    public void initStreams() throws TTransportException {
        try {
            inputStream_ = socket.getInputStream();
            outputStream_ = socket.getOutputStream();
        } catch (IOException iox) {
            close();
            throw new TTransportException(TTransportException.NOT_OPEN, iox);
        }
    }

    @Override
    public boolean isOpen() {
        return socket.isConnected();
    }

    @Override
    public void open() throws TTransportException {
        if (isOpen()) {
            throw new TTransportException(TTransportException.ALREADY_OPEN, "Socket already connected.");
        }
        try {
            socket.connect();
        } catch (IOException iox) {
            close();
            throw new TTransportException(TTransportException.NOT_OPEN, iox);
        }
        initStreams();
    }

    @Override
    public void close() {
        super.close();
        try {
            socket.close();
        } catch (IOException iox) {
            // already closed
        }
    }
}
