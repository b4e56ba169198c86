// Stand-in for an SMB2 file server on the LAN (a Windows or Samba host): listens on loopback only and
// serves one folder as one share to one user. It answers what smbj 0.11 and dcerpc's srvsvc client
// send: NEGOTIATE (2.0.2/2.1), SESSION_SETUP with NTLMSSP (the NTLMv2 response is checked against
// the password; an empty user name is an anonymous session when allowAnonymous is set),
// TREE_CONNECT (the share and IPC$), CREATE/CLOSE, QUERY_INFO (FileAllInformation),
// QUERY_DIRECTORY (FileIdBothDirectoryInformation), READ, IOCTL FSCTL_PIPE_TRANSCEIVE on the
// srvsvc pipe (DCE/RPC bind and NetrShareEnum level 1), TREE_DISCONNECT and LOGOFF.
// No signing, no encryption, no writes.
package standin.smb;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.crypto.digests.MD4Digest;

public class SmbServerStandIn implements AutoCloseable {
    static final int OK = 0, MORE_PROCESSING = 0xC0000016, LOGON_FAILURE = 0xC000006D, BAD_NETWORK_NAME = 0xC00000CC,
            NOT_FOUND = 0xC0000034, END_OF_FILE = 0xC0000011, NO_MORE_FILES = 0x80000006, NOT_SUPPORTED = 0xC00000BB,
            FILE_CLOSED = 0xC0000128, SESSION_DELETED = 0xC0000203;

    public final File root;
    public final String share, user, password;
    public volatile boolean allowAnonymous;
    /** One line per logon: "user ok" or "user refused". */
    public final List<String> logons = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final AtomicLong ids = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();

