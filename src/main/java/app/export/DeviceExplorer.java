/*
 * Implements both ends of a Thrift request and response service over a pair of TProtocol streams.
 * On the calling side, Client turns each Iface method into a CALL message carrying an Args struct
 * and flushes it. It then reads back either an EXCEPTION message or a REPLY and unpacks the Result
 * struct from it. On the serving side, Processor reads a message header, picks a handler by method
 * name, decodes the matching Args struct, calls the wrapped Iface implementation and writes a
 * REPLY with the same sequence id. Each method pairs one Args and one Result class whose read and
 * write agree on field ids and types, so changing one side of a pair without the other breaks the
 * wire format.
 */
package app.export;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Outer holder with no state of its own; it groups the interface, the client stub, the dispatcher
 * and the per-method message structs so both ends of the connection compile against one set of
 * types.
 */
public class DeviceExplorer {

    /**
     * The contract both ends share: Client implements it by sending messages, and Processor
     * forwards decoded calls to an implementation of it. Every method may throw TException; at the
     * client that includes TApplicationException for server-reported errors, mismatched sequence
     * ids and missing results.
     */
    public interface Iface {

        /**
         * The flag travels as boolean field 1 of GetCurrentUserInfoArgs. The client treats a reply
         * without a UserInfo as an error, so a served implementation that returns null makes the
         * caller see MISSING_RESULT rather than null.
         */
        public UserInfo getCurrentUserInfo(boolean returnUserinfo) throws TException;

        /**
         * Takes no arguments, so the request body is an empty struct; the DeviceServices in the
         * reply must be non-null for the client to return it.
         */
        public DeviceServices getDeviceServices() throws TException;

        /**
         * Sends the caller's DeviceServices and explorerId and expects a DeviceServices back; a
         * null argument is left out of the request, and the server then sees null for it.
         */
        public DeviceServices exchangeDeviceServices(DeviceServices deviceServices, String explorerId) throws TException;

        /**
         * Returns nothing, yet the client still waits for an empty REPLY, so a failure the server
         * reports as an EXCEPTION message is raised here too.
         */
        public void remoteServicesLost(Device remoteDevice, List<Publisher> serviceDescriptions, String explorerId) throws TException;

        /**
         * The listener travels as a nested struct; like the other void methods, the call completes
         * only after the server's empty reply has been read.
         */
        public void deregisterUserListener(DataSource2 listener) throws TException;

        /**
         * Same argument layout as remoteServicesLost: the device as field 1, the Publisher list as
         * field 2 and explorerId as field 3, each omitted when null.
         */
        public void remoteServicesFound(Device remoteDevice, List<Publisher> serviceDescriptions, String explorerId) throws TException;

        /**
         * The dataProvider string goes as field 1; a null return from a served implementation
         * reaches the caller as MISSING_RESULT.
         */
        public DataSource2 getDataExporterFor(String dataProvider) throws TException;

        /**
         * No arguments; the returned Device must be non-null for the client to hand it back.
         */
        public Device getFullDeviceInfo() throws TException;

        /**
         * The sid string is field 1; a reply with no DeviceServices becomes MISSING_RESULT at the
         * client.
         */
        public DeviceServices getDeviceServicesBySid(String sid) throws TException;

        /**
         * Sends the listener struct plus a boolean that is written on every call, even when false,
         * and returns only after the empty reply.
         */
        public void registerUserListener(DataSource2 listener, boolean returnUserinfo) throws TException;

        /**
         * The sid is field 1, and the Publisher in the reply must be non-null for the client to
         * return it.
         */
        public Publisher getLocalService(String sid) throws TException;

    }

    /**
     * Caller-side stub. Each method performs one complete exchange: it writes a CALL message,
     * flushes, then reads the matching answer from the input protocol. The shared seqid_ counter
     * and protocols mean one exchange must finish before the next one starts on the same Client.
     */
    public static class Client extends TServiceClient implements Iface {
        /**
         * Builds Client instances for code that only knows the TServiceClientFactory interface; it
         * holds no state, so one Factory can create any number of clients.
         */
        public static class Factory implements TServiceClientFactory<Client> {
            public Factory() {}
            /**
             * With a single protocol, requests are written to and replies read from the same
             * object, so its transport has to carry traffic in both directions.
             */
            @Override
            public Client getClient(TProtocol prot) { return new Client(prot, prot);
            }
            /**
             * Lets requests and replies go through separate protocol objects, for example one per
             * direction of a connection.
             */
            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) { return new Client(iprot, oprot);
            }
        }

        /**
         * Adds nothing to Factory and behaves exactly like it under a second name.
         */
        public static class ClientFactory extends Factory {
        }

        /**
         * Passes both protocols to TServiceClient and also stores them in this class's own fields,
         * which are the ones every call here reads from and writes to.
         */
        public Client(TProtocol iprot, TProtocol oprot) { super(iprot, oprot); iprot_ = iprot;
            oprot_ = oprot;
        }

        /**
         * Source of every reply; each call reads from it only after its request has been flushed.
         */
        public TProtocol iprot_;
        /**
         * Destination for requests; each call finishes its writes with a transport flush so the
         * whole message is sent before reading starts.
         */
        public TProtocol oprot_;

        /**
         * Sequence counter shared by all calls on this client, starting at 0. It is
         * pre-incremented per call, so the first request carries 1 and the second 2. After
         * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE, and the equality check still works
         * because the server echoes whatever id it received.
         */
        public int seqid_;

        /**
         * Returns the input protocol stored by the constructor, the same one each call reads
         * replies from.
         */
        @Override
        public TProtocol getInputProtocol() { return iprot_;
        }

        /**
         * Returns the output protocol stored by the constructor, the same one each call writes
         * requests to.
         */
        @Override
        public TProtocol getOutputProtocol() { return oprot_;
        }

