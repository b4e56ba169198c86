// Stand-in for an AirPlay receiver's PIN pairing (Apple TV, port 7000), on loopback only. It
// shows a fixed PIN, runs the SRP-6a server side on the served nimbus library from its own
// verifier of that PIN (u = H(A|B); M1 = H(H(N) xor H(g) | H(I) | s | A | B | K); M2 = H(A | M1 | K);
// K = H(S|00000000) | H(S|00000001)), checks the AES-GCM sealed client key of the last step and
// answers pair-verify for paired clients only: a one-time nonce, then an HMAC-SHA256 of it under
// the client's key. Bodies are JSON with Base64 values, as the app's
// AirPlayConnection sends them. Refusals are HTTP 470.
package standin.airplay;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6ServerSession;
import com.nimbusds.srp6.SRP6VerifierGenerator;
import com.nimbusds.srp6.XRoutineWithUserIdentity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONObject;

public class AirPlayReceiverStandIn implements AutoCloseable {
    private final String pin;
    private final HttpServer server;
    private final SRP6CryptoParams config = SRP6CryptoParams.getInstance(2048, "SHA-1");
    /** Paths of the requests received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Paired client ids and their keys. */
    public final Map<String, String> paired = new ConcurrentHashMap<>();
    /** Request bodies received, in order. */
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> nonces = new ConcurrentHashMap<>();
    private SRP6ServerSession session;
    private String user;
    private byte[] sessionKey;

    public AirPlayReceiverStandIn(String pin) throws Exception { this(pin, 0); }

    /** On a given loopback port: the app's pairing dials a receiver's fixed port 7000. */
    public AirPlayReceiverStandIn(String pin, int port) throws Exception {
        this.pin = pin;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public InetSocketAddress address() { return server.getAddress(); }

    @Override public void close() { server.stop(0); }

    static byte[] h(String alg, byte[]... parts) {
        try {
            MessageDigest d = MessageDigest.getInstance(alg);
            for (byte[] p : parts) d.update(p);
            return d.digest();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static byte[] b(BigInteger n) { return BigIntegerUtils.bigIntegerToBytes(n); }

    static byte[] key(BigInteger s) {
        byte[] k1 = h("SHA-1", b(s), new byte[]{0, 0, 0, 0}), k2 = h("SHA-1", b(s), new byte[]{0, 0, 0, 1});
        byte[] k = new byte[k1.length + k2.length];
        System.arraycopy(k1, 0, k, 0, k1.length);
        System.arraycopy(k2, 0, k, k1.length, k2.length);
        return k;
    }

    private SRP6ServerSession newSession() {
        SRP6ServerSession s = new SRP6ServerSession(config);
        s.setHashedKeysRoutine((c, ctx) -> new BigInteger(1, h(c.H, b(ctx.A), b(ctx.B))));
        s.setClientEvidenceRoutine((c, ctx) -> {
            byte[] hn = h(c.H, b(c.N)), hg = h(c.H, b(c.g));
            for (int i = 0; i < hn.length; i++) hn[i] ^= hg[i];
            return new BigInteger(1, h(c.H, hn, h(c.H, ctx.userID.getBytes(StandardCharsets.UTF_8)), b(ctx.s), b(ctx.A), b(ctx.B), key(ctx.S)));
        });
        s.setServerEvidenceRoutine((c, ctx) -> new BigInteger(1, h(c.H, b(ctx.A), b(ctx.M1), key(ctx.S))));
        return s;
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            requests.add(path);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(buf);
            String text = buf.toString("UTF-8");
            bodies.add(text);
            JSONObject in = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            JSONObject out = new JSONObject();
            Base64.Encoder enc = Base64.getEncoder();
            Base64.Decoder dec = Base64.getDecoder();
            if (path.equals("/pair-pin-start")) {
                session = null;
            } else if (path.equals("/pair-setup-pin") && in.has("method")) {
                user = in.getString("user");
                byte[] salt = new byte[16];
                new SecureRandom().nextBytes(salt);
                SRP6VerifierGenerator gen = new SRP6VerifierGenerator(config);
                gen.setXRoutine(new XRoutineWithUserIdentity());
                BigInteger s = BigIntegerUtils.bigIntegerFromBytes(salt);
                BigInteger v = gen.generateVerifier(s, user, pin);
                session = newSession();
                BigInteger pk = session.step1(user, s, v);
                out.put("pk", enc.encodeToString(b(pk))).put("salt", enc.encodeToString(b(s)));
            } else if (path.equals("/pair-setup-pin") && in.has("proof")) {
                BigInteger a = BigIntegerUtils.bigIntegerFromBytes(dec.decode(in.getString("pk")));
                BigInteger m1 = BigIntegerUtils.bigIntegerFromBytes(dec.decode(in.getString("proof")));
                BigInteger m2 = session.step2(a, m1); // throws on a wrong PIN
                sessionKey = key(session.getSessionKey());
                out.put("proof", enc.encodeToString(b(m2)));
            } else if (path.equals("/pair-setup-pin") && in.has("epk")) {
                MessageDigest sha = MessageDigest.getInstance("SHA-512");
                byte[] k = java.util.Arrays.copyOf(sha.digest(concat("Pair-Setup-AES-Key".getBytes(), sessionKey)), 16);
                byte[] iv = java.util.Arrays.copyOf(sha.digest(concat("Pair-Setup-AES-IV".getBytes(), sessionKey)), 16);
                iv[15]++;
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new GCMParameterSpec(128, iv));
                byte[] plain = c.doFinal(concat(dec.decode(in.getString("epk")), dec.decode(in.getString("authTag"))));
                StringBuilder hex = new StringBuilder();
                for (byte x : plain) hex.append(String.format("%02x", x));
                paired.put(user, hex.toString());
            } else if (path.equals("/pair-verify") && !in.has("proof")) {
                byte[] nonce = new byte[32];
                new SecureRandom().nextBytes(nonce);
                nonces.put(in.getString("user"), nonce);
                out.put("nonce", enc.encodeToString(nonce));
            } else if (path.equals("/pair-verify")) {
                String key = paired.get(in.getString("user"));
                byte[] nonce = nonces.remove(in.getString("user"));
                if (key == null || nonce == null) throw new Exception("not paired");
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(java.util.HexFormat.of().parseHex(key), "HmacSHA256"));
                if (!MessageDigest.isEqual(mac.doFinal(nonce), dec.decode(in.getString("proof")))) throw new Exception("bad proof");
            } else {
                throw new Exception("unknown");
            }
            byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            try { ex.sendResponseHeaders(470, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