    public SmbServerStandIn(File root, String share, String user, String password, int port) throws IOException {
        this.root = root;
        this.share = share;
        this.user = user;
        this.password = password;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "smb-standin");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket s : clients) s.close();
    }

    private void accept() {
        try {
            while (true) {
                Socket s = server.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "smb-standin-conn");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // the server was closed
        }
    }

    /** What one connection holds: sessions (id to challenge, null once logged on), trees and open handles. */
    private static class Conn {
        final Map<Long, byte[]> sessions = new HashMap<>();
        final Map<Integer, String> trees = new HashMap<>();
        final Map<Long, Object> handles = new HashMap<>(); // a File, or the pipe name
        final Map<Long, Boolean> listed = new HashMap<>();
    }

    private void serve(Socket s) {
        Conn c = new Conn();
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                int len = in.readInt() & 0xffffff; // direct TCP: a zero byte and a 24-bit length
                byte[] msg = new byte[len];
                in.readFully(msg);
                byte[] resp = handle(c, ByteBuffer.wrap(msg).order(ByteOrder.LITTLE_ENDIAN));
                out.write(ByteBuffer.allocate(4).putInt(resp.length).array());
                out.write(resp);
                out.flush();
            }
        } catch (IOException closed) {
            // the client went away
        } finally {
            clients.remove(s);
        }
    }

    private byte[] handle(Conn c, ByteBuffer q) throws IOException {
        int command = q.getShort(12);
        long sessionId = q.getLong(40);
        int treeId = q.getInt(36);
        Out b = new Out();
        int status = OK;
        if (command > 1 && !(c.sessions.containsKey(sessionId) && c.sessions.get(sessionId) == null)) {
            status = SESSION_DELETED;
        } else if (command > 3 && command != 4 && !c.trees.containsKey(treeId)) {
            status = BAD_NETWORK_NAME;
        } else switch (command) {
            case 0: { // NEGOTIATE: 2.1 when offered, else 2.0.2
                int dialect = 0x0202;
                for (int i = 0; i < q.getShort(66); i++) if (q.getShort(100 + 2 * i) == 0x0210) dialect = 0x0210;
                b.u16(65).u16(1).u16(dialect).u16(0).raw(new byte[16]).u32(0).u32(65536).u32(65536).u32(65536)
                        .u64(fileTime(System.currentTimeMillis())).u64(0).u16(0).u16(0).u32(0).u8(0);
                break;
            }
            case 1: { // SESSION_SETUP
                byte[] token = bytes(q, q.getShort(76) & 0xffff, q.getShort(78) & 0xffff);
                int at = indexOf(token, "NTLMSSP\0".getBytes(StandardCharsets.US_ASCII));
                ByteBuffer ntlm = ByteBuffer.wrap(token, Math.max(at, 0), token.length - Math.max(at, 0)).slice()
                        .order(ByteOrder.LITTLE_ENDIAN);
                if (at >= 0 && ntlm.getInt(8) == 1) {
                    sessionId = ids.getAndIncrement();
                    byte[] challenge = new byte[8];
                    random.nextBytes(challenge);
                    c.sessions.put(sessionId, challenge);
                    byte[] targ = negTokenTarg(challengeMessage(challenge));
                    status = MORE_PROCESSING;
                    b.u16(9).u16(0).u16(72).u16(targ.length).raw(targ);
                } else if (at >= 0 && ntlm.getInt(8) == 3 && c.sessions.get(sessionId) != null) {
                    String name = new String(field(ntlm, 36), StandardCharsets.UTF_16LE);
                    boolean ok = name.isEmpty() ? allowAnonymous
                            : name.equalsIgnoreCase(user) && checkNtlmV2(c.sessions.get(sessionId), name,
                            new String(field(ntlm, 28), StandardCharsets.UTF_16LE), field(ntlm, 20));
                    logons.add(name + (ok ? " ok" : " refused"));
                    if (ok) {
                        c.sessions.put(sessionId, null);
                        b.u16(9).u16(name.isEmpty() ? 2 : 0).u16(0).u16(0); // 2: SMB2_SESSION_FLAG_IS_NULL
                    } else {
                        c.sessions.remove(sessionId);
                        status = LOGON_FAILURE;
                    }
                } else {
                    status = LOGON_FAILURE;
                }
                break;
            }
            case 2: // LOGOFF
            case 4: // TREE_DISCONNECT
                if (command == 2) c.sessions.remove(sessionId); else c.trees.remove(treeId);
                b.u16(4).u16(0);
                break;
            case 3: { // TREE_CONNECT \\host\share
                String path = new String(bytes(q, q.getShort(68), q.getShort(70)), StandardCharsets.UTF_16LE);
                String name = path.substring(path.lastIndexOf('\\') + 1);
                int type = name.equalsIgnoreCase(share) ? 1 : name.equalsIgnoreCase("IPC$") ? 2 : 0;
                if (type == 0) {
                    status = BAD_NETWORK_NAME;
                } else {
                    treeId = (int) ids.getAndIncrement();
                    c.trees.put(treeId, type == 1 ? share : "IPC$");
                    b.u16(16).u8(type).u8(0).u32(0).u32(0).u32(0x001f01ff);
                }
                break;
            }
            case 5: { // CREATE (open only)
                String name = new String(bytes(q, q.getShort(108) & 0xffff, q.getShort(110) & 0xffff), StandardCharsets.UTF_16LE);
                Object target = null;
                if ("IPC$".equals(c.trees.get(treeId))) {
                    if (name.equalsIgnoreCase("srvsvc")) target = "srvsvc";
                } else {
                    File f = new File(root, name.replace('\\', '/')).getCanonicalFile();
                    if (f.exists() && f.getPath().startsWith(root.getCanonicalPath())) target = f;
                }
                if (target == null) {
                    status = NOT_FOUND;
                    break;
                }
                long id = ids.getAndIncrement();
                c.handles.put(id, target);
                File f = target instanceof File ? (File) target : null;
                long t = f == null ? 0 : fileTime(f.lastModified());
                b.u16(89).u8(0).u8(0).u32(1).u64(t).u64(t).u64(t).u64(t).u64(size(f)).u64(size(f))
                        .u32(attributes(f)).u32(0).u64(id).u64(id).u32(0).u32(0).u8(0);
                break;
            }
            case 6: { // CLOSE
                c.handles.remove(q.getLong(80));
                c.listed.remove(q.getLong(80));
                b.u16(60).u16(0).raw(new byte[56]);
                break;
            }
            case 8: { // READ
                Object h = c.handles.get(q.getLong(88));
                int length = q.getInt(68);
                long offset = q.getLong(72);
                if (!(h instanceof File)) {
                    status = FILE_CLOSED;
                } else if (offset >= ((File) h).length()) {
                    status = END_OF_FILE;
                } else try (RandomAccessFile raf = new RandomAccessFile((File) h, "r")) {
                    byte[] data = new byte[(int) Math.min(length, raf.length() - offset)];
                    raf.seek(offset);
                    raf.readFully(data);
                    b.u16(17).u8(80).u8(0).u32(data.length).u32(0).u32(0).raw(data);
                }
                break;
            }
            case 11: { // IOCTL: only FSCTL_PIPE_TRANSCEIVE on the srvsvc pipe
                long id = q.getLong(80);
                if (q.getInt(68) != 0x0011c017 || !"srvsvc".equals(c.handles.get(id))) {
                    status = NOT_SUPPORTED;
                    break;
                }
                byte[] reply = rpc(bytes(q, q.getInt(88), q.getInt(92)));
                b.u16(49).u16(0).u32(0x0011c017).u64(id).u64(id).u32(112).u32(0).u32(112).u32(reply.length)
                        .u32(0).u32(0).raw(reply);
                break;
            }
            case 14: { // QUERY_DIRECTORY: everything on the first call, then no more files
                long id = q.getLong(80);
                Object h = c.handles.get(id);
                if ((q.get(67) & 0x11) != 0) c.listed.remove(id);
                if (!(h instanceof File) || !((File) h).isDirectory()) {
                    status = FILE_CLOSED;
                } else if (c.listed.containsKey(id)) {
                    status = NO_MORE_FILES;
                } else {
                    c.listed.put(id, true);
                    byte[] list = listing((File) h);
                    b.u16(9).u16(72).u32(list.length).raw(list);
                }
                break;
            }
            case 16: { // QUERY_INFO: FileAllInformation
                Object h = c.handles.get(q.getLong(96));
                if (!(h instanceof File) || q.get(66) != 1 || q.get(67) != 18) {
                    status = NOT_SUPPORTED;
                    break;
                }
                File f = (File) h;
                byte[] name = f.getName().getBytes(StandardCharsets.UTF_16LE);
                long t = fileTime(f.lastModified());
                Out info = new Out().u64(t).u64(t).u64(t).u64(t).u32(attributes(f)).u32(0) // basic
                        .u64(size(f)).u64(size(f)).u32(1).u8(0).u8(f.isDirectory() ? 1 : 0).u16(0) // standard
                        .u64(0).u32(0).u32(0x001f01ff).u64(0).u32(0).u32(0).u32(name.length).raw(name);
                b.u16(9).u16(72).u32(info.size()).raw(info.toByteArray());
                break;
            }
            default:
                status = NOT_SUPPORTED;
        }
        if (status != OK && status != MORE_PROCESSING) b = new Out().u16(9).u8(0).u8(0).u32(0).u8(0); // error body
        int credits = Math.max(1, q.getShort(18) & 0xffff);
        Out h = new Out().raw(new byte[]{(byte) 0xfe, 'S', 'M', 'B'}).u16(64).u16(0).u32(status).u16(command).u16(credits)
                .u32(1).u32(0).u64(q.getLong(24)).u32(0).u32(treeId).u64(sessionId).raw(new byte[16]);
        h.raw(b.toByteArray());
        return h.toByteArray();
    }

    private byte[] listing(File dir) {
        Out out = new Out();
        File[] files = dir.listFiles();
        Arrays.sort(files);
        for (int i = 0; i < files.length + 2; i++) { // ".", ".." and the folder's entries
            File f = i < 2 ? dir : files[i - 2];
            String name = i == 0 ? "." : i == 1 ? ".." : f.getName();
            byte[] n = name.getBytes(StandardCharsets.UTF_16LE);
            int len = 104 + n.length;
            int next = i == files.length + 1 ? 0 : (len + 7) & ~7;
            long t = fileTime(f.lastModified());
            out.u32(next).u32(0).u64(t).u64(t).u64(t).u64(t).u64(size(f)).u64(size(f)).u32(attributes(f))
                    .u32(n.length).u32(0).u8(0).u8(0).raw(new byte[24]).u16(0).u64(i).raw(n);
            if (next != 0) out.raw(new byte[next - len]);
        }
        return out.toByteArray();
    }

    // DCE/RPC over the srvsvc pipe: BIND gets a BIND_ACK; a REQUEST for NetrShareEnum (opnum 15) gets the
    // level-1 share list, any other opnum a FAULT.
    private byte[] rpc(byte[] pdu) {
        ByteBuffer p = ByteBuffer.wrap(pdu).order(ByteOrder.LITTLE_ENDIAN);
        int callId = p.getInt(12);
        Out body = new Out();
        int type;
        if (pdu[2] == 11) {
            type = 12;
            body.u16(4280).u16(4280).u32(0x53f0).u16(13).raw("\\PIPE\\srvsvc\0".getBytes(StandardCharsets.US_ASCII))
                    .u8(0).u8(1).u8(0).u16(0).u16(0).u16(0).raw(Arrays.copyOfRange(pdu, 52, 72));
        } else if (pdu[2] == 0 && p.getShort(22) == 15) {
            type = 2;
            byte[] stub = shareEnum();
            body.u32(stub.length).u16(0).u8(0).u8(0).raw(stub);
        } else {
            type = 3;
            body.u32(0).u16(0).u8(0).u8(0).u32(0x1c010002).u32(0);
        }
        byte[] rest = body.toByteArray();
        return new Out().u8(5).u8(0).u8(type).u8(3).u32(0x10).u16(16 + rest.length).u16(0).u32(callId).raw(rest).toByteArray();
    }

    /** NetrShareEnum's answer in NDR: SHARE_ENUM_STRUCT level 1 with the share and IPC$, total, no resume handle, 0. */
    private byte[] shareEnum() {
        String[][] shares = {{share, "0", ""}, {"IPC$", String.valueOf(0x80000003L), "IPC Service"}};
        Out o = new Out().u32(1).u32(1).u32(0x20000).u32(shares.length).u32(0x20004).u32(shares.length);
        int ref = 0x20008;
        for (String[] s : shares) o.u32(ref++).u32((int) Long.parseLong(s[1])).u32(ref++);
        for (String[] s : shares) {
            for (int k = 0; k < 3; k += 2) {
                byte[] chars = (s[k] + "\0").getBytes(StandardCharsets.UTF_16LE);
                o.u32(chars.length / 2).u32(0).u32(chars.length / 2).raw(chars);
                if (o.size() % 4 != 0) o.u16(0);
            }
        }
        return o.u32(shares.length).u32(0).u32(0).toByteArray();
    }

    private static byte[] challengeMessage(byte[] challenge) {
        byte[] target = "STANDIN".getBytes(StandardCharsets.UTF_16LE);
        byte[] dns = "localhost".getBytes(StandardCharsets.UTF_16LE);
        Out info = new Out().u16(2).u16(target.length).raw(target).u16(1).u16(target.length).raw(target)
                .u16(3).u16(dns.length).raw(dns).u16(0).u16(0);
        int flags = 0x1 | 0x200 | 0x80000 | 0x800000 | 0x2000000 | 0x20000000; // unicode, NTLM, ESS, target info, version, 128
        return new Out().raw("NTLMSSP\0".getBytes(StandardCharsets.US_ASCII)).u32(2)
                .u16(target.length).u16(target.length).u32(56).u32(flags).raw(challenge).u64(0)
                .u16(info.size()).u16(info.size()).u32(56 + target.length)
                .u8(10).u8(0).u16(19041).raw(new byte[3]).u8(15).raw(target).raw(info.toByteArray()).toByteArray();
    }

    /** NTProofStr = HMAC-MD5(NTOWFv2, serverChallenge + blob), NTOWFv2 = HMAC-MD5(MD4(password), USER + domain). */
    private boolean checkNtlmV2(byte[] challenge, String name, String domain, byte[] nt) {
        if (nt.length < 32) return false;
        MD4Digest md4 = new MD4Digest();
        byte[] pw = password.getBytes(StandardCharsets.UTF_16LE);
        byte[] hash = new byte[16];
        md4.update(pw, 0, pw.length);
        md4.doFinal(hash, 0);
        byte[] key = hmacMd5(hash, (name.toUpperCase() + domain).getBytes(StandardCharsets.UTF_16LE));
        byte[] blob = Arrays.copyOfRange(nt, 16, nt.length);
        byte[] proof = hmacMd5(key, new Out().raw(challenge).raw(blob).toByteArray());
        return Arrays.equals(proof, Arrays.copyOf(nt, 16));
    }

    private static byte[] hmacMd5(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** SPNEGO NegTokenTarg: accept-incomplete, NTLMSSP, the challenge as responseToken (DER). */
    private static byte[] negTokenTarg(byte[] token) {
        byte[] result = {(byte) 0xa0, 3, 0x0a, 1, 1};
        byte[] mech = {(byte) 0xa1, 12, 6, 10, 0x2b, 6, 1, 4, 1, (byte) 0x82, 0x37, 2, 2, 10};
        byte[] resp = der(0xa2, der(0x04, token));
        byte[] seq = der(0x30, new Out().raw(result).raw(mech).raw(resp).toByteArray());
        return der(0xa1, seq);
    }

    private static byte[] der(int tag, byte[] content) {
        Out o = new Out().u8(tag);
        int n = content.length;
        if (n < 128) o.u8(n);
        else if (n < 256) o.u8(0x81).u8(n);
        else o.u8(0x82).u8(n >> 8).u8(n);
        return o.raw(content).toByteArray();
    }

    /** An NTLM message field (length at +0, offset at +4, from the message start). */
    private static byte[] field(ByteBuffer ntlm, int at) {
        byte[] out = new byte[ntlm.getShort(at) & 0xffff];
        int offset = ntlm.getInt(at + 4);
        for (int i = 0; i < out.length; i++) out[i] = ntlm.get(offset + i);
        return out;
    }

    private static byte[] bytes(ByteBuffer q, int offset, int length) {
        return Arrays.copyOfRange(q.array(), offset, offset + length);
    }

    private static int indexOf(byte[] data, byte[] what) {
        outer:
        for (int i = 0; i + what.length <= data.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static long size(File f) {
        return f == null || f.isDirectory() ? 0 : f.length();
    }

    private static int attributes(File f) {
        return f != null && f.isDirectory() ? 0x10 : 0x20;
    }

    private static long fileTime(long millis) {
        return (millis + 11644473600000L) * 10000;
    }

    /** Little-endian writer. */
    static class Out extends ByteArrayOutputStream {
        Out u8(int v) { write(v); return this; }
        Out u16(int v) { return u8(v).u8(v >> 8); }
        Out u32(int v) { return u16(v).u16(v >> 16); }
        Out u64(long v) { return u32((int) v).u32((int) (v >>> 32)); }
        Out raw(byte[] b) { write(b, 0, b.length); return this; }
    }
}
