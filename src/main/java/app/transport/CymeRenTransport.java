/*
 * Wraps an inner Thrift transport with a one-time, HTTP/1.0-style handshake and then passes
 * payload bytes through it. On open, a client builds and writes a "POST /cymeren HTTP/1.0" header
 * block and later parses the server's status line and headers on its first read. A server reads
 * that block, parses and validates the headers, authenticates the caller, looks the service up in
 * the registry, and answers with a status line and any queued headers before its first payload
 * write. The flags responsePending, firstReadPending and opened make each handshake step run once.
 * Writes after the handshake are gathered in a 1470-byte buffer guarded by writeLock, and an
 * optional associated transport, found by session id, is opened and closed along with this one.
 */
package app.transport;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import app.connect.DeviceUpdater;
import app.connect.ServiceConnector;
import app.connect.StringUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import net.renvanix.ServiceConnectionException;
import app.export.Device;
import app.export.Endpoint;
import app.export.Publisher;
import app.export.RegistryQuery;
import app.export.RegistryService;
import org.apache.thrift.TException;
import app.whisper.PlatformManager;

/**
 * Both roles share this class: isClient decides whether open writes a request or reads one, and
 * the inner transport inherited from TransportWrapper carries every byte.
 */
public class CymeRenTransport extends TransportWrapper {
    /**
     * Codes carried in the response status line; 505 to 507 have this protocol's own meanings
     * (caller device unknown, direct app connection failed), and toServiceException turns each
     * code a client gets back into a connection exception.
     */
    public static final int STATUS_OK = 200;
    public static final int STATUS_BAD_REQUEST = 400;
    public static final int STATUS_UNAUTHORIZED = 401;

    public static final int STATUS_NOT_FOUND = 404;
    public static final int STATUS_URI_TOO_LONG = 414;
    public static final int STATUS_SERVER_ERROR = 500;
    public static final int STATUS_NOT_IMPLEMENTED = 501;
    public static final int STATUS_UNAVAILABLE = 503;
    public static final int STATUS_GATEWAY_TIMEOUT = 504;
    public static final int STATUS_NO_CALLER_DEVICE = 505;
    public static final int STATUS_APP_CONN_FAILED = 506;
    public static final int STATUS_APP_CONN_FAILED_ALT = 507;

    public static final int LINE_FEED = (byte) '\n';
    /**
     * Capacity of writeBuffer; write sends any single chunk larger than this straight to the inner
     * transport instead of buffering it.
     */
    public static final int BUFFER_SIZE = 1470;

    public static final String TAG = "TCymeRenTransport";

    /**
     * Service version given to the placeholder Publisher that the constructor creates when no
     * service is passed.
     */
    public static final short UNSET_SHORT = -1;

    /**
     * Followed directly by HTTP_VERSION this gives the request line "POST /cymeren HTTP/1.0"; the
     * server locates the request by searching for this prefix, trailing space included.
     */
    public static final String REQUEST_PREFIX = "POST /cymeren ";
    public static final String HTTP_PREFIX = "HTTP/";
    public static final String HTTP_VERSION_NUMBER = "1.0";
    /**
     * Evaluates to "HTTP/1.0"; flushResponse writes the same text from its two parts.
     */
    public static final String HTTP_VERSION = HTTP_PREFIX + HTTP_VERSION_NUMBER;

    /**
     * Request header names: buildRequestHeaders writes each as "name:value" and
     * readConnectionRequest reads them back from the parsed map under the same constant.
     */
    public static final String HEADER_SVC_UUID = "x-amzn-svc-uuid";
    public static final String HEADER_SVC_VERSION = "x-amzn-svc-version";
    public static final String HEADER_DEV_UUID = "x-amzn-dev-uuid";
    public static final String HEADER_DEV_NAME = "x-amzn-dev-name";
    public static final String HEADER_DEV_TYPE = "x-amzn-dev-type";
    public static final String HEADER_DEV_VERSION = "x-amzn-dev-version";
    public static final String HEADER_CLI_APP_ID = "x-amzn-cli-app-id";
    public static final String HEADER_PROTOCOL = "x-amzn-protocol";
    public static final String HEADER_AVAIL_PROTS = "x-amzn-avail-prots";
    /**
     * Sent by the client with its session id; the server answers with HEADER_ASSOC_TRANS_PORT when
     * it has a port for that id.
     */
    public static final String HEADER_ASSOC_TRANS_ID = "x-amzn-assoc-trans-id";
    public static final String HEADER_ASSOC_TRANS_PORT = "x-amzn-assoc-trans-port";
    public static final String HEADER_LOC_PUB_KEY = "x-amzn-loc-pub-key";
    public static final String HEADER_REM_PUB_KEY = "x-amzn-rem-pub-key";
    /**
     * When present, a server on a TSocket uses the number as its socket read timeout in
     * milliseconds.
     */
    public static final String HEADER_SER_READ_TIMEOUT = "x-amzn-ser-read-timeout";

    //config service info headers
    public static final String HEADER_CONNECTION_VERSION = "x-amzn-connection-version";
    /**
     * The server drops these four values together when HEADER_CONNECTION_VERSION cannot be parsed
     * as a number.
     */
    public static final String HEADER_SVC_HASH = "x-amzn-svc-hash";
    public static final String HEADER_CONNECTION_METADATA = "x-amzn-connection-metadata";
    public static final String HEADER_ACCOUNT_HINT = "x-amzn-account-hint";
    public static final String HEADER_AMZN_DEV_TYPE = "x-amzn-amzn-dev-type";

    /**
     * Request flag asking for a direct application connection; the server's answer travels back in
     * HEADER_APP_CONN_INFO.
     */
    public static final String HEADER_APP_CONN = "x-amzn-app-conn";
    public static final String HEADER_APP_CONN_INFO = "x-amzn-app-conn-info";
    public static final String UNKNOWN_PROTOCOL = "UNKNOWN-PROTOCOL";

    // connection id headers
    public static final int RANDOM_ID_BOUND = 8192;
    /**
     * Exclusive upper bound for the random connection id, so ids run from "0" to "8191".
     */
    public static final String HEADER_CONNECTION_ID = "x-amzn-connection-id";
    public static final String HEADER_CHANNEL = "x-amzn-channel";

    /**
     * States of the parseHeaders scanner: 0 skips spaces before a key, 1 reads the key up to ':',
     * 2 skips spaces after ':', 3 reads the value up to '\r', 4 waits for the '\n' ending the
     * line.
     */
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    /**
     * Compared with String.indexOf results, which use -1 for "not found".
     */
    public static final int STATE_INVALID = -1;

    /**
     * One generator shared by all instances; it only picks connection ids.
     */
    public static Random RANDOM = new Random();