        @Override
        public UserInfo getCurrentUserInfo(boolean returnUserinfo) throws TException
        {
            // Pre-increments seqid_ so this request gets a fresh id, then opens a CALL message
            // named after the method; Processor dispatches on this exact string, so the two must
            // match character for character.
            oprot_.writeMessageBegin(new TMessage("getCurrentUserInfo", TMessageType.CALL, ++seqid_));
            // The one-argument constructor also marks the flag as set in __isset_vector; write
            // sends field 1 either way.
            GetCurrentUserInfoArgs args = new GetCurrentUserInfoArgs(returnUserinfo);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            // The flush pushes the complete request to the transport before the read below; a
            // transport that buffers writes would otherwise still be holding it while the client
            // waits.
            oprot_.getTransport().flush();
            // Reads the reply header; its type and seqid decide which of the three outcomes below
            // applies.
            TMessage msg = iprot_.readMessageBegin();
            // An EXCEPTION reply carries a TApplicationException struct instead of a Result. It is
            // decoded and the message end consumed before throwing, so the input is left at a
            // message boundary for the next call.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // A reply whose id differs from the one just sent belongs to another request. For
            // example, sending seqid 5 and reading back 4 fails here before any Result bytes are
            // read, leaving them unread on the input.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getCurrentUserInfo failed: out of sequence response");
            }
            // Field 0 of the Result holds the returned struct; if the server omitted it, success
            // is still null after read.
            GetCurrentUserInfoResult result = new GetCurrentUserInfoResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            // Non-null only when the reply actually contained field 0 with STRUCT type.
            if (result.success != null) {
                return result.success;
            }
            // Reached when the REPLY had no usable field 0. Result.write skips a null success, so
            // this is what the caller sees when the server's implementation returned null.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getCurrentUserInfo failed: unknown result");
        }

        @Override
        public DeviceServices getDeviceServices() throws TException
        {
            // Same exchange as getCurrentUserInfo; the id counter is shared, so calls to different
            // methods draw from one sequence, e.g. getCurrentUserInfo then getDeviceServices send
            // ids 1 and 2.
            oprot_.writeMessageBegin(new TMessage("getDeviceServices", TMessageType.CALL, ++seqid_));
            // The argument struct has no fields, so writing it produces only the struct frame and
            // a STOP marker.
            GetDeviceServicesArgs args = new GetDeviceServicesArgs();
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // A server-reported failure is thrown as the decoded TApplicationException after its
            // message end is consumed.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // Checked before the Result is read, so a mismatched reply is rejected without
            // decoding its body.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getDeviceServices failed: out of sequence response");
            }
            // After read, success is null unless the reply carried field 0 as a STRUCT.
            GetDeviceServicesResult result = new GetDeviceServicesResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            // A REPLY with an empty Result, as produced when the implementation returned null, is
            // turned into MISSING_RESULT here.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getDeviceServices failed: unknown result");
        }

        @Override
        public DeviceServices exchangeDeviceServices(DeviceServices deviceServices, String explorerId) throws TException
        {
            // The request body carries the local DeviceServices as field 1 and explorerId as field
            // 2.
            oprot_.writeMessageBegin(new TMessage("exchangeDeviceServices", TMessageType.CALL, ++seqid_));
            // Either argument may be null; ExchangeDeviceServicesArgs.write then leaves that field
            // out instead of failing.
            ExchangeDeviceServicesArgs args = new ExchangeDeviceServicesArgs(deviceServices, explorerId);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // Same error path as the other calls: decode, finish the message, throw.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // The id compared here is the one incremented for this request a few lines above.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "exchangeDeviceServices failed: out of sequence response");
            }
            // The reply reuses the DeviceServices type, so a fresh DeviceServices is built from
            // field 0 if present.
            ExchangeDeviceServicesResult result = new ExchangeDeviceServicesResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            // A null DeviceServices from the server cannot be told apart from a missing one, so
            // both end here.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "exchangeDeviceServices failed: unknown result");
        }

        @Override
        public void remoteServicesLost(Device remoteDevice, List<Publisher> serviceDescriptions, String explorerId) throws TException
        {
            // Void method, but still a two-way CALL: the client does not return until the server's
            // REPLY or EXCEPTION has been read.
            oprot_.writeMessageBegin(new TMessage("remoteServicesLost", TMessageType.CALL, ++seqid_));
            // Null device, list or explorerId are each simply omitted from the request by
            // RemoteServicesLostArgs.write.
            RemoteServicesLostArgs args = new RemoteServicesLostArgs(remoteDevice, serviceDescriptions, explorerId);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            // Even for a method with no result the reply header must be read, both to catch
            // EXCEPTION replies and to keep the input aligned.
            TMessage msg = iprot_.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // A stale or foreign reply is rejected here exactly as for the value-returning calls.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "remoteServicesLost failed: out of sequence response");
            }
            // The Result struct has no fields; reading it only consumes everything up to STOP so
            // the next reply starts cleanly, and nothing is returned.
            RemoteServicesLostResult result = new RemoteServicesLostResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
        }

        @Override
        public void deregisterUserListener(DataSource2 listener) throws TException
        {
            // Starts a CALL under the same name that Processor matches for deregistration.
            oprot_.writeMessageBegin(new TMessage("deregisterUserListener", TMessageType.CALL, ++seqid_));
            // The listener struct becomes field 1, or is left out when null.
            DeregisterUserListenerArgs args = new DeregisterUserListenerArgs(listener);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // A server-side error message is rethrown here rather than being ignored because the
            // method is void.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // Sequence check as in the other calls; it runs before the empty Result is consumed.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "deregisterUserListener failed: out of sequence response");
            }
            // Reading the empty result is still needed to move past the reply body and its message
            // end.
            DeregisterUserListenerResult result = new DeregisterUserListenerResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
        }

        @Override
        public void remoteServicesFound(Device remoteDevice, List<Publisher> serviceDescriptions, String explorerId) throws TException
        {
            // Opens the CALL for remoteServicesFound; the argument layout is identical to
            // remoteServicesLost, only the message name differs.
            oprot_.writeMessageBegin(new TMessage("remoteServicesFound", TMessageType.CALL, ++seqid_));
            // The Publisher list is written element by element by RemoteServicesFoundArgs.write.
            RemoteServicesFoundArgs args = new RemoteServicesFoundArgs(remoteDevice, serviceDescriptions, explorerId);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // Error replies are decoded and thrown after finishing the message.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // A reply carrying another id is rejected before its body is read.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "remoteServicesFound failed: out of sequence response");
            }
            // Consumes the empty reply body; the call returns normally once this and the message
            // end are read.
            RemoteServicesFoundResult result = new RemoteServicesFoundResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
        }

        @Override
        public DataSource2 getDataExporterFor(String dataProvider) throws TException
        {
            // Opens the CALL for getDataExporterFor; the provider string becomes field 1.
            oprot_.writeMessageBegin(new TMessage("getDataExporterFor", TMessageType.CALL, ++seqid_));
            GetDataExporterForArgs args = new GetDataExporterForArgs(dataProvider);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // Server-side failures arrive as an EXCEPTION message and are thrown here.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // Sequence check against the id just sent.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getDataExporterFor failed: out of sequence response");
            }
            // A DataSource2 is built from field 0 only when the reply contains it.
            GetDataExporterForResult result = new GetDataExporterForResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            // Reached when the server returned null or sent an empty Result.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getDataExporterFor failed: unknown result");
        }

        @Override
        public Device getFullDeviceInfo() throws TException
        {
            // No parameters, so only the empty struct frame follows the header.
            oprot_.writeMessageBegin(new TMessage("getFullDeviceInfo", TMessageType.CALL, ++seqid_));
            GetFullDeviceInfoArgs args = new GetFullDeviceInfoArgs();
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // Same exception path as the other calls.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // Rejects replies belonging to a different request.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getFullDeviceInfo failed: out of sequence response");
            }
            // A new Device is decoded from field 0 if it is present.
            GetFullDeviceInfoResult result = new GetFullDeviceInfoResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            // A missing Device in the reply surfaces as MISSING_RESULT.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getFullDeviceInfo failed: unknown result");
        }

        @Override
        public DeviceServices getDeviceServicesBySid(String sid) throws TException
        {
            // The sid string is field 1 of the request, omitted if null.
            oprot_.writeMessageBegin(new TMessage("getDeviceServicesBySid", TMessageType.CALL, ++seqid_));
            GetDeviceServicesBySidArgs args = new GetDeviceServicesBySidArgs(sid);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // Server-reported errors are rethrown after the message end is read.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // Sequence check before decoding the body.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getDeviceServicesBySid failed: out of sequence response");
            }
            // The result type matches getDeviceServices: a single DeviceServices in field 0.
            GetDeviceServicesBySidResult result = new GetDeviceServicesBySidResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            // Thrown when the reply lacks field 0 or carries it with a non-STRUCT type, since read
            // then skips it.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getDeviceServicesBySid failed: unknown result");
        }

        @Override
        public void registerUserListener(DataSource2 listener, boolean returnUserinfo) throws TException
        {
            // Starts a void CALL that still waits for its reply.
            oprot_.writeMessageBegin(new TMessage("registerUserListener", TMessageType.CALL, ++seqid_));
            // The boolean is sent whether true or false; only the listener can be absent from the
            // request.
            RegisterUserListenerArgs args = new RegisterUserListenerArgs(listener, returnUserinfo);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // An EXCEPTION reply is decoded and thrown.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // Sequence check as in every other call.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "registerUserListener failed: out of sequence response");
            }
            // Only the empty reply body is consumed; nothing is returned.
            RegisterUserListenerResult result = new RegisterUserListenerResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
        }

        @Override
        public Publisher getLocalService(String sid) throws TException
        {
            // The sid string is field 1 of the request.
            oprot_.writeMessageBegin(new TMessage("getLocalService", TMessageType.CALL, ++seqid_));
            GetLocalServiceArgs args = new GetLocalServiceArgs(sid);
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // Server-reported errors are thrown here.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // Rejects replies with a different sequence id.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getLocalService failed: out of sequence response");
            }
            // A Publisher is decoded from field 0 if the reply has it.
            GetLocalServiceResult result = new GetLocalServiceResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            // A null Publisher from the server reaches the caller as this exception.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getLocalService failed: unknown result");
        }

    }

    /**
     * Server-side dispatcher: for each request message it reads the header, selects the private
     * handler named in it and writes the reply. It holds no per-call state, only the
     * implementation reference.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        /**
         * Stores the implementation that every handler calls.
         */
        public Processor(Iface iface) {
            iface_ = iface;
        }

        /**
         * Read by every private handler once that handler's Args have been decoded.
         */
        public Iface iface_;

        /**
         * TProcessor entry point; passing null makes the three-argument form read the header
         * itself, and its boolean result is dropped.
         */
        @Override
        public void process(TProtocol iprot, TProtocol oprot) throws TException
        {
            process(iprot, oprot, null);
        }

        /**
         * Handles exactly one message. A caller that has already read the header passes it in;
         * otherwise msg is null and the header is read here. Returns true when a reply or an
         * UNKNOWN_METHOD exception was written, false after a protocol error.
         */
        public boolean process(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException
        {
            // From here the input is positioned at the start of the argument struct, which the
            // chosen handler reads.
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Any protocol error while handling the call is reported back to the caller.
            try {
                // Names are compared exactly and case-sensitively, so a CALL named
                // getcurrentuserinfo falls through to the unknown-method branch.
                if (msg.name.equals("getCurrentUserInfo"))
                {
                    return getCurrentUserInfo(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("getDeviceServices"))
                {
                    return getDeviceServices(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("exchangeDeviceServices"))
                {
                    return exchangeDeviceServices(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("remoteServicesLost"))
                {
                    return remoteServicesLost(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("deregisterUserListener"))
                {
                    return deregisterUserListener(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("remoteServicesFound"))
                {
                    return remoteServicesFound(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("getDataExporterFor"))
                {
                    return getDataExporterFor(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("getFullDeviceInfo"))
                {
                    return getFullDeviceInfo(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("getDeviceServicesBySid"))
                {
                    return getDeviceServicesBySid(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("registerUserListener"))
                {
                    return registerUserListener(msg.seqid, iprot, oprot);
                }
                if (msg.name.equals("getLocalService"))
                {
                    return getLocalService(msg.seqid, iprot, oprot);
                }
                // No handler matched: the whole argument struct is skipped so the input is
                // consumed up to the message end and the next message can still be read.
                TProtocolUtil.skip(iprot, TType.STRUCT);
                iprot.readMessageEnd();
                // For a message named foo with seqid 7, the caller receives an EXCEPTION message
                // named foo with seqid 7 and the text Invalid method name: 'foo'.
                TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
                // Echoing the incoming name and seqid lets the client's sequence check accept this
                // reply and rethrow it as a TApplicationException.
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                // Counts as handled, since the client got a well-formed answer.
                return true;
            } catch (TProtocolException e) {
                // Finishes the request message before answering, so the reply is written after the
                // input has been closed off.
                iprot.readMessageEnd();
                // The exception text from the protocol layer is carried to the client as a
                // PROTOCOL_ERROR.
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                // Name and seqid are copied from the request so the client matches this reply to
                // its call.
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                // false reports that the request could not be decoded, even though an error reply
                // has been sent.
                return false;
            }
        }

        /**
         * Decodes the flag, calls the implementation and writes a REPLY echoing the client's
         * seqid; the other handlers follow the same order.
         */
        private boolean getCurrentUserInfo(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            GetCurrentUserInfoArgs args = new GetCurrentUserInfoArgs();
            args.read(iprot);
            // The whole request is consumed before the implementation runs, so nothing from it
            // remains on the input while the reply is produced.
            iprot.readMessageEnd();
            GetCurrentUserInfoResult result = new GetCurrentUserInfoResult();
            // If the flag was absent or mistyped in the request, args.returnUserinfo keeps its
            // default of false.
            result.success = iface_.getCurrentUserInfo(args.returnUserinfo);
            // The REPLY header is written only after the implementation returns, so if it throws,
            // nothing has been written to oprot for this call.
            oprot.writeMessageBegin(new TMessage("getCurrentUserInfo", TMessageType.REPLY, seqid));
            // A null success is left out of the struct, which the client turns into
            // MISSING_RESULT.
            result.write(oprot);
            oprot.writeMessageEnd();
            // Flushing completes the reply; the client is waiting to read it.
            oprot.getTransport().flush();
            // true signals that a full reply was written.
            return true;
        }

        /**
         * No arguments to pass; the handler still reads the empty struct to stay aligned with the
         * input.
         */
        private boolean getDeviceServices(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            GetDeviceServicesArgs args = new GetDeviceServicesArgs();
            // Skips any fields the sender may have included, up to STOP.
            args.read(iprot);
            iprot.readMessageEnd();
            GetDeviceServicesResult result = new GetDeviceServicesResult();
            // The returned DeviceServices goes straight into field 0 of the reply.
            result.success = iface_.getDeviceServices();
            oprot.writeMessageBegin(new TMessage("getDeviceServices", TMessageType.REPLY, seqid));
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * Both decoded arguments are passed on unchanged, null if they were missing from the
         * request.
         */
        private boolean exchangeDeviceServices(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            ExchangeDeviceServicesArgs args = new ExchangeDeviceServicesArgs();
            args.read(iprot);
            // Finishing the request before calling keeps the input at a message boundary.
            iprot.readMessageEnd();
            ExchangeDeviceServicesResult result = new ExchangeDeviceServicesResult();
            // Passes null for any argument the client omitted.
            result.success = iface_.exchangeDeviceServices(args.deviceServices, args.explorerId);
            // Reply header carries the client's seqid so its sequence check passes.
            oprot.writeMessageBegin(new TMessage("exchangeDeviceServices", TMessageType.REPLY, seqid));
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * Void handler: the result struct is empty but is still written so the client has a REPLY
         * to read.
         */
        private boolean remoteServicesLost(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            RemoteServicesLostArgs args = new RemoteServicesLostArgs();
            args.read(iprot);
            iprot.readMessageEnd();
            RemoteServicesLostResult result = new RemoteServicesLostResult();
            // The implementation's return is void, so nothing is stored in the result.
            iface_.remoteServicesLost(args.remoteDevice, args.serviceDescriptions, args.explorerId);
            oprot.writeMessageBegin(new TMessage("remoteServicesLost", TMessageType.REPLY, seqid));
            // Writes an empty struct: the frame plus STOP.
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * Decodes the listener, calls the implementation and answers with an empty reply.
         */
        private boolean deregisterUserListener(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            DeregisterUserListenerArgs args = new DeregisterUserListenerArgs();
            args.read(iprot);
            iprot.readMessageEnd();
            DeregisterUserListenerResult result = new DeregisterUserListenerResult();
            // args.listener is null when the request omitted field 1.
            iface_.deregisterUserListener(args.listener);
            oprot.writeMessageBegin(new TMessage("deregisterUserListener", TMessageType.REPLY, seqid));
            // An empty result is still sent, since the client waits for it.
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * Same flow as remoteServicesLost, with the same three decoded arguments.
         */
        private boolean remoteServicesFound(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            RemoteServicesFoundArgs args = new RemoteServicesFoundArgs();
            args.read(iprot);
            iprot.readMessageEnd();
            RemoteServicesFoundResult result = new RemoteServicesFoundResult();
            // serviceDescriptions is null if the request lacked field 2 and an empty list if it
            // carried a zero-length list.
            iface_.remoteServicesFound(args.remoteDevice, args.serviceDescriptions, args.explorerId);
            oprot.writeMessageBegin(new TMessage("remoteServicesFound", TMessageType.REPLY, seqid));
            // The empty reply lets the client's blocking call return.
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * Decodes the provider string and replies with the DataSource2 the implementation returns.
         */
        private boolean getDataExporterFor(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            GetDataExporterForArgs args = new GetDataExporterForArgs();
            args.read(iprot);
            iprot.readMessageEnd();
            GetDataExporterForResult result = new GetDataExporterForResult();
            // A null return is sent as an empty result and reported by the client as
            // MISSING_RESULT.
            result.success = iface_.getDataExporterFor(args.dataProvider);
            oprot.writeMessageBegin(new TMessage("getDataExporterFor", TMessageType.REPLY, seqid));
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * No arguments; the Device returned becomes field 0 of the reply.
         */
        private boolean getFullDeviceInfo(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            GetFullDeviceInfoArgs args = new GetFullDeviceInfoArgs();
            args.read(iprot);
            iprot.readMessageEnd();
            GetFullDeviceInfoResult result = new GetFullDeviceInfoResult();
            // If this returns null the reply lacks field 0.
            result.success = iface_.getFullDeviceInfo();
            oprot.writeMessageBegin(new TMessage("getFullDeviceInfo", TMessageType.REPLY, seqid));
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * Decodes sid and replies with the matching DeviceServices.
         */
        private boolean getDeviceServicesBySid(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            GetDeviceServicesBySidArgs args = new GetDeviceServicesBySidArgs();
            args.read(iprot);
            iprot.readMessageEnd();
            GetDeviceServicesBySidResult result = new GetDeviceServicesBySidResult();
            // args.sid is null if the request left out field 1.
            result.success = iface_.getDeviceServicesBySid(args.sid);
            oprot.writeMessageBegin(new TMessage("getDeviceServicesBySid", TMessageType.REPLY, seqid));
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * Decodes the listener and the boolean, then replies with an empty result.
         */
        private boolean registerUserListener(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            RegisterUserListenerArgs args = new RegisterUserListenerArgs();
            args.read(iprot);
            iprot.readMessageEnd();
            RegisterUserListenerResult result = new RegisterUserListenerResult();
            // The boolean is read from field 2 of RegisterUserListenerArgs; if that field is
            // absent it stays false.
            iface_.registerUserListener(args.listener, args.returnUserInfo);
            oprot.writeMessageBegin(new TMessage("registerUserListener", TMessageType.REPLY, seqid));
            // Empty reply body, written only after the implementation returns.
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

        /**
         * Decodes sid and replies with the Publisher the implementation returns.
         */
        private boolean getLocalService(int seqid, TProtocol iprot, TProtocol oprot) throws TException
        {
            GetLocalServiceArgs args = new GetLocalServiceArgs();
            args.read(iprot);
            iprot.readMessageEnd();
            GetLocalServiceResult result = new GetLocalServiceResult();
            // A null Publisher is sent as an empty result, and the caller then sees
            // MISSING_RESULT.
            result.success = iface_.getLocalService(args.sid);
            oprot.writeMessageBegin(new TMessage("getLocalService", TMessageType.REPLY, seqid));
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return true;
        }

    }

    /**
     * Wire form of getCurrentUserInfo's parameters: a single boolean with field id 1.
     */
    public static final class GetCurrentUserInfoArgs implements Serializable {
        /**
         * Index of returnUserinfo within __isset_vector.
         */
        public static final int RETURNUSERINFO_ISSET_ID = 0;
        /**
         * Describes field 1 as a BOOL; read matches on id and type only, so the name here plays no
         * part in decoding.
         */
        public static final TField RETURN_USER_INFO_FIELD = new TField("returnUserinfo", TType.BOOL, (short)1);

        // Marks which primitive fields have been assigned.
        public boolean[] __isset_vector;
        /**
         * A primitive, so it cannot be null; whether it was supplied is recorded in __isset_vector
         * rather than by its value.
         */
        public boolean returnUserinfo;

        /**
         * Sizes the set-flags array to one slot; the other constructor calls this first so the
         * array exists before it is marked.
         */
        public GetCurrentUserInfoArgs() {
            __isset_vector = new boolean[1];
        }

        public GetCurrentUserInfoArgs(
          boolean returnUserinfo)
        {
            // Must run before the flag is marked, because it allocates __isset_vector.
            this();
            this.returnUserinfo = returnUserinfo;
            // Marks the value as supplied, even when it is false.
            __isset_vector[RETURNUSERINFO_ISSET_ID] = true;
        }

        /**
         * Reads fields until STOP, in whatever order they arrive. Field 1 with BOOL type is stored
         * and flagged. Field 1 with any other type, and any other id, is skipped, so unknown or
         * mistyped fields are tolerated and leave the defaults in place.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                // STOP ends the struct; the loop has no other exit.
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    // A type check guards the read, so a sender that changed the field's type does
                    // not desynchronise the stream.
                    if (__field.type == TType.BOOL) {
                        this.returnUserinfo = iprot.readBool();
                        __isset_vector[RETURNUSERINFO_ISSET_ID] = true;
                    } else {
                        // Skipping consumes the mistyped value whole, leaving the next field
                        // header next on the input.
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped the same way, so newer senders with extra fields
                    // still decode.
                    TProtocolUtil.skip(iprot, __field.type);
                }
                // Every field, read or skipped, is closed before the next header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes field 1 even when the flag was never set, then the STOP marker that ends the
         * struct.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getCurrentUserInfo_args"));
            oprot.writeFieldBegin(RETURN_USER_INFO_FIELD);
            oprot.writeBool(this.returnUserinfo);
            oprot.writeFieldEnd();
            // The STOP marker is what ends the reader's loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for getCurrentUserInfo; id 0 holds the returned UserInfo.
     */
    public static final class GetCurrentUserInfoResult implements Serializable {
        /**
         * Field id 0 is used for the result value, separate from argument ids that start at 1.
         */
        public static final TField SUCCESS_FIELD = new TField("success", TType.STRUCT, (short)0);

        /**
         * Null until set by the server handler or read from a reply that carries field 0.
         */
        public UserInfo success;

        public GetCurrentUserInfoResult() {
        }

        /**
         * Convenience constructor that fills success directly.
         */
        public GetCurrentUserInfoResult(
          UserInfo success)
        {
            this();
            this.success = success;
        }

        /**
         * Decodes field 0 as a nested UserInfo and skips anything else.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 0:
                    if (__field.type == TType.STRUCT) {
                        // A fresh UserInfo is created on each read, so earlier contents are never
                        // merged in.
                        this.success = new UserInfo();
                        this.success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes field 0 only when success is non-null, then STOP.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getCurrentUserInfo_result"));
            // This omission is how a null result becomes MISSING_RESULT at the client.
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameter struct with no fields. read still loops over and skips whatever fields arrive, so
     * a sender that includes extra ones decodes without error.
     */
    public static final class GetDeviceServicesArgs implements Serializable {

        public GetDeviceServicesArgs() {
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                // Every field is unknown here, so each is skipped by type.
                TProtocolUtil.skip(iprot, __field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Produces only the struct frame and STOP.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDeviceServices_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for getDeviceServices; the single DeviceServices value sits at id 0.
     */
    public static final class GetDeviceServicesResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", TType.STRUCT, (short)0);

        /**
         * Null unless assigned by the handler or read from field 0.
         */
        public DeviceServices success;

        public GetDeviceServicesResult() {
        }

        public GetDeviceServicesResult(
          DeviceServices success)
        {
            this();
            this.success = success;
        }

        /**
         * Fills success from field 0 and skips everything else.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 0:
                    if (__field.type == TType.STRUCT) {
                        // A new DeviceServices is built for each read.
                        this.success = new DeviceServices();
                        this.success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Leaves out field 0 when success is null, so the reader keeps null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDeviceServices_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameters for exchangeDeviceServices: a DeviceServices as field 1 and explorerId as field
     * 2.
     */
    public static final class ExchangeDeviceServicesArgs implements Serializable {
        /**
         * Field 1, a nested STRUCT.
         */
        public static final TField DEVICE_SERVICES_FIELD = new TField("deviceServices", TType.STRUCT, (short)1);
        /**
         * Field 2, a STRING.
         */
        public static final TField EXPLORER_ID_FIELD = new TField("explorerId", TType.STRING, (short)2);

        /**
         * Null when not supplied; write then omits field 1.
         */
        public DeviceServices deviceServices;
        /**
         * Null when not supplied; write then omits field 2.
         */
        public String explorerId;

        public ExchangeDeviceServicesArgs() {
        }

        public ExchangeDeviceServicesArgs(
          DeviceServices deviceServices,
          String explorerId)
        {
            this();
            this.deviceServices = deviceServices;
            this.explorerId = explorerId;
        }

        /**
         * Fields are matched by id, not position, so if explorerId (2) arrives before
         * deviceServices (1), both are still assigned.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    if (__field.type == TType.STRUCT) {
                        // Each read allocates a fresh DeviceServices, discarding any previous
                        // value.
                        this.deviceServices = new DeviceServices();
                        this.deviceServices.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2:
                    if (__field.type == TType.STRING) {
                        // Only taken when field 2 carries STRING type; otherwise explorerId stays
                        // as it was.
                        this.explorerId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Null fields are left out entirely, and the reader then keeps them null, so null survives
         * the round trip.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("exchangeDeviceServices_args"));
            if (this.deviceServices != null) {
                oprot.writeFieldBegin(DEVICE_SERVICES_FIELD);
                this.deviceServices.write(oprot);
                oprot.writeFieldEnd();
            }
            // Checked separately, so a request may carry either field without the other.
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for exchangeDeviceServices, shaped exactly like GetDeviceServicesResult.
     */
    public static final class ExchangeDeviceServicesResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", TType.STRUCT, (short)0);

        public DeviceServices success;

        public ExchangeDeviceServicesResult() {
        }

        public ExchangeDeviceServicesResult(
          DeviceServices success)
        {
            this();
            this.success = success;
        }

        /**
         * Reads field 0 into a new DeviceServices and skips all else.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 0:
                    if (__field.type == TType.STRUCT) {
                        this.success = new DeviceServices();
                        this.success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Field 0 is written only when success is non-null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("exchangeDeviceServices_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameters for getDeviceServicesBySid: one string, field id 1.
     */
    public static final class GetDeviceServicesBySidArgs implements Serializable {
        /**
         * Field 1 as STRING; the same id and type as GetLocalServiceArgs, though the message names
         * differ.
         */
        public static final TField SID_FIELD = new TField("sid", TType.STRING, (short)1);

        public String sid;

        public GetDeviceServicesBySidArgs() {
        }

        public GetDeviceServicesBySidArgs(
          String sid)
        {
            this();
            this.sid = sid;
        }

        /**
         * Stores sid only when field 1 arrives with STRING type.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    if (__field.type == TType.STRING) {
                        this.sid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Leaves out field 1 when sid is null, so the server reads null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDeviceServicesBySid_args"));
            if (this.sid != null) {
                oprot.writeFieldBegin(SID_FIELD);
                oprot.writeString(this.sid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for getDeviceServicesBySid; a DeviceServices at id 0.
     */
    public static final class GetDeviceServicesBySidResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", TType.STRUCT, (short)0);

        public DeviceServices success;

        public GetDeviceServicesBySidResult() {
        }

        public GetDeviceServicesBySidResult(
          DeviceServices success)
        {
            this();
            this.success = success;
        }

        /**
         * Decodes field 0 as a nested DeviceServices and skips other fields.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 0:
                    if (__field.type == TType.STRUCT) {
                        this.success = new DeviceServices();
                        this.success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Omits field 0 for a null success.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDeviceServicesBySid_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameters for registerUserListener: the listener struct as field 1 and a boolean as field
     * 2.
     */
    public static final class RegisterUserListenerArgs implements Serializable {
        /**
         * Index of returnUserInfo in __isset_vector.
         */
        public static final int RETURNUSERINFO_ISSET_ID = 0;
        public static final TField LISTENER_FIELD = new TField("listener", TType.STRUCT, (short)1);
        /**
         * Named returnUserInfo here but returnUserinfo in GetCurrentUserInfoArgs; decoding uses
         * only id 2 and the BOOL type.
         */
        public static final TField RETURN_USER_INFO_FIELD = new TField("returnUserInfo", TType.BOOL, (short)2);

        // Marks which primitive fields have been assigned.
        public boolean[] __isset_vector;
        /**
         * Null when not supplied; write then omits field 1.
         */
        public DataSource2 listener;
        /**
         * Primitive, so an absent field 2 leaves it false and its __isset_vector slot unset.
         */
        public boolean returnUserInfo;

        /**
         * Allocates the single set-flag slot used for returnUserInfo.
         */
        public RegisterUserListenerArgs() {
            __isset_vector = new boolean[1];
        }

        public RegisterUserListenerArgs(
          DataSource2 listener,
          boolean returnUserInfo)
        {
            // Runs first so __isset_vector exists before it is marked.
            this();
            this.listener = listener;
            this.returnUserInfo = returnUserInfo;
            __isset_vector[RETURNUSERINFO_ISSET_ID] = true;
        }

        /**
         * Handles both fields independently, skipping mistyped or unknown ones.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    if (__field.type == TType.STRUCT) {
                        // A fresh DataSource2 is decoded from the nested struct on each read.
                        this.listener = new DataSource2();
                        this.listener.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2:
                    if (__field.type == TType.BOOL) {
                        // Stored and flagged only when field 2 arrives as BOOL.
                        this.returnUserInfo = iprot.readBool();
                        __isset_vector[RETURNUSERINFO_ISSET_ID] = true;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * The listener is optional on the wire, but the boolean is always written.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("registerUserListener_args"));
            if (this.listener != null) {
                oprot.writeFieldBegin(LISTENER_FIELD);
                this.listener.write(oprot);
                oprot.writeFieldEnd();
            }
            // Written unconditionally, so the receiver always sees a value, false when never set.
            oprot.writeFieldBegin(RETURN_USER_INFO_FIELD);
            oprot.writeBool(this.returnUserInfo);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty reply for a void method; it gives the client a REPLY to wait for.
     */
    public static final class RegisterUserListenerResult implements Serializable {

        public RegisterUserListenerResult() {
        }

        /**
         * Skips any fields up to STOP; nothing is stored.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, __field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Only the frame and STOP.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("registerUserListener_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameters for deregisterUserListener: the listener struct as field 1.
     */
    public static final class DeregisterUserListenerArgs implements Serializable {
        /**
         * Field 1, a nested STRUCT.
         */
        public static final TField LISTENER_FIELD = new TField("listener", TType.STRUCT, (short)1);

        public DataSource2 listener;

        public DeregisterUserListenerArgs() {
        }

        public DeregisterUserListenerArgs(
          DataSource2 listener)
        {
            this();
            this.listener = listener;
        }

        /**
         * Decodes field 1 into a new DataSource2 and skips anything else.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    if (__field.type == TType.STRUCT) {
                        // The previous listener value, if any, is replaced rather than merged.
                        this.listener = new DataSource2();
                        this.listener.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Leaves out field 1 when the listener is null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("deregisterUserListener_args"));
            if (this.listener != null) {
                oprot.writeFieldBegin(LISTENER_FIELD);
                this.listener.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty reply for deregisterUserListener.
     */
    public static final class DeregisterUserListenerResult implements Serializable {

        public DeregisterUserListenerResult() {
        }

        /**
         * Consumes and discards any fields up to STOP.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, __field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes just the frame and STOP.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("deregisterUserListener_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameters for remoteServicesFound: a Device (1), a list of Publisher structs (2) and
     * explorerId (3).
     */
    public static final class RemoteServicesFoundArgs implements Serializable {
        /**
         * Field 1, a nested STRUCT.
         */
        public static final TField REMOTE_DEVICE_FIELD = new TField("remoteDevice", TType.STRUCT, (short)1);
        /**
         * Field 2 is a LIST; its elements are written as STRUCT in write.
         */
        public static final TField SERVICE_DESCRIPTIONS_FIELD = new TField("serviceDescriptions", TType.LIST, (short)2);
        /**
         * Field 3, a STRING.
         */
        public static final TField EXPLORER_ID_FIELD = new TField("explorerId", TType.STRING, (short)3);

        public Device remoteDevice;
        /**
         * Null and empty are kept apart on the wire, as read and write show.
         */
        public List<Publisher> serviceDescriptions;
        public String explorerId;

        public RemoteServicesFoundArgs() {
        }

        public RemoteServicesFoundArgs(
          Device remoteDevice,
          List<Publisher> serviceDescriptions,
          String explorerId)
        {
            this();
            this.remoteDevice = remoteDevice;
            this.serviceDescriptions = serviceDescriptions;
            this.explorerId = explorerId;
        }

        /**
         * Decodes each of the three fields by id and type, skipping anything that does not match.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    if (__field.type == TType.STRUCT) {
                        this.remoteDevice = new Device();
                        // A fresh Device is decoded for each read.
                        this.remoteDevice.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2:
                    // The list is only decoded when field 2 is actually a LIST; any other type is
                    // skipped whole.
                    if (__field.type == TType.LIST) {
                        {
                            // The list header gives the element count used by the loop below.
                            TList list = iprot.readListBegin();
                            // Pre-sizes to the count from the header; a count of 0 yields an
                            // empty, non-null list.
                            this.serviceDescriptions = new ArrayList<Publisher>(list.size);
                            // Elements are read in order, each a complete Publisher struct, so a
                            // list of 3 calls Publisher.read three times back to back.
                            for (int i = 0; i < list.size; ++i)
                            {
                                Publisher description = new Publisher();
                                description.read(iprot);
                                this.serviceDescriptions.add(description);
                            }
                            // Closes the list before the field is closed below.
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3:
                    if (__field.type == TType.STRING) {
                        this.explorerId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes each non-null field; any field left null is omitted and read back as null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("remoteServicesFound_args"));
            if (this.remoteDevice != null) {
                oprot.writeFieldBegin(REMOTE_DEVICE_FIELD);
                this.remoteDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            // A null list omits field 2, so the receiver gets null; an empty list writes a header
            // with size 0, so the receiver gets an empty list.
            if (this.serviceDescriptions != null) {
                oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD);
                {
                    // The count comes from size() and must equal the number of elements the loop
                    // then writes, or the reader will misparse what follows.
                    oprot.writeListBegin(new TList(TType.STRUCT, this.serviceDescriptions.size()));
                    for (Publisher description : serviceDescriptions) {
                        description.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // explorerId is optional on the wire, like the other two fields.
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty reply for remoteServicesFound.
     */
    public static final class RemoteServicesFoundResult implements Serializable {

        public RemoteServicesFoundResult() {
        }

        /**
         * Discards any fields up to STOP.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, __field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Frame and STOP only.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("remoteServicesFound_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameters for remoteServicesLost; ids and types match RemoteServicesFoundArgs, only the
     * struct name differs.
     */
    public static final class RemoteServicesLostArgs implements Serializable {
        /**
         * Field 1, a nested STRUCT.
         */
        public static final TField REMOTE_DEVICE_FIELD = new TField("remoteDevice", TType.STRUCT, (short)1);
        /**
         * Field 2 is a LIST of STRUCT elements.
         */
        public static final TField SERVICE_DESCRIPTIONS_FIELD = new TField("serviceDescriptions", TType.LIST, (short)2);
        /**
         * Field 3, a STRING.
         */
        public static final TField EXPLORER_ID_FIELD = new TField("explorerId", TType.STRING, (short)3);

        public Device remoteDevice;
        /**
         * Null and empty stay distinct across the wire, as in the found variant.
         */
        public List<Publisher> serviceDescriptions;
        public String explorerId;

        public RemoteServicesLostArgs() {
        }

        public RemoteServicesLostArgs(
          Device remoteDevice,
          List<Publisher> serviceDescriptions,
          String explorerId)
        {
            this();
            this.remoteDevice = remoteDevice;
            this.serviceDescriptions = serviceDescriptions;
            this.explorerId = explorerId;
        }

        /**
         * Decodes each field by id and type and skips everything else.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    if (__field.type == TType.STRUCT) {
                        this.remoteDevice = new Device();
                        this.remoteDevice.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2:
                    if (__field.type == TType.LIST) {
                        {
                            // The header's size drives the loop; the list is pre-sized to it.
                            TList list = iprot.readListBegin();
                            // A zero count still produces an empty list, not null.
                            this.serviceDescriptions = new ArrayList<Publisher>(list.size);
                            for (int i = 0; i < list.size; ++i)
                            {
                                Publisher description = new Publisher();
                                // Each element is a full Publisher struct read in turn.
                                description.read(iprot);
                                this.serviceDescriptions.add(description);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3:
                    if (__field.type == TType.STRING) {
                        this.explorerId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Same field layout as RemoteServicesFoundArgs.write, under a different struct name.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("remoteServicesLost_args"));
            if (this.remoteDevice != null) {
                oprot.writeFieldBegin(REMOTE_DEVICE_FIELD);
                this.remoteDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.serviceDescriptions != null) {
                oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD);
                {
                    // Writes the element type and count before the elements; the count must match
                    // the loop below.
                    oprot.writeListBegin(new TList(TType.STRUCT, this.serviceDescriptions.size()));
                    for (Publisher description : serviceDescriptions) {
                        description.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty reply for remoteServicesLost.
     */
    public static final class RemoteServicesLostResult implements Serializable {

        public RemoteServicesLostResult() {
        }

        /**
         * Discards any fields up to STOP.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, __field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Frame and STOP only.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("remoteServicesLost_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameters for getDataExporterFor: one string, field id 1.
     */
    public static final class GetDataExporterForArgs implements Serializable {
        /**
         * Field 1 as a STRING.
         */
        public static final TField DATA_PROVIDER_FIELD = new TField("dataProvider", TType.STRING, (short)1);

        public String dataProvider;

        public GetDataExporterForArgs() {
        }

        public GetDataExporterForArgs(
          String dataProvider)
        {
            this();
            this.dataProvider = dataProvider;
        }

        /**
         * Stores dataProvider only from field 1 with STRING type.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    if (__field.type == TType.STRING) {
                        this.dataProvider = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Leaves out field 1 when dataProvider is null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDataExporterFor_args"));
            if (this.dataProvider != null) {
                oprot.writeFieldBegin(DATA_PROVIDER_FIELD);
                oprot.writeString(this.dataProvider);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for getDataExporterFor; a DataSource2 at id 0.
     */
    public static final class GetDataExporterForResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", TType.STRUCT, (short)0);

        public DataSource2 success;

        public GetDataExporterForResult() {
        }

        public GetDataExporterForResult(
          DataSource2 success)
        {
            this();
            this.success = success;
        }

        /**
         * Decodes field 0 into a new DataSource2 and skips other fields.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 0:
                    if (__field.type == TType.STRUCT) {
                        // Built fresh on each read.
                        this.success = new DataSource2();
                        this.success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Omits field 0 when success is null, which the client reports as MISSING_RESULT.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDataExporterFor_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty parameter struct for getFullDeviceInfo.
     */
    public static final class GetFullDeviceInfoArgs implements Serializable {

        public GetFullDeviceInfoArgs() {
        }

        /**
         * Skips any fields up to STOP.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, __field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Frame and STOP only.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getFullDeviceInfo_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for getFullDeviceInfo; a Device at id 0.
     */
    public static final class GetFullDeviceInfoResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", TType.STRUCT, (short)0);

        public Device success;

        public GetFullDeviceInfoResult() {
        }

        public GetFullDeviceInfoResult(
          Device success)
        {
            this();
            this.success = success;
        }

        /**
         * Decodes field 0 as a nested Device and skips other fields.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 0:
                    if (__field.type == TType.STRUCT) {
                        // A new Device per read, replacing any earlier value.
                        this.success = new Device();
                        this.success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Field 0 appears only for a non-null Device.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getFullDeviceInfo_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Parameters for getLocalService: one string, field id 1.
     */
    public static final class GetLocalServiceArgs implements Serializable {
        /**
         * Field 1 as a STRING.
         */
        public static final TField SID_FIELD = new TField("sid", TType.STRING, (short)1);

        public String sid;

        public GetLocalServiceArgs() {
        }

        public GetLocalServiceArgs(
          String sid)
        {
            this();
            this.sid = sid;
        }

        /**
         * Stores sid only from field 1 with STRING type.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 1:
                    if (__field.type == TType.STRING) {
                        this.sid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Leaves out field 1 when sid is null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getLocalService_args"));
            if (this.sid != null) {
                oprot.writeFieldBegin(SID_FIELD);
                oprot.writeString(this.sid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for getLocalService; a Publisher at id 0.
     */
    public static final class GetLocalServiceResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", TType.STRUCT, (short)0);

        public Publisher success;

        public GetLocalServiceResult() {
        }

        public GetLocalServiceResult(
          Publisher success)
        {
            this();
            this.success = success;
        }

        /**
         * Decodes field 0 into a new Publisher and skips anything else.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true)
            {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id)
                {
                case 0:
                    if (__field.type == TType.STRUCT) {
                        // A new Publisher is created on each read.
                        this.success = new Publisher();
                        this.success.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes field 0 only for a non-null Publisher, then STOP.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getLocalService_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

}
