/*
 * Connects to a Thrift service, either on a remote device or locally, and keeps the resulting
 * client until closeConnection. The connect entry points funnel into connectInternal, which drives
 * connectWithRetry. That method repeats connectOnce, which asks TransportManager for a transport,
 * opens it and wraps it in a client from the factory. Failures become ServiceConnectionException
 * codes. A CymeRen transport's response code can trigger a retry after clearing tokens, switching
 * protocol or publishing a property, and failover errors exclude the failing channel before trying
 * again. The client, transport, channel and protocol fields are shared by these steps under the
 * instance lock, and perf events are emitted only while metricsEnabled is set.
 */
package app.connect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import app.exception.RetryableConnectionException;
import net.renvanix.ServiceConnectionException;
import app.export.DataSource2;
import app.export.Device;
import app.export.Publisher;
import app.transport.MemoryTransport;
import app.transport.SessionFactory;
import app.transport.TransportManager;
import app.transport.CymeRenTransport;
import app.whisper.PlatformManager;

public class ServiceConnector<N, T extends TServiceClient> {
    @Deprecated
    public DataSource2 deviceCallback;
    /**
     * Null means the target is local: initialize stores null for a local device, and the error
     * checks below treat null and a local device alike.
     */
    @GuardedBy("this") public Device device;
    @GuardedBy("this") public Publisher serviceDescription;
    @GuardedBy("this") public TServiceClientFactory<T> clientFactory; // required to compute Thrift client
    /**
     * While non-null, connectWithRetry returns it at once instead of connecting; closeConnection
     * resets it.
     */
    @GuardedBy("this") public N client; // placeholder to hold the computed Thrift client
    /**
     * Built from the CymeRen transport's associated protocol, and stays null when that transport
     * has none.
     */
    @GuardedBy("this")
    public N protocolClient; // only initialized for CymeRenTransport
    /**
     * Set by connectOnce before the transport is opened, so closeConnection and
     * handleConnectFailure can reach it even when opening fails.
     */
    @GuardedBy("this") public TTransport transport; // placeholder to hold the transport used by the Thrift client
    /**
     * Gates every perf event in this class; the DataSource2 constructor leaves it at its default
     * of false.
     */
    public boolean metricsEnabled;
    /**
     * Used only to build perf event names.
     */
    public String serviceName;
    /**
     * Private copy of the caller's list, or null when none or an empty one was given;
     * connectToChannels tries these channel ids in order.
     */
    public List<String> filteredChannels;
    /**
     * Channel id of the transport most recently chosen by createTransport. It names perf events
     * and is the entry added to the excluded set on failover; closeConnection does not clear it.
     */
    @GuardedBy("this") public String channel;
    /**
     * Protocol handed to TransportManager; connectWithRetry sets it from its argument, and a 501
     * response may replace it between attempts.
     */
    @GuardedBy("this") public String protocol;
    public WhisperLog.LogHandler.PerfHandle metrics;
    public static final String CONNECTION_TAG = "Connection";
    public static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";
    public static final String SOCKET_TIMEOUT_MESSAGE = "SocketTimeoutException";
    public static final int MAX_ATTEMPTS = 2;


    /**
     * Substrings searched for in an exception message by isDeviceUnreachable, in this order; the
     * first one found is the one logged and counted.
     */
    public static final String[] UNREACHABLE_ERROR_CODES = { "ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED" };

    /**
     * Builds a connector with metrics on and no channel filter.
     */
    public ServiceConnector(@Nonnull Device device,
                     @Nonnull Publisher serviceDescription,
                     @Nonnull TServiceClientFactory<T> clientFactory) {
        this(device, serviceDescription, clientFactory, (List)null);
        this.metricsEnabled = true;
    }

    public ServiceConnector(@Nonnull Device device,
                     @Nonnull Publisher serviceDescription,
                     @Nonnull TServiceClientFactory<T> clientFactory, boolean enableMetrics) {
        this(device, serviceDescription, clientFactory, (List)null);
        this.metricsEnabled = enableMetrics;
    }