    /**
     * Payload protocol name; null or "bp" selects the binary protocol in createProtocolFor and is
     * not sent as a header.
     */
    public String protocolName;
    /**
     * Cached payload protocol, set by a server from the protocol header or built on demand by
     * getProtocol.
     */
    public TProtocol protocol;
    /**
     * This key pair is sent by a client, or adopted by a delegate server, only when both keys are
     * non-empty.
     */
    public String localPublicKey;
    public String remotePublicKey;
    /**
     * Request text, rebuilt from scratch by each buildRequestHeaders call and then written by
     * writeRequest.
     */
    public StringBuilder headerBuilder;
    public boolean isClient;
    /**
     * Server-side hook whose resolve result must equal STATUS_OK for a request to be accepted;
     * null accepts every request.
     */
    public ChannelSelector channelSelector;
    /**
     * On a client, the local platform instance name; on a server, the caller's HEADER_CLI_APP_ID
     * value.
     */
    public String appId;
    /**
     * Channel name sent by a client; a server takes it from the request only when delegate is set.
     */
    public String channel;
    /**
     * On a server, extra headers queued for the response by putHeader; on a client, replaced by
     * the parsed response headers in readFirstResponse.
     */
    public Map<String, String> headers;
    /**
     * Notified with the inner transport at the end of a successful doOpen.
     */
    public ConnectionListener listener;
    /**
     * True until flushResponse has sent the server's response; set back to true when the peer
     * turned out to be gone, so a later flush tries again.
     */
    public boolean responsePending;
    /**
     * True until the first incoming header block has been consumed, so that block is parsed once
     * per connection.
     */
    public boolean firstReadPending;
    public byte[] writeBuffer;
    /**
     * Guards writeBuffer and writeBufferLength between write and flushWriteBuffer.
     */
    public final Object writeLock = new Object();
    /**
     * When set, the constructor creates no auth token, the caller's channel and key pair are
     * adopted, and copyStateFrom may overwrite this transport's identity.
     */
    public boolean delegate;
    public int writeBufferLength;
    /**
     * Second transport linked to this connection through associatedTransportId; opened after the
     * handshake and closed in close.
     */
    public TTransport associatedTransport;
    public String associatedTransportId;
    /**
     * Random id chosen in the constructor; a server replaces it with the caller's
     * HEADER_CONNECTION_ID, which is null when that header is absent.
     */
    public String connectionId;
    public boolean appConnection;
    /**
     * Opaque value from SessionFactory; its display string goes into the request, and it is passed
     * back when authenticating.
     */
    public Object authToken;
    /**
     * Set on a client from HEADER_APP_CONN_INFO in the response when appConnection is set.
     */
    public String directAppConnInfo;
    public String label;
    // account hint that a device can use to associate the connection to the correct account.
    public String accountHint;
    // Separate field for amzn dev type in the connection.
    public String amznDevType;
    public String serviceHash;
    public String connectionMetadata;
    /**
     * Left at 0 by the constructors that take no config info; it is always sent as a header.
     */
    public int connectionVersion;
    /**
     * Result of the authentication in validateHeaders, 0 without a SessionFactory.
     */
    public int nonce;
    public Device assembledDevice;
    /**
     * -1 means no HEADER_SER_READ_TIMEOUT is sent.
     */
    public int readTimeout = -1;
    /**
     * -1 means unset; flushResponse turns an unset code into STATUS_OK.
     */
    public int responseCode;
    /**
     * Set once the handshake step of doOpen succeeds; isOpen needs both this flag and an open
     * inner transport.
     */
    public AtomicBoolean opened = new AtomicBoolean();
    public Publisher service;
    /**
     * The calling device: a client sends its own identity from it, a server fills it from the
     * request headers.
     */
    public Device device;
    /**
     * The client's target device, used for the auth token and in log messages.
     */
    public Device remoteDevice;


    /**
     * Client constructor: isClient is true and no selector, listener or delegate mode is used.
     */
    public CymeRenTransport(TTransport in, String sessionId, Publisher service, Device device,
            Device remoteDevice, String channel, String protocolName, String serviceHash, int connectionVersion,
            String connectionMetadata, String accountHint, String amznDevType) {
        this(in, sessionId, service, device, remoteDevice, true, null, null, channel, protocolName, false,
                serviceHash, connectionVersion, connectionMetadata, accountHint, amznDevType);
    }

    /**
     * Server-side constructor with no service or device; the placeholders built by the full
     * constructor are filled in later from the request.
     */
    public CymeRenTransport(TTransport in, ChannelSelector channelSelector, String channel, boolean delegate) {
        this(in, null, null, null, null, false, channelSelector, null, channel, null, delegate, null, 0, null, null,
                null);
    }

    /**
     * Leaves the session id and all config info unset, with connectionVersion 0.
     */
    public CymeRenTransport(TTransport in, Publisher service, Device device, boolean isClient,
            ChannelSelector channelSelector,
            ConnectionListener listener, String channel, String protocolName, boolean delegate) {
        this(in, null, service, device, null, isClient, channelSelector, listener, channel, protocolName, delegate,
                null, 0, null, null, null);
    }

    /**
     * Every other constructor delegates here.
     */
    public CymeRenTransport(TTransport in, String sessionId,
            Publisher service, Device device,
            Device remoteDevice,
            boolean isClient,
            ChannelSelector channelSelector,
            ConnectionListener listener,
            String channel,
            String protocolName,
            boolean delegate,
            String serviceHash,
            int connectionVersion,
            String connectionMetadata,
            String accountHint,
            String amznDevType) {

        super(in);
        this.associatedTransportId = sessionId;
        this.service = service;
        // The placeholder keeps service non-null so getServiceId, logging and the setServiceId
        // call in readConnectionRequest work before a real service is known.
        if (service == null) {
            this.service = new Publisher(null, null, 0, 0, 0, UNSET_SHORT);
        }
        this.protocolName = protocolName;
        protocol = null;

        this.device = device;
        if (this.device == null) {
            this.device = new Device();
        }
        // Only clients send an app id; a server learns it from the request.
        if (isClient) {
            appId = PlatformManager.getInstance().getInstanceName();
        }
        this.remoteDevice = remoteDevice;
        inner = in;
        this.isClient = isClient;
        this.channelSelector = channelSelector;
        this.listener = listener;
        this.channel = channel;
        // Both handshake flags start pending; each role clears the one it uses.
        firstReadPending = true;
        responsePending = true;
        headers = null;
        headerBuilder = null;
        opened.set(false);
        responseCode = -1;
        this.delegate = delegate;
        writeBuffer = new byte[BUFFER_SIZE];
        writeBufferLength = 0;

        // For example a draw of 4711 gives the id "4711".
        connectionId = Integer.toString(RANDOM.nextInt(RANDOM_ID_BOUND));
        this.serviceHash = serviceHash;
        this.connectionVersion = connectionVersion;
        this.connectionMetadata = connectionMetadata;
        this.accountHint = accountHint;
        this.amznDevType = amznDevType;
        this.nonce = 0;
        this.assembledDevice = null;
        // A token is only created for non-delegate transports; if creation fails the error is
        // logged, authToken stays null and the request is sent without the extra auth lines.
        if (!delegate && PlatformManager.getInstance().hasFeature(SessionFactory.class)) {
            SessionFactory provider = PlatformManager.getInstance()
                    .getRequiredComponent(SessionFactory.class);
            try {
                authToken = provider.createProtocol(remoteDevice, this.service, in);
            } catch (TTransportException e) {
                WhisperLog.logError(TAG, "Error getting authToken", e);
            }
        }
        WhisperLog.logDebug(TAG, "Created TCymeRenTransport.  Token?" +
                Boolean.toString(authToken != null));
    }

    /*
     * Whether an associated transport has been set up for this connection.
     */
    public boolean hasAssociatedTransport() {
        return associatedTransport != null;
    }

    /**
     * Rejects services that require encryption, since this port is unsecured.
     */
    public final void checkServiceSecurity(Publisher publish) throws TException {
        // Throws for any service type CymeRenUtil.isTypeXi accepts; a client checks this before
        // writing its request, a server once it finds the service in the registry.
        if (CymeRenUtil.isTypeXi(publish.getType())) {
            throw new TTransportException(
                    "Cannot allow service requiring encryption over unsecure port.  Service:" +
                            publish.getServiceId());
        }
    }

