/*
 * Builds Thrift service clients at run time as dynamic proxies, without generated client classes.
 * createClient returns a proxy that implements the service interface and the helper interfaces,
 * backed by a ClientProxyHandler; helper calls are answered from the handler's own fields, and
 * every other call becomes a Thrift CALL message whose argument field ids come from the method's
 * RpcMethod annotation. The reply is read back and matched by sequence id. newFactory wraps this
 * in a TServiceClientFactory whose getClient builds a client and installs its protocols. Protocols
 * must be set before the first remote call, because writeArguments and readResult use them without
 * checks.
 */
package app.connection;

import java.io.Closeable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import app.auth.AuthProvider;
import app.connect.WhisperLog;
import org.apache.thrift.TApplicationException;
import app.rpc.RpcMethod;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public final class ClientFactory {
    public static final String TAG = "ClientFactory";

    /**
     * Lets callers attach a ConnectionManager to a client proxy; calling close on the proxy
     * disconnects that connection.
     */
    public interface ConnectionHolder<T> extends Closeable {
        ConnectionManager<T> getConnection();

        void setConnection(ConnectionManager<T> connection);
    }

    /**
     * The handler matches this method by name and a count of three arguments, and the Class
     * argument replaces the handler's serviceClass.
     */
    public interface ProtocolSetter {
        void setClientProtocol_(Class<?> cls, TProtocol iprot, TProtocol oprot);
    }

    /**
     * Backs the proxy returned by newFactory; it answers only getClient with one or two protocol
     * arguments, and every other call, including Object methods, returns null.
     */
    public static class FactoryProxyHandler<T> implements InvocationHandler {
        public Class<T> serviceClass;

        public FactoryProxyHandler(Class<T> clz) {
            this.serviceClass = clz;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (!method.getName().equals("getClient") || (args.length != 1 && args.length != 2)) {
                return null;
            }
            // Each getClient call builds a fresh client with its own handler and sequence counter.
            WhisperLog.logDebug(ClientFactory.TAG, "getClient called on synthetic Factory for " + this.serviceClass);
            Object client = ClientFactory.createUntypedClient(this.serviceClass);
            if (args.length == 1) {
                // A single protocol serves as both input and output
                Object arg = args[0];
                ((ProtocolSetter) client).setClientProtocol_(this.serviceClass, (TProtocol) arg, (TProtocol) arg);
            } else {
                ((ProtocolSetter) client).setClientProtocol_(this.serviceClass, (TProtocol) args[0], (TProtocol) args[1]);
            }
            return client;
        }
    }

    /**
     * Per-client state: the attached connection, the service interface used to look up
     * annotations, both protocols, and the last sequence id sent.
     */
    public static class ClientProxyHandler<T> extends ProxyObjectHandler {
        public ConnectionManager<T> connection;
        public int seqId;
        public Class<T> serviceClass;
        public TProtocol outputProtocol;
        public TProtocol inputProtocol;

        public ClientProxyHandler() {
        }

        /**
         * Synchronized so that one request and its reply finish before another call on the same
         * client starts writing, since both share seqId and the protocols.
         */
        public synchronized Object invoke(Object proxy, Method capn, Object[] args) throws Throwable {
            boolean closeConnection = false;
            String name = capn.getName();
            // Methods of the helper interfaces are handled here; everything else is a remote call
            if (name.equals("setClientProtocol_") && args != null && args.length == 3) {
                setClientProtocol(args);
                return null;
            } else if (name.equals("setConnection") && args != null && args.length == 1) {
                // A setConnection argument that is not a ConnectionManager does not return here;
                // it falls through to the service-method lookup below.
                Object connection = args[0];
                if (connection instanceof ConnectionManager) {
                    this.connection = (ConnectionManager) connection;
                    return null;
                }
            } else if (name.equals("getConnection") && (args == null || args.length == 0)) {
                return this.connection;
            } else {
                // close only sets a flag: if the service interface declares close it is still sent
                // remotely and the disconnect follows, otherwise the disconnect happens at the
                // lookup failure below.
                if (name.equals("close") && (args == null || args.length == 0)) {
                    closeConnection = true;
                } else if (name.equals("getInputProtocol") && (args == null || args.length == 0)) {
                    return this.inputProtocol;
                } else {
                    if (name.equals("getOutputProtocol") && (args == null || args.length == 0)) {
                        return this.outputProtocol;
                    }
                }
            }
            Method met;
            try {
                // Looking the method up on serviceClass, rather than using capn directly, means
                // methods absent from the service (for example Object methods) fall back to the
                // default handler.
                met = this.serviceClass.getMethod(name, capn.getParameterTypes());
            } catch (NoSuchMethodException e) {
                if (closeConnection) {
                    this.connection.disconnect();
                    return null;
                }
                WhisperLog.logDebug(ClientFactory.TAG, "Calling non-defined name on service - delegating to default " +
                        "handler.  Method:" + name);
                return super.invoke(proxy, capn, args);
            }
            // Reconnects before writing, so a request never starts on a transport already known to
            // be closed.
            if (this.connection != null && this.connection.isTransportClosed()) {
                WhisperLog.logDebug(ClientFactory.TAG, "Connecion was closed. Trying to reconnect.");
                this.connection.reconnect();
            }
            WhisperLog.logDebug(ClientFactory.TAG, "writing argument data for method: " + name);
            // The annotation supplies the argument field ids, the declared exception field ids and
            // the oneway flag; without it the call is not sent.
            RpcMethod rpcMethod = met.getAnnotation(RpcMethod.class);
            if (rpcMethod == null) {
                if (closeConnection) {
                    this.connection.disconnect();
                }
                WhisperLog.logInfo(ClientFactory.TAG, "Metadata not found for method " + name + ", delegating t" +
                        "o default handler, see WP-6464");
                return super.invoke(proxy, capn, args);
            }
            // Keep-alive is true only while this call is writing or reading; the catch clears it
            // before rethrowing so a failed write does not leave it set.
            if (this.connection != null) {
                this.connection.setKeepAlive(true);
            }
            try {
                writeArguments(capn, rpcMethod, args);
            } catch (Throwable e) {
                if (this.connection != null) {
                    this.connection.setKeepAlive(false);
                }
                throw e;
            }
            if (this.connection != null) {
                this.connection.setKeepAlive(false);
            }
            // A oneway call reads no reply, so seqId has advanced but no response is consumed.
            if (rpcMethod.oneway()) {
                WhisperLog.logDebug(ClientFactory.TAG, "OneWay method called, not waiting for return");
                if (closeConnection) {
                    this.connection.disconnect();
                }
                return null;
            }
            if (this.connection != null) {
                this.connection.setKeepAlive(true);
            }
            Object result;
            Type rtype = capn.getGenericReturnType();
            try {
                // The finally clears keep-alive and performs a pending close disconnect even when
                // reading the reply throws.
                result = readResult(rtype, capn.getExceptionTypes(), rpcMethod.exceptionIds());
            } finally {
                if (this.connection != null) {
                    this.connection.setKeepAlive(false);
                }
                if (closeConnection) {
                    this.connection.disconnect();
                }
            }
            // A non-void method whose reply held neither a result nor a declared exception fails
            // with Thrift's missing-result code (5).
            if (result == null && !Void.class.equals(rtype) && !Void.TYPE.equals(rtype)) {
                throw new TApplicationException(5, name + " failed: unknown result");
            }
            WhisperLog.logDebug(ClientFactory.TAG, name + " method returning normally");
            return result;
        }

        /**
         * Writes one CALL message (type 1) named after the method, inside a struct named name +
         * "_args". seqId is pre-incremented, so the first request carries 1. Argument i goes out
         * as field rpcMethod.ids()[i]; for example foo(a, b) with ids {1, 2} writes a as field 1
         * and b as field 2, so ids must have at least as many entries as there are arguments.
         */
        public final void writeArguments(Method capn, RpcMethod rpcMethod, Object[] args) throws Throwable {
            String name = capn.getName();
            Type[] paramTypes = capn.getGenericParameterTypes();
            short[] paramIds = rpcMethod.ids();
            AuthProvider authProvider = null;
            if (this.connection != null) {
                authProvider = this.connection.getAuthProvider();
            }
            this.outputProtocol.writeMessageBegin(new TMessage(name, (byte) 1, ++this.seqId));
            this.outputProtocol.writeStructBegin(new TStruct(name + "_args"));
            // A proxy call to a method with no parameters passes null args, which writes an empty
            // struct.
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    MarshalHelper.writeField(this.outputProtocol, paramIds[i], paramTypes[i], args[i], name, true,
                            authProvider);
                }
            }
            this.outputProtocol.writeFieldStop();
            this.outputProtocol.writeStructEnd();
            this.outputProtocol.writeMessageEnd();
            // Flushing sends the buffered request before the caller starts reading the reply.
            this.outputProtocol.getTransport().flush();
        }

        /**
         * Expects (serviceClass, inputProtocol, outputProtocol); if either protocol argument is
         * not a TProtocol, nothing changes, not even serviceClass.
         */
        public final void setClientProtocol(Object[] args) {
            Object iprot = args[1];
            if (iprot instanceof TProtocol) {
                Object oprot = args[2];
                if (oprot instanceof TProtocol) {
                    this.serviceClass = (Class) args[0];
                    this.inputProtocol = (TProtocol) iprot;
                    this.outputProtocol = (TProtocol) oprot;
                    WhisperLog.logDebug(ClientFactory.TAG, "setClientProtocol called on synthetic Client");
                }
            }
        }

        /**
         * Reads exactly one reply message and returns the decoded result, throws a decoded
         * declared exception, or returns null when neither was present.
         */
        public final Object readResult(Type resultType, Class<?>[] exceptionClasses, short[] exceptionIds) throws
                Throwable {
            TMessage msg = this.inputProtocol.readMessageBegin();
            // Type 3 is Thrift's EXCEPTION message, a server-level error that is decoded and
            // thrown as a TApplicationException.
            if (msg.type == 3) {
                TApplicationException ex = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw ex;
            } else if (msg.seqid != this.seqId) {
                WhisperLog.logDebug(ClientFactory.TAG, "mSeqid=" + Integer.toString(this.seqId) + " msg seqid= " +
                        Integer.toString(msg.seqid) + " msg type=" + Integer.toString(msg.type));
                throw new TApplicationException(4, msg.name + " failed: out of sequence response");
            } else {
                this.inputProtocol.readStructBegin();
                Object result = null;
                Exception remoteException = null;
                // Reads fields until the STOP field (type 0), collecting either a result or a
                // declared exception.
                while (true) {
                    TField field = this.inputProtocol.readFieldBegin();
                    if (field.type == (byte) 0) {
                        this.inputProtocol.readStructEnd();
                        this.inputProtocol.readMessageEnd();
                        // When both were read, the result wins over the exception.
                        if (result != null) {
                            return result;
                        }
                        if (remoteException != null) {
                            throw remoteException;
                        }
                        return null;
                    } else if (Void.class.equals(resultType) || Void.TYPE.equals(resultType) || field.id != (short) 0) {
                        WhisperLog.logDebug(ClientFactory.TAG, "Found exception, id:" + field.id);
                        // Only struct fields (type 12) are decoded as exceptions, and only when
                        // their id matches an entry in exceptionIds; the matching index selects
                        // the class from exceptionClasses, so both arrays must list exceptions in
                        // the same order.
                        if (exceptionIds == null || exceptionIds.length <= 0 || field.type != (byte) 12) {
                            TProtocolUtil.skip(this.inputProtocol, field.type);
                        } else {
                            for (int i = 0; i < exceptionIds.length; i++) {
                                if (field.id == exceptionIds[i]) {
                                    remoteException = (Exception) MarshalHelper.readValueWith(this.inputProtocol,
                                            field.type, exceptionClasses[i],
                                            this.connection != null ? this.connection.getAuthProvider() : null);
                                    break;
                                }
                            }
                        }
                    } else {
                        WhisperLog.logDebug(ClientFactory.TAG, "Found successful result, type:" + field.type + " " +
                                "resultType:" + resultType);
                        // The generic return type is passed on, so parameterized types such as
                        // lists and maps can be decoded to their element types.
                        result = MarshalHelper.readValueWith(this.inputProtocol, field.type, resultType,
                                this.connection != null ? this.connection.getAuthProvider() : null);
                    }
                    this.inputProtocol.readFieldEnd();
                }
            }
        }
    }

    /**
     * Produces a factory proxy for cls; the raw casts hide that the clients it returns are proxies
     * rather than TServiceClient subclasses.
     */
    public static <T> TServiceClientFactory<? extends TServiceClient> newFactory(Class<T> cls) {
        return (TServiceClientFactory) Proxy.newProxyInstance(ClientFactory.class.getClassLoader(), new Class[]{TServiceClientFactory.class}, new FactoryProxyHandler(cls));
    }

    /**
     * The new handler has no protocols, connection or serviceClass until ProtocolSetter and
     * ConnectionHolder methods are called on the returned proxy, which implements all four listed
     * interfaces.
     */
    public static <T> T createClient(Class<T> clz) {
        ClientProxyHandler<T> handler = new ClientProxyHandler<>();
        return (T) Proxy.newProxyInstance(ClientFactory.class.getClassLoader(), new Class[]{ProtocolSetter.class,
                TServiceClient.class, ConnectionHolder.class, clz}, handler);
    }

    /**
     * Untyped entry point used by FactoryProxyHandler, whose serviceClass is passed through
     * without a type argument.
     */
    public static Object createUntypedClient(Class clz) {
        return createClient(clz);
    }
}