    /**
     * The null checks run at runtime because the javax.annotation markers are not enforced;
     * initialize then sets up the fields.
     */
    public ServiceConnector(@Nonnull Device device,
                            @Nonnull Publisher serviceDescription,
                            @Nonnull TServiceClientFactory<T> clientFactory,
                            List<String> filteredChannels) {
        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        } else if (serviceDescription == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            this.initialize(device, serviceDescription, clientFactory, filteredChannels);
            this.metricsEnabled = true;
        }
    }

    /**
     * Same as the four-argument constructor, with metrics switched by enableMetrics.
     */
    public ServiceConnector(@Nonnull Device device,
                     @Nonnull Publisher serviceDescription,
                     @Nonnull TServiceClientFactory<T> clientFactory,
                     List<String> filteredChannels,
                     boolean enableMetrics) {
        this(device, serviceDescription, clientFactory, filteredChannels);
        this.metricsEnabled = enableMetrics;
    }

    /**
     * No device is given, so the connector targets the local side.
     */
    public ServiceConnector(@Nonnull Publisher description,
                     @Nonnull TServiceClientFactory<T> clientFactory) {
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            this.initialize((Device)null, description, clientFactory, (List)null);
            this.metricsEnabled = true;
        }
    }

    /**
     * Takes the device and description from the callback; metricsEnabled is not set here.
     */
    public ServiceConnector(@Nonnull DataSource2 deviceCallback,
                     @Nonnull TServiceClientFactory<T> clientFactory) {
        if (deviceCallback == null) {
            throw new IllegalArgumentException("Input DeviceCallback is null");
        } else if (deviceCallback.getDescription() == null) {
            throw new IllegalArgumentException("Input DeviceCallback has null description");
        } else if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            this.initialize(deviceCallback.getDevice(), deviceCallback.getDescription(), clientFactory, (List)null);
        }
    }

    /**
     * Clears client and transport, then sets the target, filter and service name; the factory and
     * description must be non-null.
     */
    public final void initialize(@Nullable Device device,
                     @Nonnull Publisher description,
                     @Nonnull TServiceClientFactory<T> clientFactory,
                     List<String> filteredChannels) {
        this.client = null;
        this.transport = null;
        this.clientFactory = clientFactory;
        // A local device is stored as null, the same state the description-only constructor
        // produces.
        if (device != null && !CymeRenUtil.isLocalDevice(device)) {
            this.device = device;
        } else {
            this.device = null;
        }

        this.serviceDescription = description;
        // Copying keeps later changes to the caller's list from affecting channel selection.
        if (filteredChannels != null && !filteredChannels.isEmpty()) {
            this.filteredChannels = new ArrayList(filteredChannels);
        } else {
            this.filteredChannels = null;
        }

        // For a callback service the name comes from this platform instance rather than from the
        // service id.
        if (CymeRenUtil.isCallbackService(description)) {
            this.serviceName = PlatformManager.getInstance().getInstanceName();
        } else {
            this.serviceName = description.getServiceId();
        }

        this.metrics = WhisperLog.getPerfHandle();
    }

    public TransportManager getConnectionFactory() {
        return TransportManager.getInstance();
    }

    /**
     * Asks TransportManager for a transport using the params' device, description, protocol field
     * and options, plus the given Thrift protocol, index and excluded channels. It records the
     * chosen channel before returning. In connectOnce the params' protocol field holds the
     * requested target id. The returned transport may be null, which connectOnce turns into error
     * code 1.
     */
    public final TTransport createTransport(ConnectParams params, String tProtocol, int targetIndex, Set<String> excluded) throws TTransportException {
        TransportManager.TransportResult result = this.getConnectionFactory().getTransport(params.getDevice(), params.getServiceDescription(), params.getProtocol(), tProtocol, targetIndex, params.getOptions(), excluded);
        // Recorded before the transport is checked, so failure metrics and failover still name
        // this channel.
        this.channel = result.channelId;
        return result.transport;
    }

    /**
     * Throws IllegalArgumentException when no transport is held or it is of another type, since
     * instanceof is false for null.
     */
    public synchronized CymeRenTransport getCymeRenTransport() {
        TTransport current = this.transport;
        if (!(current instanceof CymeRenTransport)) {
            throw new IllegalArgumentException("Invalid tranport class in getCymeRenTransport");
        }
        return (CymeRenTransport) current;
    }

    /**
     * True only for a callback service aimed at the local side whose TTransportException message
     * contains the refusal text; translateException then picks code 1006 instead of 1011.
     */
    public boolean isConnectionRefused(Exception e) {
        if (e instanceof TTransportException) {
            String message = e.getMessage();
            Device targetDevice = this.device;
            if (CymeRenUtil.isCallbackService(this.serviceDescription) && (targetDevice == null || CymeRenUtil.isLocalDevice(targetDevice)) && message != null && message.contains("Connection refused")) {
                return true;
            }

        }

        return false;
    }

    /**
     * Recognizes code 1, which connectOnce raises when no transport was found, and logs the
     * device's routes; translateException rethrows it as a new code-1 exception.
     */
    public final boolean isNoRoute(Exception ex) throws ServiceConnectionException {
        if (ex instanceof ServiceConnectionException) {
            ServiceConnectionException serviceConnEx = (ServiceConnectionException) ex;
            if (serviceConnEx.getType() == 1) {
                WhisperLog.logWarning(CONNECTION_TAG, "No route to service :" + this.serviceDescription + ": on device :" + CymeRenUtil.describeDeviceWithRoutes(this.device));
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Matches the message against UNREACHABLE_ERROR_CODES; a null message gives false. For
     * example, a message containing ECONNREFUSED for service svc on channel ch counts the event
     * CLIENT_WPTE_ERROR_CODE_ECONNREFUSED_svc_ch before returning true, and translateException
     * then throws code 2.
     */
    public final boolean isDeviceUnreachable(final Exception ex)  throws ServiceConnectionException {
        final String rootErrorMsg = ex.getMessage();
        if (rootErrorMsg != null) {
            for (final String code : UNREACHABLE_ERROR_CODES) {
                if (rootErrorMsg.contains(code)) {
                    WhisperLog.logWarning(CONNECTION_TAG, "Could not reach service." + this.serviceDescription +
                                                             "On device :" + CymeRenUtil.describeDeviceWithRoutes(this.device) +
                                                             ". Error code :" + code);

                    WhisperLog.logDebug(CONNECTION_TAG, "Message :" + rootErrorMsg);
                    if (this.metricsEnabled) {
                        WhisperLog.logPerfEvent(this.metrics,
                                String.format("%s%s_%s_%s", "CLIENT_WPTE_ERROR_CODE_", code, this.serviceName, this.channel),
                                WhisperLog.LogHandler.PerfEventType.COUNTER, (double)1.0F);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for any TTransportException when the target is local; translateException checks this
     * only after the message-based checks.
     */
    public boolean isUnreachableTransportError(Exception e) {
        Device targetDevice = this.device;
        return (targetDevice == null || CymeRenUtil.isLocalDevice(targetDevice)) && e instanceof TTransportException;
    }

    // only a CymeRenTransport is inspected for a response error code
    public void handleConnectFailure(TTransport transport, String tProtocol, Exception ex) throws RetryableConnectionException, TTransportException {
        // A transport that is not a CymeRen transport, null included, makes this return without
        // throwing, so connectOnce goes on to its generic error. Otherwise this method always
        // throws: the wrapped original when no response code could be read, or else the code's
        // exception, marked retryable when handleResponseError says so.
        if (transport instanceof CymeRenTransport) {
            CymeRenTransport trans = (CymeRenTransport)transport;
            int errorCode = this.getResponseErrorCode(trans);
            // wrapAndThrow always throws, so the code below runs only with a real response code.
            if (errorCode == -1) {
                this.wrapAndThrow(ex);
            }

            ServiceConnectionException sce = CymeRenTransport.toServiceException(errorCode);
            boolean performRetry = this.handleResponseError(trans, tProtocol, errorCode);
            WhisperLog.logDebug(CONNECTION_TAG, "Error code obtained from response=" + errorCode + ", performRetry=" + performRetry);
            if (performRetry) {
                throw new RetryableConnectionException("Connection retry is possible", sce);
            } else {
                throw sce;
            }
        }
    }

    /**
     * Returns -1 when the transport cannot give a response code, logging both the read failure and
     * the missing code.
     */
    public int getResponseErrorCode(CymeRenTransport trans) {
        int errorCode = -1;

        try {
            errorCode = trans.getResponseCode();
            WhisperLog.logDebug(CONNECTION_TAG, "Error code obtained from response :" + errorCode);
        } catch (TTransportException ex) {
            WhisperLog.logWarning(CONNECTION_TAG, "ErrorType: " + ex.getType() + " " + ex);
        }

        if (errorCode == -1) {
            WhisperLog.logError(CONNECTION_TAG, "Could not get response code for connection failure to :" + this.serviceDescription +
                                                ": on device :" + CymeRenUtil.describeDeviceWithRoutes(this.device));
        }
        return errorCode;
    }

    // returns true if the connection should be retried
    public synchronized boolean handleResponseError(CymeRenTransport trans, String tProtocol, int errorCode) throws TTransportException {
        // Starts by allowing a retry; each case clears the flag when no corrective step could be
        // taken. checkRetry then decides whether the retry really happens.
        boolean performRetry = true;

        switch(errorCode) {
            // Tokens exist only for a remote device, so a local target is not retried.
            case 401:
                WhisperLog.logInfo(CONNECTION_TAG, "Unable to authenticate with other device, clearing tokens and retrying (once).");
                if (this.device != null) {
                    this.clearAuthTokens(this.device);
                } else {
                    performRetry = false;
                }
                break;
            case 501:
                // The header lists the protocols the peer accepts, separated by commas.
                String supportProtocols = trans.getHeader("x-amzn-avail-prots");
                WhisperLog.logInfo(CONNECTION_TAG, "supported headers :" + supportProtocols);
                String newProtocol = this.selectProtocol(supportProtocols);
                if (!StringUtils.isEmpty(newProtocol)) {
                    WhisperLog.logInfo(CONNECTION_TAG, "Specified protocol " + tProtocol + " is not supported, " +
                                                       "attempting connection again with new protocol: " + newProtocol);
                    // connectWithRetry passes this field to the next connectOnce, so the retry
                    // uses the new protocol. Example: header "p1, p2" with current protocol p1
                    // selects p2 if it is supported.
                    this.protocol = newProtocol;
                } else {
                    performRetry = false;
                }
                break;
            case 505:
                // Retries only when the local device's property was published to the remote device
                // on the current channel.
                if (this.device != null) {
                    WhisperLog.logInfo(CONNECTION_TAG, "Service requires symmetric discovery but the local device is unknown on destination device");
                    if (!DeviceUtil.publishProperty(this.device, getChannel())) {
                        performRetry = false;
                    }
                } else {
                    performRetry = false;
                }
                WhisperLog.logDebug(CONNECTION_TAG, "Error code is not recognized, code=" + errorCode);
                break;
            // Any other code ends the attempt without a retry.
            default:
                WhisperLog.logDebug(CONNECTION_TAG, "Error code is not recognized, code=" + errorCode);
                performRetry = false;
                break;
        }

        return performRetry;
    }

    /**
     * Does nothing unless the platform has the SessionFactory feature; when it does, hands the
     * device's UUID to that component's validateName. The device must be non-null.
     */
    public void clearAuthTokens(final Device targetDevice) throws TTransportException {
        if (PlatformManager.getInstance().hasFeature(SessionFactory.class)) {
            SessionFactory manager = PlatformManager.getInstance().getRequiredComponent(SessionFactory.class);
            manager.validateName(targetDevice.getUuid());
        }
    }

    /**
     * Looks for the exception class name inside the message text. connectWithRetry uses it only to
     * count the failure under code 1007.
     */
    public boolean isSocketTimeout(Exception ex) {
        String rootMessage = ex.getMessage();
        return !StringUtils.isEmpty(rootMessage) && rootMessage.contains("SocketTimeoutException");
    }

    /**
     * True only for a remote target whose TTransportException has type 1 or 3, which in Thrift's
     * TTransportException are NOT_OPEN and TIMED_OUT; translateException maps this to 1012, a
     * failover error.
     */
    public boolean isRetriableTransportError(Exception e) {
        Device targetDevice = this.device;
        if (targetDevice != null && !CymeRenUtil.isLocalDevice(targetDevice) && e instanceof TTransportException) {
            return ((TTransportException)e).getType() == 1 || ((TTransportException)e).getType() == 3;
        } else {
            return false;
        }
    }

    // wrap Exception with Service Connection Exception, always throws
    public void wrapAndThrow(Exception e) throws ServiceConnectionException {
        // A ServiceConnectionException with a nonzero type is rethrown as is; one with type 0, and
        // every other exception, becomes code -1.
        if (e instanceof ServiceConnectionException && ((ServiceConnectionException)e).getType() != 0) {
            throw (ServiceConnectionException)e;
        } else {
            throw new ServiceConnectionException(-1, e); // We don't know the exact cause
        }
    }

    /**
     * The retryable flag comes from target_is_override. The count is the number of failed attempts
     * on the current channel: after the first failure it is 1 and a retry is allowed, after the
     * second it is 2 and the inner exception is thrown as code -1.
     */
    public final void checkRetry(boolean retryable, int iRetryCount, RetryableConnectionException rrce) throws ServiceConnectionException {
        WhisperLog.logDebug(CONNECTION_TAG, "Attempts per channel :" + iRetryCount + ": channel :" + this.channel + ": should Retry :" + retryable);
        if (!retryable || iRetryCount >= 2) {
            throw new ServiceConnectionException(-1, rrce.getInnerException());
        }
    }

    /**
     * The checks run in a fixed order, so the first match decides: a local TTransportException
     * whose message contains ETIMEDOUT gets code 2, not 1011.
     */
    public void translateException(Exception ex) throws ServiceConnectionException {
        // Maps known failure causes to a ServiceConnectionException; any other exception returns without throwing.
        if (isNoRoute(ex)) {
            throw new ServiceConnectionException(1, ex);
        }
        if (isDeviceUnreachable(ex)) {
            WhisperLog.logDebug(CONNECTION_TAG, "Return ERROR_DEVICE_UNREACHABLE");
            throw new ServiceConnectionException(2, ex);
        }
        if (isUnreachableTransportError(ex)) {
            if (isConnectionRefused(ex)) {
                throw new ServiceConnectionException(1006, ex);
            } else {
                throw new ServiceConnectionException(1011, ex);
            }
        }
        if (isRetriableTransportError(ex)) {
            throw new ServiceConnectionException(1012, ex);
        }
    }


    /**
     * Codes 2 and 1012 make connectWithRetry exclude the current channel and try another, if no
     * explicit target was given.
     */
    public boolean isFailoverError(ServiceConnectionException sce) {
        return sce.getType() == 2 ||
                sce.getType() == 1012;
    }

    public Device findDevice(String deviceId) {
        return CymeRenUtil.lookupDeviceByUuid(deviceId);
    }

    /**
     * Hands out a deep copy so callers cannot change the held device.
     */
    public synchronized Device getAlternateDevice() {
        return this.device.deepCopy();
    }

    public synchronized N getProtocolClient() {
        return this.protocolClient;
    }

    public synchronized N getClient() {
        return this.client;
    }

    public synchronized String getChannel() {
        return this.channel;
    }

    /**
     * Looks the device up again by UUID and returns the fresh record only if it has routes and,
     * when a service name is given, a route for that name; otherwise returns null.
     */
    public final Device findDeviceForService(Device device, String serviceName) {
        if (device != null) {
            Device targetDevice = this.findDevice(device.getUuid());
            if (targetDevice != null && targetDevice.getRoutesSize() != 0 && (StringUtils.isEmpty(serviceName) || targetDevice.getRoutes().containsKey(serviceName))) {
                return targetDevice;
            }
        }

        return null;
    }

    public boolean isValidProtocol(String protocol){
        boolean isvalid = false;
        if(CymeRenUtil.isSupportedProtocol(protocol)){
            isvalid = true;
        }
        return isvalid;
    }

    /**
     * Applied to the target id in connectWithRetry: a non-empty target disables channel failover.
     */
    public final boolean hasProtocol(String protocol) {
        return !StringUtils.isEmpty(protocol);
    }

    /**
     * Options are dropped for callback services. The protocol argument becomes the params'
     * protocol field; connectOnce passes the target id here.
     */
    public synchronized ConnectParams createConnectParams(String protocol, ClientConfig options) {
        ClientConfig updatedOptions;
        if (CymeRenUtil.isCallbackService(this.serviceDescription)) {
            updatedOptions = null;
        } else {
            updatedOptions = options;
        }

        return new ConnectParams(this.device, this.serviceDescription, protocol, updatedOptions);
    }

    /**
     * For a MemoryTransport the client is looked up by the transport's key and replaces the client
     * field, and a miss is logged and counted. For any other transport the field is returned
     * unchanged. connectOnce opens the transport only when the result is null.
     */
    public final N getCachedClient() {
        if (transport instanceof MemoryTransport){
            WhisperLog.logDebug(CONNECTION_TAG, "Returning a cache transport for " + serviceDescription.getServiceId());
            client = (N) MemoryTransport.get(((MemoryTransport) transport).getKey());
            if (client == null) {
                WhisperLog.logWarning(CONNECTION_TAG, "Unable to get client for TWpObjectCacheTransport: " + ((MemoryTransport) transport).getKey());
                if (metricsEnabled) {
                    final String eType = String.format("%s%s_%s", WhisperLog.CACHE_TRANSPORT_ERROR, serviceName, channel);
                    WhisperLog.logPerfEvent(metrics, eType, WhisperLog.LogHandler.PerfEventType.COUNTER, (double)1.0F);
                }
            }
        }
        return client;
    }

    /**
     * The outer loop is one pass over the remaining channels, and the inner loop retries on the
     * current one. A retryable failure closes the connection and loops again while checkRetry
     * allows it. A failover error excludes the current channel, closes, and starts a new pass with
     * a fresh attempt count. The loops end only by returning a client or by an exception.
     */
    public synchronized N connectWithRetry(String target, boolean target_is_override, String protocol, int baseid, ClientConfig options, Set<String> excludedChannels) throws TException {
        if (this.client != null) {
            return this.client;
        }
        // Stored in the field because a 501 response may replace it before the next attempt.
        this.protocol = protocol;

        while(true) {
            // Reset for each pass, so each channel gets its own attempt count.
            int attempts = 0;

            RetryableConnectionException rrce;
            while(true) {
                WhisperLog.logDebug(CONNECTION_TAG, "Connection Attempt #:" + attempts + ": Excluded transports :" + excludedChannels);

                // the connection is closed after every failed attempt, but kept open on success
                try {
                    try {
                        // Storing the client makes later calls return it without reconnecting.
                        return this.client = this.connectOnce(target, this.protocol, baseid, options, excludedChannels);
                    } catch (RetryableConnectionException ex) {
                        rrce = ex;
                        if (rrce.getInnerException() instanceof ServiceConnectionException) {
                            if ((this.metricsEnabled)) {
                                ServiceConnectionException expnseEx = (ServiceConnectionException)rrce.getInnerException();
                                String eType = String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", expnseEx.getType(), this.serviceName, this.channel);
                                WhisperLog.logPerfEvent(this.metrics, eType, WhisperLog.LogHandler.PerfEventType.COUNTER, (double)1.0F);
                            }
                        }

                        // checkRetry throws when no more retries are allowed; otherwise control
                        // falls through to the closeConnection after this block.
                        ++attempts;
                        this.checkRetry(target_is_override, attempts, rrce);
                    } catch (ServiceConnectionException sce) {
                        String eType;
                        if (this.metricsEnabled) {
                            // Socket timeouts are counted under 1007 whatever type the exception
                            // carries.
                            if (this.isSocketTimeout(sce)) {
                                eType = String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", 1007, this.serviceName, this.channel);
                            } else {
                                eType = String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", sce.getType(), this.serviceName, this.channel);
                            }

                            WhisperLog.logPerfEvent(this.metrics, eType, WhisperLog.LogHandler.PerfEventType.COUNTER, (double)1.0F);
                        }

                        WhisperLog.logWarning(CONNECTION_TAG, "Exception in connection. Exception code :" + sce.getType() + " :" + sce.getClass().toString() + " :" + sce.getMessage());
                        // Failover needs no explicit target, a failover code and a known channel;
                        // anything else is rethrown.
                        if (!this.hasProtocol(target) && this.isFailoverError(sce) && this.channel != null) {
                            WhisperLog.logInfo(CONNECTION_TAG, "Excluded transport :" + this.channel);
                            if (this.metricsEnabled) {
                                eType = String.format("%s%s_%s", "CONNECTION_FAIL_OVER_", this.serviceName, this.channel);
                                WhisperLog.logPerfEvent(this.metrics, eType, WhisperLog.LogHandler.PerfEventType.COUNTER, (double)1.0F);
                            }

                            // When called from connectInternal this set is that method's own, so
                            // it later reports each channel excluded here.
                            excludedChannels.add(this.channel);
                            this.closeConnection();
                            break;
                        }

                        throw sce;
                    }
                } catch (Throwable failure) {
                    // Any exception leaving the attempt, including those rethrown from the
                    // handlers above, closes the transport first.
                    this.closeConnection();
                    throw failure;
                }
                // Closing after a retryable failure makes the next attempt build a new transport.
                this.closeConnection();
            }
        }
    }

    /**
     * Makes one attempt: builds params, gets a transport, then either reuses a cached client or
     * opens the transport and builds the client, timing the setup. Every failure, including the
     * code 1 thrown here for a missing transport, passes through the catch below.
     */
    public synchronized N connectOnce(String target_id, String protocol, int baseid, ClientConfig options, Set<String> excludedChannels) throws TException, RetryableConnectionException {
        String path = null;

        WhisperLog.logDebug(CONNECTION_TAG, "doConnectOnce, device=" + CymeRenUtil.describeDevice(this.device) + ", service=" + this.serviceDescription + ", protocol=" + protocol + ", channel=" + target_id + "; excluded=" + excludedChannels);

        try {
            ConnectParams params = this.createConnectParams(target_id, options);
            // Set to -1 when no options are given; the value is applied only to a CymeRen
            // transport and only when it is not -1.
            int retries = options != null ? options.getMaxRetries() : -1;
            TTransport trans = this.createTransport(params, protocol, baseid, excludedChannels);
            // Stored before the null check so that cleanup sees whatever was returned.
            this.transport = trans;
            if (trans == null) {
                throw new ServiceConnectionException(1);
            }

            if (retries != -1 && trans instanceof CymeRenTransport) {
                ((CymeRenTransport)trans).setReadTimeout(retries);
            }

            this.client = this.getCachedClient();
            if (this.client == null) {

                if (this.metricsEnabled) {
                    path = String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channel);
                    WhisperLog.logPerfEvent(this.metrics, path, WhisperLog.LogHandler.PerfEventType.START_TIMER, (double) 0.0F);
                }

                // Opened only when no cached client was found; a failure here is translated in the
                // catch below.
                this.transport.open();
                if (this.transport instanceof CymeRenTransport) {
                    CymeRenTransport wpTrans = (CymeRenTransport)this.transport;
                    // A CymeRen transport supplies its own protocol; other transports are wrapped
                    // in a binary protocol.
                    this.client = (N) this.getClientFactory().getClient(wpTrans.getProtocol());
                    this.protocolClient = this.createProtocolClient(wpTrans);
                } else {
                    this.client = (N) this.getClientFactory().getClient(CymeRenUtil.createBinaryProtocol(this.transport));
                }

                if (this.metricsEnabled) {
                    String stopPath = String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channel);
                    WhisperLog.logPerfEvent(this.metrics, stopPath, WhisperLog.LogHandler.PerfEventType.STOP_TIMER, (double)0.0F);
                }
            }
        } catch (Exception ex) {
            // Any pending setup timer for this service and channel is removed, so a failed attempt
            // leaves no partial timing.
            WhisperLog.logDebug(CONNECTION_TAG, "Exception in connection:" + ex.getMessage(), ex);
            if (this.metricsEnabled) {
                path = String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channel);
                WhisperLog.logPerfEvent(this.metrics, path, WhisperLog.LogHandler.PerfEventType.REMOVE_TIMER, (double)0.0F);
            }

            // The order matters: known causes throw first, then response codes; the generic throw
            // below is only reached for a non-CymeRen transport.
            this.translateException(ex);
            this.handleConnectFailure(this.transport, protocol, ex);
            throw new ServiceConnectionException(-1, "Unknown error: " + ex.getClass().toString() + ":" + ex.getMessage());
        }

        // Reached with null only if the factory returned no client.
        if (this.client == null) {
            throw new ServiceConnectionException(-1, "Connection client is null");
        } else {
            return this.client;
        }
    }

    /**
     * Null options connect with the given index and no target. Options named FILTERED_CHANNELS
     * with a non-empty filter try each filtered channel as an explicit target, in order, returning
     * the first success or rethrowing the last failure. Other options connect with no target.
     */
    public synchronized N connectToChannels(ClientConfig options, int baseid) throws TException {
        if (options == null) {
            return this.connectWithIndex(baseid);
        } else {
            if ("FILTERED_CHANNELS".equals(options.getName())) {
                if (this.filteredChannels != null && !this.filteredChannels.isEmpty()) {
                    TException lastException = null;

                    for (String channel : this.filteredChannels) {
                        String channelId = channel;

                        try {
                            // An explicit target disables failover, so each channel gets only its
                            // own retries.
                            return this.connectInternal(channelId, true, (String) null, baseid, options);
                        } catch (TException ex) {
                            WhisperLog.logWarning(CONNECTION_TAG, String.format("Connection with %s fails", channelId));
                            WhisperLog.logDebug(CONNECTION_TAG, "Error:", ex);
                            lastException = ex;
                        }
                    }

                    if (lastException != null) {
                        throw lastException;
                    }

                    throw new TException("Cannot make connection");
                }
            }

            return this.connectInternal((String)null, true, (String)null, baseid, options);
        }
    }

    /**
     * A fresh excluded set per call means earlier failovers do not carry over. Counts the attempt
     * and, on success, the chosen channel; on failure, counts each excluded channel and the
     * current one before rethrowing.
     */
    public final synchronized N connectInternal(String target_id, boolean target_is_override, String protocol, int baseid, ClientConfig options) throws TException {
        Set<String> excludeChannels = new HashSet();

        try {
            TException lastException;
            try {
                if (this.metricsEnabled) {
                    String attemptsPath = "CONNECTION_ATTEMPTS_" + this.serviceName;
                    WhisperLog.logPerfEvent(this.metrics, attemptsPath, WhisperLog.LogHandler.PerfEventType.COUNTER, (double)1.0F);
                }

                N connected = this.connectWithRetry(target_id, target_is_override, protocol, baseid, options, excludeChannels);
                if (this.metricsEnabled) {
                    String successPath = String.format("%s%s_%s", "CONNECTION_SUCCESS_", this.serviceName, this.channel);
                    WhisperLog.logPerfEvent(this.metrics, successPath, WhisperLog.LogHandler.PerfEventType.COUNTER, (double)1.0F);
                }

                return connected;
            } catch (TException ex) {
                lastException = ex;
            }

            if (this.metricsEnabled) {
                if (!excludeChannels.isEmpty()) {
                    for (String chnl : excludeChannels) {
                        String ep = String.format("%s%s_%s", "CONNECTION_FAILURE_", this.serviceName, chnl);
                        WhisperLog.logPerfEvent(this.metrics, ep, WhisperLog.LogHandler.PerfEventType.COUNTER, (double) 1.0F);
                    }
                }

                // The current channel is the one left after failover, since closeConnection does
                // not clear it.
                String endPoint = String.format("%s%s_%s", "CONNECTION_FAILURE_", this.serviceName, this.channel);
                WhisperLog.logPerfEvent(this.metrics, endPoint, WhisperLog.LogHandler.PerfEventType.COUNTER, (double)1.0F);
            }

            throw lastException;
        } finally {
            if (this.metricsEnabled) {
                // A RECORD event with no name follows every call, on success or failure.
                WhisperLog.logPerfEvent(this.metrics, null, WhisperLog.LogHandler.PerfEventType.RECORD, (double)0.0F);
            }
        }
    }

    public synchronized N connectWithChannelOptions(ClientConfig options) throws TException {
        return this.connectToChannels(options, 0);
    }

    /**
     * Null when the transport has no associated protocol.
     */
    public final N createProtocolClient(CymeRenTransport trans) {
        TProtocol protocol = trans.getAssociatedProtocol();
        return protocol != null ? (N) this.getClientFactory().getClient(protocol) : null;
    }

    public void connectAsync(final ConnectionHandler<N> handler) {
        connectAsyncWithProtocol(handler, (String)null);
    }

    /**
     * Connects on a worker thread and reports through the handler. A ServiceConnectionException
     * reaches onError; any other TException, including one thrown by the handler, is not passed
     * on.
     */
    public void connectAsyncWithProtocol(final ConnectionHandler<N> handler, final String target_id) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    ServiceConnector.invokeConnect(ServiceConnector.this, handler, target_id, true, (String)null, 0);
                } catch (TException ignored) {
                }

            }
        };
        ThreadUtils.execute("Connection_Cnct", run);
    }

    public synchronized N connectWithProtocolAndIndex(String target_id, String protocol, int baseid) throws TException {
        return this.connectInternal(target_id, true, protocol, baseid, (ClientConfig)null);
    }

    public synchronized N connectWithProtocol(String target_id) throws TException {
        return this.connectWithProtocolAndIndex(target_id, (String)null, 0);
    }

    /**
     * The handler must be non-null. Only a ServiceConnectionException is turned into onError with
     * its type; other TExceptions propagate to the caller.
     */
    public final synchronized void connectWithHandlerAndFlags(ConnectionHandler<N> handler, String target_id, boolean target_is_override, String protocol, int baseid) throws TException {
        if (handler == null) {
            throw new IllegalArgumentException("Handler can't be null.");
        } else {
            try {
                this.connectInternal(target_id, target_is_override, protocol, baseid, (ClientConfig)null);
            } catch (ServiceConnectionException sce) {
                handler.onError(sce.getType());
                return;
            }

            // The field holds the client just connected, or the one returned from an earlier
            // connection.
            handler.onSuccess(this.client);
        }
    }

    @Deprecated
    public synchronized void connectWithHandlerAndProtocol(ConnectionHandler<N> handler, String target_id) throws TException {
        this.connectWithHandlerAndFlags(handler, target_id, true, (String)null, 0);
    }

    public synchronized void connectWithHandler(ConnectionHandler<N> handler) throws TException {
        this.connectWithHandlerAndFlags(handler, (String)null, true, (String)null, 0);
    }

    public synchronized N connectWithIndex(int baseid) throws TException {
        return this.connectInternal((String)null, true, (String)null, baseid, (ClientConfig)null);
    }

    public synchronized N connectDefault() throws TException {
        return this.connectInternal((String)null, true, (String)null, 0, (ClientConfig)null);
    }

    /**
     * Clears transport, client and protocolClient so the next connect builds a new connection;
     * channel and protocol keep their values.
     */
    public synchronized void closeConnection() {
        WhisperLog.logDebug(CONNECTION_TAG, "calling Connection.close for device() " + CymeRenUtil.describeDevice(this.device));
        if (this.transport != null) {
            this.transport.close();
            this.transport = null;
        }

        this.client = null;
        this.protocolClient = null;
    }

    public synchronized TServiceClientFactory<T> getClientFactory() {
        return this.clientFactory;
    }

    /**
     * Static bridge used by the async runnable; the raw types skip generic checks.
     */
    public static void invokeConnect(ServiceConnector c, ConnectionHandler handler, String target_id, boolean target_is_override, String protocol, int baseid) throws TException {
        c.connectWithHandlerAndFlags(handler, target_id, target_is_override, protocol, baseid);
    }

    /**
     * Immutable bundle of connect inputs passed to TransportManager; device and protocol may be
     * null, and options are null for callback services.
     */
    public static final class ConnectParams {
        public final Device device;
        public final Publisher serviceDescription;
        public final String protocol;
        public final ClientConfig options;

        public ConnectParams(@Nullable Device device, 
                             @Nonnull Publisher serviceDescription, 
                             @Nullable String protocol, 
                             @Nullable ClientConfig options) {
            this.device = device;
            this.serviceDescription = serviceDescription;
            this.protocol = protocol;
            this.options = options;
        }

        public Device getDevice() {
            return this.device;
        }

        public String getProtocol() {
            return this.protocol;
        }

    public Publisher getServiceDescription() {
            return this.serviceDescription;
        }

        public ClientConfig getOptions() {
            return this.options;
        }
    }

    public interface ConnectionListener<N> {
        void onFailure(int errorCode) throws TException;

        boolean onConnected(N client) throws TException;
    }

    /**
     * onError receives a ServiceConnectionException type and onSuccess the connected client, as
     * used by connectWithHandlerAndFlags.
     */
    public interface ConnectionHandler<N> {
        void onError(int errorCode) throws TException;

        void onSuccess(N client) throws TException;
    }

    /**
     * A call made on a connected client that may be tried again: shouldRetry makes the call and
     * tells whether it is done; onError gets the connection error code when no client was had.
     */
    public interface RetryHandler<N> {
        boolean shouldRetry(N client) throws TException;

        void onError(int errorCode) throws TException;
    }

    /**
     * Replaces the field without closing the transport it held.
     */
    public synchronized void setTransport(TTransport transport) {
        this.transport = transport;
    }

    /**
     * Unlike initialize, stores a local device as given instead of as null.
     */
    public synchronized void setDevice(Device device) {
        this.device = device;
    }

    public synchronized void setDeviceCallback(DataSource2 deviceCallback) {
        this.device = deviceCallback.getDevice();
        this.serviceDescription = deviceCallback.getDescription();
    }

    /**
     * Splits the comma-separated list, trims each entry, and returns the first one that is
     * supported and differs from the current protocol; returns null for an empty list or no match.
     * Example: " p2 ,p3" with current protocol p2 gives p3 if supported, or else null.
     */
    public final String selectProtocol(String availableProtocols) {
        if (StringUtils.isEmpty(availableProtocols)) {
            return null;
        } else {
            String[] candidates;
            int count = (candidates = availableProtocols.split(",")).length;

            for(int index = 0; index < count; ++index) {
                String protocol = candidates[index];
                protocol = protocol.trim();
                if (this.isValidProtocol(protocol) && !protocol.equals(this.protocol)) {
                    return protocol;
                }
            }

            return null;
        }
    }
}