    /**
     * Forces a client to read the response first, so a non-200 answer arrives here as the mapped
     * exception instead of a return value; on a server it returns the code set while handling the
     * request.
     */
    public int getResponseCode() throws TTransportException {
        readFirstResponse();
        return responseCode;
    }

    /**
     * Maps an error status returned by the server to a connection exception.
     */
    public static ServiceConnectionException toServiceException(int code) {
        // Codes with no branch, STATUS_OK among them, give error code -1 and a generic message;
        // for example 503 becomes 1002, and 506 and 507 both become 1013.
        int errorCode = -1;
        String errorString = "Unknown error returned from server";
        if (code == STATUS_UNAVAILABLE) {
            errorCode = 1002;
            errorString = "Server busy. Doesn't accept new connections";
        } else if (code == STATUS_NO_CALLER_DEVICE) {
            errorCode = 1008;
            errorString = "Caller device can't be found on remote device";
        } else if (code == STATUS_UNAUTHORIZED) {
            errorCode = 1005;
            errorString = "Remote device authentication error";
        } else if (code == STATUS_BAD_REQUEST) {
            errorCode = 650;
            errorString = "Sever unable to parse connection request" ;
        } else if (code == STATUS_NOT_FOUND) {
            errorCode = 1003;
            errorString = "Remote service can't be found or started.";
        } else if (code == STATUS_SERVER_ERROR) {
            errorCode = 1004;
            errorString = "Remote service internal error";
        } else if (code == STATUS_NOT_IMPLEMENTED) {
            errorCode = 605;
            errorString = "Server unable to use specified connection protocols";
        } else if (code == STATUS_GATEWAY_TIMEOUT) {
            errorCode = 1001;
            errorString = "WP Core busy. Doesn't accept new connections";
        } else if (code == STATUS_APP_CONN_FAILED || code == STATUS_APP_CONN_FAILED_ALT) {
            errorCode = 1013;
            errorString = "Failed to get direct application connection";
        }

        return new ServiceConnectionException(errorCode, errorString);
    }

    public static boolean isAuthenticationTransport(TTransport in) {
        WhisperLog.logDebug(TAG, "isAuthenticationFeatureTransport - transport:" + in);
        // True only for an AuthService transport that reports itself available.
        return in instanceof AuthService && ((AuthService) in).isAvailable();
    }

    public String getServiceId() {
        return service.getServiceId();
    }

    public String getServiceHash() {
        return serviceHash;
    }

    public String getDeviceUuid() {
        return device.getUuid();
    }

    /**
     * Request is "POST /cymeren HTTP/1.0", CRLF-separated header lines, then an empty CRLF
     * line. Null values are left out by appendHeader.
     */
    public final void buildRequestHeaders() {
        // A new builder on every call, so calling again replaces the earlier request text.
        headerBuilder = new StringBuilder();
        headerBuilder.append(REQUEST_PREFIX);
        headerBuilder.append(HTTP_VERSION);
        headerBuilder.append("\r\n");
        appendHeader(headerBuilder, HEADER_DEV_UUID, device.getUuid());
        appendHeader(headerBuilder, HEADER_DEV_NAME, device.getName());
        // Type and version are always sent, as decimal text.
        appendHeader(headerBuilder, HEADER_DEV_TYPE, String.valueOf(device.getType()));
        appendHeader(headerBuilder, HEADER_DEV_VERSION, String.valueOf(device.getVersion()));
        // appId is null on transports not built as clients, and appendHeader then leaves the line
        // out.
        appendHeader(headerBuilder, HEADER_CLI_APP_ID, appId);

        appendHeader(headerBuilder, HEADER_SVC_UUID, service.getServiceId());
        appendHeader(headerBuilder, HEADER_SVC_VERSION, Short.toString(service.getServiceVersion()));

        // The default "bp" protocol is not announced.
        if (protocolName != null && !"bp".equals(protocolName)) {
            appendHeader(headerBuilder, HEADER_PROTOCOL, protocolName);
        }
        if (authToken != null && PlatformManager.getInstance().hasFeature(
                SessionFactory.class)) {
            SessionFactory provider = PlatformManager.getInstance()
                    .getRequiredComponent(SessionFactory.class);
            // Appended as-is, without appendHeader's null and CRLF checks.
            String displayString = provider.toDisplayString(authToken);
            WhisperLog.logDebug(TAG, "Extra Headers added");
            headerBuilder.append(displayString);
        }
        // send key information only if both keys are available
        if (!StringUtils.isEmpty(localPublicKey) && !StringUtils.isEmpty(remotePublicKey)) {
            appendHeader(headerBuilder, HEADER_LOC_PUB_KEY, localPublicKey);
            appendHeader(headerBuilder, HEADER_REM_PUB_KEY, remotePublicKey);
        }
        if (channel != null) {
            appendHeader(headerBuilder, HEADER_CHANNEL, channel);
        }
        if (associatedTransportId != null) {
            appendHeader(headerBuilder, HEADER_ASSOC_TRANS_ID, associatedTransportId);
        }
        // Connection id and version are always sent, the version even when it is 0.
        appendHeader(headerBuilder, HEADER_CONNECTION_ID, connectionId);
        appendHeader(headerBuilder, HEADER_CONNECTION_VERSION,
                String.valueOf(connectionVersion));

        appendHeader(headerBuilder, HEADER_CONNECTION_METADATA, connectionMetadata);
        appendHeader(headerBuilder, HEADER_SVC_HASH, serviceHash);
        appendHeader(headerBuilder, HEADER_ACCOUNT_HINT, accountHint);
        appendHeader(headerBuilder, HEADER_AMZN_DEV_TYPE, amznDevType);
        // Only the true case is sent; no header means no app connection.
        if (appConnection) {
            appendHeader(headerBuilder, HEADER_APP_CONN, new Boolean(true).toString());
        }
        if (readTimeout != -1) {
            appendHeader(headerBuilder, HEADER_SER_READ_TIMEOUT, Integer.toString(readTimeout));
        }

        WhisperLog.logInfo(
                TAG,
                String.format(
                        "Initiating connection to Service: %s Connection Id: %s Channel: %s on Device: %s",
                        service.getServiceId(), connectionId, channel, ((remoteDevice == null) ? "null"
                                : remoteDevice.getUuid())));
        // Blank line ending the header block.
        headerBuilder.append("\r\n");
    }

    public boolean isAppConnection() {
        return appConnection;
    }

    @Override
    public boolean isOpen() {
        if (!opened.get()) {
            return false;
        }
        return inner.isOpen();
    }

    @Override
    public void open() throws TTransportException {
        doOpen(false);
    }

    public void doOpen(boolean wasFirstOpen) throws TTransportException {
        // The inner transport is opened before the opened check, so a repeated open can still
        // reopen it.
        if (!inner.isOpen()) {
            inner.open();
        }
        if (opened.get()) { // don't open twice
            return;
        }

        // A client writes its request here; a server blocks until the caller's request block has
        // been read.
        if (isClient) {
            try {
                writeRequest();
            } catch (UnsupportedEncodingException e) {
                throw new TTransportException(e);
            } catch (ServiceConnectionException ste) {
                // ServiceConnectionException is a TTransportException (readFirstResponse throws it
                // from a method declaring only that type), so it is caught ahead of the TException
                // clause to keep its error code.
                throw ste;
            } catch (TException me) {
                WhisperLog.logWarning(TAG, "Open Failure", me);
                throw new TTransportException(me);
            }
        } else {
            try {
                readConnectionRequest();
            } catch (ServiceConnectionException ste) {
                throw ste;
            } catch (TException me) {
                WhisperLog.logError(TAG, "Server open error", me);
                throw new TTransportException(me);
            }
        }
        // Set before readFirstResponse, which throws a not-open error while isOpen is false.
        opened.set(true);

        if (isClient) {
            // The client waits here for the server's status line; a non-200 code throws, and the
            // associated transport only exists once the response has named its port.
            readFirstResponse();
            // Now we should open the associated transport
            if (associatedTransport != null) {
                associatedTransport.open();
            }
        }

        // now must be open
        if (listener != null) {
            // Reached only after the handshake succeeded, in either role.
            listener.onOpen(inner);
        }
    }

