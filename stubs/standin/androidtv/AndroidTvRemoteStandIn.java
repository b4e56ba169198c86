// Stands in for an Android TV's remote service on 127.0.0.1, at the pairing and command ports
// PairingClient dials (read the way it reads them). Both are TLS and ask for the client's
// certificate. Pairing speaks PairingProto's messages: request -> ack, option -> option,
// configuration -> ack and a code "on screen" (code), then the secret: SHA-256 over the client's
// and this TV's RSA moduli (less their first byte) and exponents and the code less its first byte;
// the right secret pairs the client's certificate, a wrong one answers STATUS_BAD_SECRET. The
// command port takes only paired certificates, sends Configure and SetActive (RemoteProto) and
// records the key codes of the KeyInject messages it gets (keys).
package standin.androidtv;

import app.command.RemoteProto;
import app.pairing.PairingProto;
import app.util.StringEncoder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

public final class AndroidTvRemoteStandIn implements Closeable {
    public final X509Certificate certificate;
    /** The code the TV shows once the client has sent its configuration. */
    public volatile String code;
    private volatile byte[] shown;
    /** Names of the key codes that arrived on the command port, in order. */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** Command connections that got through Configure and SetActive. */
    public volatile int activeConnections;
    private final Set<BigInteger> paired = ConcurrentHashMap.newKeySet();
    private final SSLServerSocket pairing, command;

    public AndroidTvRemoteStandIn() throws Exception {
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(2048);
        KeyPair keys = rsa.generateKeyPair();
        certificate = AndroidKeyStoreStandIn.selfSigned(keys, new X500Principal("CN=tv.standin"), BigInteger.ONE,
                new Date(), new Date(System.currentTimeMillis() + 86_400_000L));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("tv", keys.getPrivate(), new char[0], new Certificate[] {certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, new char[0]);
        pairing = listen(kmf, StringEncoder.INSTANCE.decodeBase64("NjQ2Nw=="), false);
        command = listen(kmf, StringEncoder.INSTANCE.decodeBase64("NjQ2Ng=="), true);
        accept(pairing, this::pair);
        accept(command, this::serveCommands);
    }

    private SSLServerSocket listen(KeyManagerFactory kmf, String port, boolean pairedOnly) throws Exception {
        TrustManager clients = new X509TrustManager() {
            @Override public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (pairedOnly && !paired.contains(modulus(chain[0]))) throw new CertificateException("not paired");
            }
            @Override public void checkServerTrusted(X509Certificate[] chain, String authType) {}
            @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        };
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), new TrustManager[] {clients}, null);
        SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory()
                .createServerSocket(Integer.parseInt(port), 8, InetAddress.getByName("127.0.0.1"));
        server.setNeedClientAuth(true);
        return server;
    }

    private interface Session { void run(SSLSocket socket) throws Exception; }

    private static void accept(SSLServerSocket server, Session session) {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    SSLSocket socket = (SSLSocket) server.accept();
                    Thread s = new Thread(() -> {
                        try (Socket ignored = socket) { session.run(socket); } catch (Exception ignored) {}
                    });
                    s.setDaemon(true);
                    s.start();
                } catch (IOException ignored) {}
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static BigInteger modulus(X509Certificate cert) {
        return ((RSAPublicKey) cert.getPublicKey()).getModulus();
    }

    private void pair(SSLSocket socket) throws Exception {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        X509Certificate client = (X509Certificate) socket.getSession().getPeerCertificates()[0];
        for (PairingProto.PairingMessage m; (m = PairingProto.PairingMessage.parseDelimitedFrom(in)) != null; ) {
            if (m.hasPairingRequest()) {
                send(out, 200, 11, new byte[0]);
            } else if (m.hasPairingOption()) {
                send(out, 200, 20, PairingProto.PairingOption.newBuilder()
                        .setPreferredRole(PairingProto.RoleType.ROLE_TYPE_INPUT)
                        .addInputEncoding(PairingProto.PairingEncoding.newBuilder()
                                .setType(PairingProto.PairingEncoding.EncodingType.ENCODING_TYPE_HEXADECIMAL).setSymbolLength(6).build())
                        .build().toByteArray());
            } else if (m.hasPairingConfiguration()) {
                shown = new byte[3];
                new SecureRandom().nextBytes(shown);
                code = String.format("%02X%02X%02X", shown[0], shown[1], shown[2]);
                send(out, 200, 31, new byte[0]);
            } else if (m.hasPairingSecret()) {
                byte[] secret = m.getPairingSecret().getSecret().toByteArray();
                if (Arrays.equals(secret, secret(client))) {
                    paired.add(modulus(client));
                    send(out, 200, 41, PairingProto.PairingSecret.newBuilder().setSecret(ByteString.copyFrom(secret)).build().toByteArray());
                } else {
                    send(out, 402, 0, null);
                }
            }
        }
    }

    private byte[] secret(X509Certificate client) throws Exception {
        RSAPublicKey c = (RSAPublicKey) client.getPublicKey(), s = (RSAPublicKey) certificate.getPublicKey();
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(withoutFirstByte(c.getModulus().toByteArray()));
        sha.update(c.getPublicExponent().toByteArray());
        sha.update(withoutFirstByte(s.getModulus().toByteArray()));
        sha.update(s.getPublicExponent().toByteArray());
        sha.update(withoutFirstByte(shown));
        return sha.digest();
    }

    private static byte[] withoutFirstByte(byte[] bytes) {
        return Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    /** One PairingMessage (protocol version 2, [status], [message] as field [field]), length first. */
    private static void send(OutputStream out, int status, int field, byte[] message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream m = CodedOutputStream.newInstance(bytes);
        m.writeInt32(1, 2);
        m.writeEnum(2, status);
        if (message != null) m.writeByteArray(field, message);
        m.flush();
        frame(out, bytes.toByteArray());
    }

    private static void frame(OutputStream out, byte[] data) throws IOException {
        CodedOutputStream length = CodedOutputStream.newInstance(out);
        length.writeUInt32NoTag(data.length);
        length.flush();
        out.write(data);
        out.flush();
    }

    private void serveCommands(SSLSocket socket) throws Exception {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        frame(out, RemoteProto.RemoteMessage.newBuilder().setConfigure(RemoteProto.Configure.newBuilder().setCode(622)).build().toByteArray());
        for (RemoteProto.RemoteMessage m; (m = RemoteProto.RemoteMessage.parseDelimitedFrom(in)) != null; ) {
            if (m.hasConfigure()) {
                frame(out, RemoteProto.RemoteMessage.newBuilder().setSetActive(RemoteProto.SetActive.newBuilder().setActive(622).build()).build().toByteArray());
            } else if (m.hasSetActive()) {
                activeConnections++;
            } else if (m.hasKeyInject()) {
                keys.add(m.getKeyInject().getKeyCode().name());
            }
        }
    }

    @Override
    public void close() throws IOException {
        pairing.close();
        command.close();
    }
}
