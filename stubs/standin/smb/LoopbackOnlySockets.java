// Stand-in for the LAN as smbj sees it (SmbConfig.withSocketFactory): 127.0.0.1 port 445 reaches the
// SMB stand-in's own port; every other address is refused after a short wait, as an unreachable host
// would be, so the app's LAN scan of 192.168.x.y sends nothing off the machine.
package standin.smb;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import javax.net.SocketFactory;

public class LoopbackOnlySockets extends SocketFactory {
    private final int port;

    public LoopbackOnlySockets(int port) {
        this.port = port;
    }

    @Override
    public Socket createSocket(String host, int p) throws IOException {
        if (!host.equals("127.0.0.1")) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            throw new ConnectException("unreachable in tests: " + host);
        }
        return new Socket(InetAddress.getLoopbackAddress(), p == 445 ? port : p);
    }

    @Override
    public Socket createSocket() {
        return new Socket();
    }

    @Override
    public Socket createSocket(String host, int p, InetAddress local, int localPort) throws IOException {
        return createSocket(host, p);
    }

    @Override
    public Socket createSocket(InetAddress host, int p) throws IOException {
        return createSocket(host.getHostAddress(), p);
    }

    @Override
    public Socket createSocket(InetAddress host, int p, InetAddress local, int localPort) throws IOException {
        return createSocket(host.getHostAddress(), p);
    }
}