    @Override
    public int readAll(byte[] buf, int offset, int len) throws TTransportException {
        // A client's first read consumes the response headers so they never reach the caller;
        // every later read goes straight to the inner transport.
        readFirstResponse();
        return inner.readAll(buf, offset, len);
    }

    @Override
    public int read(byte[] buf, int offset, int len) throws TTransportException {
        readFirstResponse();
        return inner.read(buf, offset, len);
    }

    public final void flushWriteBuffer() throws TTransportException {
        synchronized (writeLock) {
            if (writeBufferLength > 0) {

                inner.write(writeBuffer, 0, writeBufferLength);
                // A fresh array replaces the one just sent rather than reusing it.
                writeBuffer = new byte[BUFFER_SIZE];
                writeBufferLength = 0;
            }
        }
    }

    /**
     * Sends the pending server response before flushing buffered data, so that a response
     * is always written back, even for one-way messages. Errors on the final flush of the
     * inner transport are ignored.
     *
     * @see org.apache.thrift.transport.TTransport#flush()
     */
    @Override
    public void flush() throws TTransportException {
        // When flushResponse reports the peer gone, buffered data stays in writeBuffer and nothing
        // is flushed.
        if (flushResponse()) {
            flushWriteBuffer();
            if (inner.isOpen()) {
                try {
                    inner.flush();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Puts each "key:value\r\n" line found from startIndex into headers, reusing startIndex as the
     * start of the current key or value. For "a: b\r\nc:\r\n" it yields a="b" and c="", since
     * spaces after ':' are skipped and an empty value is stored when '\r' follows at once. A line
     * without ':', or a last line with no '\r', adds nothing, and a repeated key overwrites the
     * earlier value.
     */
    public void parseHeaders(Map<String, String> headers, int startIndex, String str) {
        int state = STATE_0;
        String keyName = null;
        char last = 0;
        for (int i = startIndex; i < str.length(); ++i) {
            char c = str.charAt(i);
            switch (state) {
                case STATE_0:
                    // Only spaces are skipped; any other character, '\r' included, starts a key.
                    if (c != ' ') {
                        state = STATE_1;
                        startIndex = i;
                    }
                    break;
                case STATE_1:
                    // The key keeps everything from its first non-space character up to the colon,
                    // trailing spaces included.
                    if (c == ':') {
                        state = STATE_2;
                        keyName = str.substring(startIndex, i);
                        startIndex = -1;
                    }
                    break;
                case STATE_2:
                    if (c == '\r') {
                        state = STATE_4;
                        headers.put(keyName, "");
                    } else if (c != ' ') {
                        state = STATE_3;
                        startIndex = i;
                    }
                    break;
                case STATE_3:
                    if (c == '\r') {
                        state = STATE_4;
                        // The value is taken as-is up to '\r', trailing spaces included.
                        headers.put(keyName, str.substring(startIndex, i));
                    }
                    break;
                case STATE_4:
                    // last holds the previous character, so only a '\r' directly followed by '\n'
                    // ends the line.
                    if (c == '\n' && last == '\r') {
                        state = STATE_0;
                        startIndex = -1;
                    }
                    break;
            }
            last = c;
        }
    }

    /**
     * Reads the whole request header block as one string through the connection header protocol
     * from CymeRenUtil; readResponseString does the same for the response block.
     */
    public String readRequestString() throws TException {
        TProtocol headerProtocol = CymeRenUtil.createConnectionHeaderProtocol(inner);
        return headerProtocol.readString();
    }

    public final String readResponseString() throws TException {
        TProtocol responseHeaderProtocol =
                CymeRenUtil.createResponseHeaderProtocol(inner);
        return responseHeaderProtocol.readString();
    }

    /**
     * Server side of the handshake: reads the request block and fills this transport's service,
     * device and connection fields from it; on each rejection it first sends a failure response
     * through flushResponse and then throws.
     */
    public void readConnectionRequest() throws TException {
        // Request headers stay in this local map; the headers field only holds response headers.
        HashMap<String, String> headers = new HashMap<String, String>(10);
        String fullHeader = null;
        try {
            fullHeader = readRequestString();
            // Marks the request block consumed, so readFirstResponse on this server does nothing
            // beyond its open check.
            firstReadPending = false;
        } catch (HttpProtocolException protocolException) {
            // Malformed framing gets a 400 response before the error is rethrown.
            responseCode = STATUS_BAD_REQUEST;
            flushResponse();
            throw new TTransportException(protocolException);
        } catch (TTransportException e) {
            // A transport error of type 5 becomes connection error 699; other transport errors are
            // wrapped.
            if (e.getType() == 5) {
                throw new ServiceConnectionException(
                        699,
                        "Remote side has terminated connection prematurely");
            }
            throw new TTransportException(e);
        } catch (TException me) {
            throw new TTransportException(me);
        }

        String serviceUuid = null;
        String deviceUuid = null;
        String locPublicKeyHeader = null;
        String remPublicKeyHeader = null;
        String deviceName = null;
        String deviceVersionStr = null;
        String deviceType = null;
        String channel = null;
        String protocolStr = null;
        String associatedTransportStr = null;
        String appConnAsString = null;
        int state;
        int startRequestIndex = fullHeader.indexOf(REQUEST_PREFIX);
        // When "POST /cymeren " is missing, no fields are set, and the required-field check
        // below answers 400.
        if (startRequestIndex != STATE_INVALID) {
            startRequestIndex += REQUEST_PREFIX.length();
            if (startRequestIndex != STATE_INVALID) {
                // End of the request line; header lines start two characters after it.
                int end = fullHeader.indexOf("\r\n", startRequestIndex);
                if (end == STATE_INVALID) {
                    throw new ServiceConnectionException(604,
                            "Invalid header format.");
                }
                parseHeaders(headers, end + 2, fullHeader);
                // The caller's id replaces the random one so both sides log the same id.
                connectionId = headers.get(HEADER_CONNECTION_ID);
                WhisperLog.logInfo(
                        TAG,
                        String.format(
                                "Incoming connection from Device: %s to Service: %s  Connection Id: %s Channel: %s",
                                headers.get(HEADER_DEV_UUID), headers.get(HEADER_SVC_UUID), connectionId,
                                headers.get(HEADER_CHANNEL)));

                try {
                    // Any validation or authentication failure is answered with 401, including a
                    // missing service or device UUID.
                    nonce = validateHeaders(headers);
                } catch (Exception e) {
                    WhisperLog.logWarning(TAG, "Exception validating headers:", e);
                    responseCode = STATUS_UNAUTHORIZED;
                    flushResponse();
                    throw e;
                }
                serviceUuid = headers.get(HEADER_SVC_UUID);
                deviceName = headers.get(HEADER_DEV_NAME);
                deviceUuid = headers.get(HEADER_DEV_UUID);
                deviceType = headers.get(HEADER_DEV_TYPE);
                deviceVersionStr = headers.get(HEADER_DEV_VERSION);
                appId = headers.get(HEADER_CLI_APP_ID);

                // This local channel shadows the field, which only changes here when delegate is
                // set.
                channel = headers.get(HEADER_CHANNEL);
                locPublicKeyHeader = headers.get(HEADER_LOC_PUB_KEY);
                remPublicKeyHeader = headers.get(HEADER_REM_PUB_KEY);
                protocolStr = headers.get(HEADER_PROTOCOL);
                associatedTransportStr = headers.get(HEADER_ASSOC_TRANS_ID);
                serviceHash = headers.get(HEADER_SVC_HASH);
                connectionMetadata = headers.get(HEADER_CONNECTION_METADATA);
                accountHint = headers.get(HEADER_ACCOUNT_HINT);
                amznDevType = headers.get(HEADER_AMZN_DEV_TYPE);
                appConnAsString = headers.get(HEADER_APP_CONN);

                String connectionVersionStr = headers.get(HEADER_CONNECTION_VERSION);
                String serverReadTimeoutStr = headers.get(HEADER_SER_READ_TIMEOUT);
                if (connectionVersionStr != null) {
                    try {
                        // On failure connectionVersion keeps its earlier value while the four
                        // config-info fields are cleared, so that info is not used.
                        connectionVersion = Integer.valueOf(connectionVersionStr);
                    } catch (NumberFormatException e) {
                        WhisperLog.logError(TAG, "Could not parse Connection Info Version. Info from" +
                                " this connection will not be used :" + e.getMessage());
                        serviceHash = null;
                        connectionMetadata = null;
                        accountHint = null;
                        amznDevType = null;
                    }
                }
                if (serverReadTimeoutStr != null) {
                    try {
                        int timeout = Integer.valueOf(serverReadTimeoutStr);
                        // For example "5000" on a server over a TSocket sets a 5000 ms socket
                        // timeout; -1, a client or a non-socket transport leaves the timeout
                        // alone, and a non-number is logged and skipped.
                        if (!isClient && timeout != -1 && inner instanceof TSocket) {
                            WhisperLog.logInfo(TAG,
                                    "Setting the read timeout on server: " + timeout);
                            ((TSocket) inner).setSocketTimeout(timeout);
                        } // if
                    } catch (NumberFormatException e) {
                        WhisperLog.logWarning(TAG,
                                "Ignoring invalid serverReadTimeoutStr=" + serverReadTimeoutStr);
                    }
                }
            }
        }

        // If all the required arguments are not present then we must return an
        // error
        if (serviceUuid == null || deviceName == null || deviceUuid == null || deviceType == null) {
            responseCode = STATUS_BAD_REQUEST;
            flushResponse();
            throw new ServiceConnectionException(650,
                    String.format(
                            "Bad request for Connection Id: %s", connectionId));
        } else {
            WhisperLog.logInfo(TAG, "Connection accepted for: sid: " + serviceUuid + " UUID: "
                    + deviceUuid + " APPID: " + appId + " Device Type: " + deviceType
                    + " Connection Id: " + connectionId + " Channel: " + channel);

            if (channelSelector != null) {
                // The selector's result is compared with STATUS_OK; any other value ends below
                // with a 400 response.
                state = channelSelector.resolve(serviceUuid, deviceUuid, deviceName, deviceType);
            } else {
                state = STATUS_OK;
            }

            if (state == STATUS_OK) {

                try {
                    // A failed registry lookup or a service refused by checkServiceSecurity is
                    // answered with 401.
                    verifyService(serviceUuid, deviceUuid);
                } catch (Exception e) {
                    responseCode = STATUS_UNAUTHORIZED;
                    flushResponse();
                    throw e;
                }

            }

            if (state == STATUS_OK) {

                // Set but not yet sent; the first flush or write sends it.
                responseCode = STATUS_OK;

                service.setServiceId(serviceUuid);
                device.setUuid(deviceUuid);
                device.setName(deviceName);
                // The device type header must be numeric; the version header is optional.
                device.setType(Integer.parseInt(deviceType));
                if (deviceVersionStr != null) {
                    device.setVersion(Integer.parseInt(deviceVersionStr));
                }
                this.associatedTransportId = associatedTransportStr;
                if (associatedTransportStr != null) {
                    // A session identifier was sent, so look up the associated transport
                    AssociatedTransportManager.AssociatedTransportInfo info = AssociatedTransportManager
                            .getInstance().getInfo(associatedTransportStr);
                    // Only the port is passed back, as a response header, so the client can open
                    // its side of the associated transport.
                    associatedTransport = info.transport;
                    WhisperLog.logInfo(TAG,
                            "Associated transport requested :" + associatedTransportStr +
                                    ". Associated transport :" +
                                    associatedTransport + ": string :" + info.port);
                    if (!StringUtils.isEmpty(info.port)) {
                        putHeader(HEADER_ASSOC_TRANS_PORT, info.port);
                    }
                }

                if (protocolStr != null) {
                    protocolName = protocolStr;
                    // An unknown protocol name yields null from createProtocol and a 501 response.
                    protocol = CymeRenUtil.createProtocol(protocolStr, this);
                    if (protocol == null) {
                        responseCode = STATUS_NOT_IMPLEMENTED;
                        flushResponse();
                        throw new ServiceConnectionException(605,
                                "Unsupported Protocol: " + protocolName);
                    }
                }

                // Only delegate transports adopt the caller's channel and key pair, and the keys
                // only as a complete pair.
                if (delegate) {
                    if (!StringUtils.isEmpty(channel)) {
                        this.channel = channel;
                    }

                    if (!StringUtils.isEmpty(locPublicKeyHeader)
                            && !StringUtils.isEmpty(remPublicKeyHeader)) {
                        localPublicKey = locPublicKeyHeader;
                        remotePublicKey = remPublicKeyHeader;
                    }

                }

                // See if the peer is requesting that an app connection be made
                if (appConnAsString != null) {
                    // Boolean.parseBoolean turns any value other than "true", ignoring case, into
                    // false.
                    setAppConnection(Boolean.parseBoolean(appConnAsString));
                }
            } else {
                responseCode = STATUS_BAD_REQUEST;
                flushResponse();
                throw new TTransportException(String.format(
                        "Request failed: %d for Connection Id: %s", state, connectionId));
            }

        }

    }


    /**
     * Add the app connection info to the response headers
     */
    public void setAppConnInfo(String appConnInfo) {
        // Stored among the response headers, so it reaches the client only if set before
        // flushResponse sends the response.
        putHeader(HEADER_APP_CONN_INFO, appConnInfo);
    }

    /**
     * Marks this connection as a direct application connection.
     */
    public void setAppConnection(boolean appConnection) {
        // On a client this must be set before buildRequestHeaders to send HEADER_APP_CONN, and it
        // also decides whether readFirstResponse keeps HEADER_APP_CONN_INFO.
        this.appConnection = appConnection;
    }

    public void setResponseCode(int reason) {
        this.responseCode = reason;
    }

    public void putHeader(String key, String value) {
        // The map is created on first use; on a client readFirstResponse later replaces it with
        // the parsed response headers.
        if (headers == null) {
            headers = new HashMap<String, String>(1);
        }
        headers.put(key, value);
    }

    public void setReadTimeout(int readTimeout) {
        // Only sent if set before buildRequestHeaders runs.
        this.readTimeout = readTimeout;
    }

    /** Turns TCP keep-alive on or off on the socket under this connection, when there is one. */
    public void setKeepAlive(boolean keepAlive) {
        // Needs a TSocket with an underlying socket, otherwise nothing happens; a socket error is
        // only logged.
        if (inner instanceof TSocket && ((TSocket) inner).getSocket() != null) {
            try {
                ((TSocket) inner).getSocket().setKeepAlive(keepAlive);
            } catch (java.net.SocketException e) {
                WhisperLog.logWarning(TAG, "Could not set keep-alive", e);
            }
        }
    }

    /**
     * Checks the required ids and the version format, then, when a SessionFactory exists,
     * authenticates the caller and returns the nonce from the result; without that feature it
     * returns 0.
     */
    public int validateHeaders(HashMap<String, String> headers) throws TException {
        String svcId = headers.get(HEADER_SVC_UUID);

        // Check for missing headers or wrong format
        if (svcId == null) {
            throw new ServiceConnectionException(602,
                    "Invalid ServiceID in header");
        }

        String devId = headers.get(HEADER_DEV_UUID);
        if (devId == null) {
            throw new ServiceConnectionException(603,
                    "Invalid Device UUID in header");
        }

        // An absent version passes; a value outside the short range, such as "70000", fails with
        // 601.
        if (headers.containsKey(HEADER_SVC_VERSION)) {
            try {
                Short.valueOf(headers.get(HEADER_SVC_VERSION));
            } catch (NumberFormatException nfe) {
                throw new ServiceConnectionException(601,
                        "Invalid version in header");
            }
        }

        String curChannel = headers.get(HEADER_CHANNEL);
        // Adopting the channel here means authenticate below sees the caller's channel.
        if (!StringUtils.isEmpty(curChannel) && delegate) {
            channel = curChannel;
        }
        WhisperLog.logDebug(TAG, "validateHeaders channel:" + channel + ";delegate:" + inner);
        if (PlatformManager.getInstance().hasFeature(
                SessionFactory.class)) {
            // A delegate that already holds a token skips authentication and keeps its current
            // nonce.
            if (authToken == null || !delegate) {
                int theNonce;
                SessionFactory provider = PlatformManager.getInstance()
                        .getRequiredComponent(SessionFactory.class);
                // A token carried in the request headers takes precedence over the one held here,
                // and replaces it once the check passes.
                Object extractedToken = provider.buildOptions(headers);
                AuthService.AuthResult authResult = provider.authenticate(inner,
                        extractedToken == null ? authToken : extractedToken, channel,
                        headers);

                // Throws on any non-success status, after sending a failure response for the known
                // ones.
                checkToken(authResult);
                if (extractedToken != null) {
                    authToken = extractedToken;
                }

                theNonce = authResult.nonce;
                return theNonce;
            }
            return nonce;
        }
        return 0;
    }

    /**
     * Client-side check run before the request is written; only the service's security type is
     * checked.
     */
    public void verifyRequest(Publisher accountable, Device device)
            throws TException {
        checkServiceSecurity(accountable);
    }

    /**
     * Succeeds only if the registry lists serviceUuid among the local device's services and
     * checkServiceSecurity accepts that service; otherwise it throws. The registry connection is
     * closed in every case.
     */
    public void verifyService(String serviceUuid, String deviceUuid)
            throws TException {
        ServiceConnector<RegistryService.Iface, RegistryService.Client> connector = CymeRenUtil
                .openRegistrar();
        try {
            RegistryService.Iface registry = connector.connectDefault();
            boolean found = false;
            for (Publisher service : registry.getServicesByDevice(
                    CymeRenUtil.getLocalDevice(false))) {
                // The first service with a matching id decides the result.
                if (serviceUuid.equals(service.getServiceId())) {
                    checkServiceSecurity(service);
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new TTransportException("Verification failed. Service not found:" +
                        serviceUuid);
            }
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
        }
    }


    /**
     * A named protocol other than "bp" comes from CymeRenUtil.createProtocol; null or "bp" gives
     * the binary protocol.
     */
    public final TProtocol createProtocolFor(TTransport transport) {
        if ((protocolName != null) && !"bp".equals(protocolName)) {
            return CymeRenUtil.createProtocol(protocolName, transport);
        } else {
            return CymeRenUtil.createBinaryProtocol(transport);
        }
    }

    public TProtocol getProtocol() {
        // Built over this wrapper rather than the inner transport, so payload reads and writes
        // still pass through the handshake checks and the write buffer.
        if (protocol == null) {
            protocol = createProtocolFor(this);
        }
        return protocol;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public TProtocol getAssociatedProtocol() {
        // A new protocol over the associated transport is made on every call; null when there is
        // none.
        if (associatedTransport == null) {
            return null;
        }
        return createProtocolFor(associatedTransport);
    }

    public TTransport getAssociatedTransport() {
        return associatedTransport;
    }

    public String getAccountHint() {
        return accountHint;
    }

    /**
     * Copies identity, connection and auth fields from another transport into a delegate one and
     * resets protocol so getProtocol rebuilds it on this transport; a non-delegate target only
     * logs an error.
     */
    public void copyStateFrom(CymeRenTransport source) {
        if (delegate) {
            service.setServiceId(source.service.getServiceId());
            device.setUuid(source.device.getUuid());
            device.setName(source.device.getName());
            device.setType(source.device.getType());
            device.setVersion(source.device.getVersion());
            appId = source.appId;
            channel = source.channel;
            nonce = source.nonce;
            protocolName = source.protocolName;
            this.protocol = null; // created on demand
            connectionId = source.connectionId;
            connectionVersion = source.connectionVersion;
            connectionMetadata = source.connectionMetadata;
            serviceHash = source.serviceHash;
            accountHint = source.accountHint;
            amznDevType = source.amznDevType;
            this.localPublicKey = source.localPublicKey;
            this.remotePublicKey = source.remotePublicKey;
            this.authToken = source.authToken;
            this.directAppConnInfo = source.directAppConnInfo;
            this.appConnection = source.appConnection;
            // When the inner transport supports authentication but no token was copied, a token is
            // opened for the local service with the same id; a failed lookup is logged and returns
            // with authToken still null.
            if (isAuthenticationTransport(inner) && authToken == null) {
                Publisher svc = null;
                try {
                    svc = CymeRenUtil.findSingleService(
                            new RegistryQuery(service.getServiceId(), CymeRenUtil.getLocalDevice(
                                    false)));
                } catch (Exception e) {
                    WhisperLog.logWarning(TAG, "quickDescriptionLookup failed.", e);
                }
                try {
                    if (svc == null) {
                        WhisperLog.logError(TAG, "Skipping authToken. Failed to create Description" +
                                " during writeConnectionHeaders for service " + service.getServiceId());
                        return;
                    }

                    if (PlatformManager.getInstance().hasFeature(
                            SessionFactory.class)) {
                        SessionFactory provider = PlatformManager.getInstance()
                                .getRequiredComponent(SessionFactory.class);
                        authToken = provider.openHandle(svc);
                    }
                    WhisperLog.logDebug(TAG, "Set up internal route auth token:" + (authToken != null));
                } catch (TTransportException e) {
                    WhisperLog.logWarning(TAG,
                            "cannot generate auth token for internal route", e);
                }
            }
        } else {
            WhisperLog.logError(TAG, "Attempting to change header values incorrectly.");
        }
    }

    public void copyAppConnInfoFrom(CymeRenTransport source) {
        // Only an app connection passes the source's info on, and it goes out with the response
        // headers.
        if (appConnection) {
            setAppConnInfo(source.getDirectAppConnInfo());
        }
    }

    public String getHeader(String key) {
        // On a client after the handshake this reads the response headers; on a server it reads
        // only headers queued for the response, not the request's.
        return headers == null ? null : headers.get(key);
    }

    public String getRemotePublicKey() {
        return remotePublicKey;
    }

    public String getLocalPublicKey() {
        return localPublicKey;
    }

    @Override
    public void close() {
        // Returns early unless both the handshake flag and the inner transport report open.
        if (!isOpen()) {
            return;
        }

        // The finally block closes the associated and inner transports even when flush fails with
        // an unchecked exception.
        try {

            try {
                // Flushing also sends a server's pending response, so a caller that wrote nothing
                // still gets its status line.
                flush();
            } catch (TTransportException e) {
                // if we got a transport exception then we shouldn't throw an
                // error
                // couldn't send response back
                WhisperLog.logError(TAG, "Exception when flushing", e);
            }


        } finally {
            // Also close the associated transport
            if (associatedTransport != null) {
                associatedTransport.close();
            }
            inner.close();
        }

        WhisperLog.logInfo(TAG, String.format(
                "Closing connection for Service: %s on Device %s isClient: %s Connection Id: %s Channel: %s",
                service.getServiceId(), ((remoteDevice == null) ? "null" : remoteDevice.getUuid()),
                isClient,
                connectionId, channel));
    }

    public String getDeviceName() {
        return device.getName();
    }

    public String getDirectAppConnInfo() {
        return directAppConnInfo;
    }

    /*
     * Get the device that the peer application is running on
     */
    public Device getAssembledDevice() {
        // Built once, on first call; throws IllegalStateException while the device UUID is null.
        if (assembledDevice == null) {
            buildAssembledDevice();
        }
        return assembledDevice;
    }

    public int getDeviceType() {
        return device.getType();
    }

    @Override
    public String getPeerAppId() {
        return peerAppIdOf(inner);
    }

    public String getConnectionId() {
        return connectionId;
    }

    /**
     * Appends a header line, skipping values that contain CRLF.
     */
    public void appendHeader(StringBuilder headerBuilder, String header, String value) {
        // Writes "name:value\r\n" with no space after the colon, for example "k:v\r\n"; a null
        // value adds nothing, and a value holding CRLF is logged and dropped so it cannot add
        // extra header lines.
        if (value == null) {
            return;
        }

        // Validate value does not contain CRLF
        int crCharLoc = value.indexOf("\r\n");
        if (crCharLoc != -1) {
            // attempted header injection
            WhisperLog.logError(TAG,
                    "Attempted inserting invalid header (contains CRLF)- "
                            + header + ":" + value);
            return;
        }

        headerBuilder.append(header);
        headerBuilder.append(":");
        headerBuilder.append(value);
        headerBuilder.append("\r\n");
    }

    public void appendNothing(StringBuilder headerBuilder) {
    }

    /**
     * Security is checked after the text is built but before any byte is sent, so a refused
     * service writes nothing; the block goes out as one string and is flushed at once.
     */
    public void writeRequest() throws UnsupportedEncodingException, TException {
        buildRequestHeaders();
        verifyRequest(service, remoteDevice);
        TProtocol proto = CymeRenUtil.createConnectionHeaderProtocol(inner);
        proto.writeString(headerBuilder.toString());
        inner.flush();
        WhisperLog.logDebug(TAG, "headers written");
    }

    /**
     * Turns an authentication result into a response code: invalid record, missing record, not
     * authorized and invalid nonce give 401, an unknown device gives 505. Other non-success
     * statuses send no response but still throw, and a null result throws after counting only the
     * null metric.
     */
    public void checkToken(AuthService.AuthResult result) throws TTransportException, DeviceException {
        if (result == null) {
            WhisperLog.logPerfEvent(null, "TOKEN_VALIDATION_RESULT_NULL",
                    WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
            WhisperLog.logWarning(TAG, "checkToken returned null result. Responding back with " +
                    "UNAUTHORIZED failure.");
            throw new DeviceException("checkToken returns null result");
        }

        boolean sendFailure = false;
        int statusCode = CymeRenTransport.STATUS_OK;
        if (!AuthService.AuthStatus.SUCCESS.equals(result.status)) {
            sendFailure = true;
            if (AuthService.AuthStatus.INVALID_AUTHORIZATION_RECORD.equals(result.status)) {
                WhisperLog.logWarning(TAG, "Request used invalid token. Responding back with " +
                        "UNAUTHORIZED failure.");
                statusCode = 	CymeRenTransport.STATUS_UNAUTHORIZED;
            } else if (AuthService.AuthStatus.NO_AUTHORIZATION_RECORD.equals(result.status)) {

                WhisperLog.logWarning(TAG,
                        "Request expected local device to have a record, it did not. " +
                                "Responding back with UNAUTHORIZED failure.");
                statusCode = CymeRenTransport.STATUS_UNAUTHORIZED;

            } else if (AuthService.AuthStatus.NOT_AUTHORIZED.equals(result.status)) {

                WhisperLog.logWarning(TAG, "Requesting device access level too low. Responding " +
                        "back with UNAUTHORIZED failure.");
                statusCode = CymeRenTransport.STATUS_UNAUTHORIZED;

            } else if (AuthService.AuthStatus.INVALID_NONCE.equals(result.status)) {

                WhisperLog.logWarning(TAG, "Requesting device has invalid nonce. Responding back " +
                        "with UNAUTHORIZED failure.");

                statusCode = CymeRenTransport.STATUS_UNAUTHORIZED;

            } else if (AuthService.AuthStatus.UNKNOWN_DEVICE.equals(result.status)) {
                WhisperLog.logWarning(TAG, "Requesting device is not known. Responding back with " +
                        "HTTP_NO_CALLER_DEVICE failure.");
                statusCode = CymeRenTransport.STATUS_NO_CALLER_DEVICE;
            } else {
                sendFailure = false;
            }

            // record status as metric
            WhisperLog.logPerfEvent(null, "TOKEN_VALIDATION_RESULT_"
                            + (result.status == null ? "null" : result.status.ordinal()),
                    WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);

            // The failure response is sent here, before the exception leaves.
            if (sendFailure) {
                responseCode = statusCode;
                flushResponse();
            }
            throw new DeviceException("Token invalid, error: " +
                    (result.status == null ? "null" : result.status.ordinal()));
        }

    }


    /**
     * Builds the peer's device from the request identity; for a peer without a service hash it
     * stops after UUID, account hint, name and version, so no routes, type or capability are set.
     */
    public final void buildAssembledDevice() {
        if (device.getUuid() == null) {
            throw new IllegalStateException("Cannot assemble device with a null UUID");
        }
        assembledDevice = new Device();
        assembledDevice.setUuid(device.getUuid());
        assembledDevice.setAccountHint(accountHint);
        assembledDevice.setName(device.getName());
        assembledDevice.setVersion(device.getVersion());

        // A connection from an older device carries no service or connection info
        // to assemble an endpoint from.
        if (StringUtils.isEmpty(serviceHash)) {
            WhisperLog.logDebug(TAG, "Connection from an older device." +
                    " Cannot assemble device from header");
            return;
        }

        // When the channel has an external handler, its endpoint is stored under the channel name;
        // a null endpoint still leaves an empty route map.
        DeviceManager handler = PlatformManager.getInstance().getExternalChannel(
                channel);
        if (handler != null) {
            Endpoint ep =
                    handler.createDevice(connectionMetadata, inner);
            Map<String, Endpoint> endpointMap = new HashMap<String, Endpoint>();
            if (ep != null) {
                endpointMap.put(channel, ep);
            }
            assembledDevice.setRoutes(endpointMap);
        }

        assembledDevice.setType(getDeviceType());
        DeviceUpdater.putCapability(assembledDevice, "dev.amazon.device.type", amznDevType);
    }


    /**
     * The server's response always goes out before the first payload byte; if the peer is gone the
     * data is dropped without an error. Writing while not open is only logged.
     */
    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        if (!isOpen()) {
            WhisperLog.logInfo(TAG, "Transport not open, and writing");
        }
        if (!flushResponse()) {
            return;
        }
        synchronized (writeLock) {
            // A chunk larger than the buffer is sent directly after flushing what is buffered,
            // which keeps byte order.
            if (len > BUFFER_SIZE) {
                flushWriteBuffer();
                inner.write(buf, off, len);
                return;
            }
            // For example with 1000 bytes buffered, a 600-byte write would reach 1600, above 1470,
            // so the 1000 bytes are sent first and the 600 start a new buffer.
            if (writeBufferLength + len > BUFFER_SIZE) {
                flushWriteBuffer();
            }
            System.arraycopy(buf, off, writeBuffer, writeBufferLength, len);
            writeBufferLength = writeBufferLength + len;
        }
    }

    /**
     * Sends the server's response once and reports whether data may follow; a client only clears
     * the flag. Synchronized on this, so concurrent writers produce a single response.
     */
    public synchronized boolean flushResponse() throws TTransportException {
        if (!responsePending) {
            return true;
        }
        responsePending = false;
        if (isClient) {
            // Clients do not send a response header.
            return true;
        }
        // A server that never set a code answers 200.
        if (responseCode == -1) {
            responseCode = STATUS_OK;
        }
        // For example code 401 with one queued header gives "HTTP/1.0 401 Fail\r\n", then
        // "k:v\r\n", then the empty line; only 200 is labelled "OK", and headers follow HashMap
        // order.
        StringBuilder builder = new StringBuilder(256);
        builder.append(HTTP_PREFIX);
        builder.append(HTTP_VERSION_NUMBER);
        builder.append(' ');
        builder.append(responseCode);
        builder.append(' ');
        builder.append(responseCode == STATUS_OK ? "OK" : "Fail");
        builder.append('\r');
        builder.append('\n');

        if (headers != null && headers.size() != 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.append(entry.getKey());
                builder.append(':');
                builder.append(entry.getValue());
                builder.append('\r');
                builder.append('\n');
            }
        }
        builder.append('\r');
        builder.append('\n');
        try {
            TProtocol headerProtocol = CymeRenUtil.createResponseHeaderProtocol(
                    inner);
            headerProtocol.writeString(builder.toString());
            inner.flush();
        } catch (TTransportException e) {
            if (e.getType() == 0 ||
                    e.getType() == 1) {
                /*
                 * The connection is already closed, so no response can be sent back to
                 * the client; the exception is suppressed and the response stays pending.
                 */
                WhisperLog.logDebug(TAG,
                        "Unable to write accept message back to client." +
                                " This is a normal condition if client sent a one-way" +
                                " communication and dropped the connection.");
                responsePending = true;
                return false;
            } else {
                // Other transport errors propagate with responsePending already false, so the
                // response is not tried again.
                throw e;
            }
        } catch (TException me) {
            throw new TTransportException(me);
        }
        return true;
    }

    /**
     * Runs the client's response parsing once; on a server it only checks that the transport is
     * open.
     */
    public final void readFirstResponse() throws TTransportException {
        if (!isOpen()) {
            // Type 1 is Thrift's not-open transport error.
            throw new TTransportException(1);
        }
        if (firstReadPending) {
            // Cleared before parsing, so after a failure later reads skip the response and read
            // the inner transport directly.
            firstReadPending = false;
            if (isClient) {
                // A new map replaces any headers queued with putHeader.
                headers = new HashMap<String, String>();

                responseCode = readResponse(headers);
                WhisperLog.logDebug(TAG, "First read of Client. Resp=" + responseCode + ", remote?" +
                            (inner instanceof TSocket));
                if (responseCode != STATUS_OK) {
                    throw toServiceException(responseCode);
                }
                // The associated transport is opened only when this client sent a session id and
                // the server answered with a port.
                if (associatedTransportId != null) {
                    String port = headers.get(HEADER_ASSOC_TRANS_PORT);
                    if (!StringUtils.isEmpty(port)) {
                        associatedTransport = AssociatedTransportManager
                                .getInstance().openAssociated(
                                        associatedTransportId, port);
                        WhisperLog.logInfo(TAG, "Response associated "
                                + "transport info :" + port
                                + ". Associated transport :"
                                + associatedTransport);
                    }
                }
                if (appConnection) {
                    String appConnInfo = headers.get(HEADER_APP_CONN_INFO);
                    if (!StringUtils.isEmpty(appConnInfo)) {
                        directAppConnInfo = appConnInfo;
                        WhisperLog.logInfo(TAG,
                                "Response got for the direct application connection: " +
                                        directAppConnInfo);
                    }
                }
            }
        }
    }

    /**
     * Reads the response block, returns its status code and fills headers from the lines after the
     * status line. For "HTTP/1.0 200 OK\r\nk:v\r\n\r\n" the space at index 8 starts the code, the
     * digits up to the next space give 200, and parsing after the first CRLF puts k="v".
     */
    public final int readResponse(Map<String, String> headers) throws TTransportException {
        String str = null;
        try {
            str = readResponseString();
        } catch (HttpProtocolException protocolException) {
            WhisperLog.logError(TAG,
                    "Failed reading response header in HTTP. First byte: " + (int) protocolException.code);
            throw new TTransportException(protocolException);
        } catch (ServiceConnectionException e) {
            throw e;
        } catch (TTransportException tte) {
            throw tte;
        } catch (TException me) {
            throw new TTransportException(me);
        }
        // Parse the input string. Fail if onexpected response received.
        int state = STATUS_BAD_REQUEST;
        // Text not starting with "HTTP/", or with no space after it, returns 400 and leaves
        // headers empty.
        if (str.startsWith(HTTP_PREFIX)) {
            int statusIndex = str.indexOf(' ', HTTP_PREFIX.length());
            if (statusIndex != -1) {
                // The code runs from just after that space to the next space, CR or LF; if none
                // follows, the result stays 400.
                int end = statusIndex + 1;
                while (end < str.length()) {
                    char c = str.charAt(end);
                    if (c == ' ' || c == '\r' || c == '\n') {
                        try {
                            int result = Integer.parseInt(
                                    str.substring(statusIndex + 1, end));
                            // A literal -1 is logged and the result stays 400.
                            if (result == -1) {
                                WhisperLog.logError(TAG,
                                        "Invalid response code in response header.");
                            } else {
                                state = result;
                            }
                        } catch (NumberFormatException e) {
                            WhisperLog.logError(TAG,
                                    "Failed to parse int!! :" +
                                            str.substring(statusIndex + 1, end));
                            // A non-numeric code returns 400 at once, without parsing the headers.
                            return STATUS_BAD_REQUEST;
                        }
                        break;
                    }
                    end++;
                }
                // Header lines start after the first CRLF following the code, so the reason text
                // is skipped; a status line with no CRLF is rejected with 604.
                int offset = str.indexOf("\r\n", statusIndex);
                if (offset == -1) {
                    throw new ServiceConnectionException(
                            604,
                            "Invalid header format.");
                }
                parseHeaders(headers, offset + 2, str);
            }
        }
        return state;
    }


}
