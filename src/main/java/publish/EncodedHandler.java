package publish;

import java.util.List;

import app.export.DataSource2;
import app.export.Publisher;
import app.publish.Result2;
import app.publish.ServiceEntry;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The property subscription service of a publisher's device (Thrift, service id "amzn.wpen.sub"):
 * subscribe a callback to properties of a publisher, review a subscription (which renews it) and
 * cancel it. Only the client side callers use is written; each call's arguments are fields 1..n
 * in parameter order, and its result is field 0.
 */
public class EncodedHandler {

    public interface Iface {
        public SubscriptionReply subscribe(Publisher publisher, DataSource2 subscriber, List<ServiceEntry> properties) throws TException;

        public SubscriptionReply review(String subscriptionId) throws TException;

        public Result2 cancel(String subscriptionId) throws TException;
    }

    public static class Client extends TServiceClient implements Iface {
        public static class ClientFactory implements TServiceClientFactory<Client> {
            public ClientFactory() {
            }

            public Client getClient(TProtocol prot) {
                return new Client(prot, prot);
            }

            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
        }

        public SubscriptionReply subscribe(Publisher publisher, DataSource2 subscriber, List<ServiceEntry> properties) throws TException {
            oprot_.writeMessageBegin(new TMessage("subscribe", TMessageType.CALL, ++seqid_));
            oprot_.writeStructBegin(new TStruct("subscribe_args"));
            if (publisher != null) {
                oprot_.writeFieldBegin(new TField("publisher", TType.STRUCT, (short) 1));
                publisher.write(oprot_);
                oprot_.writeFieldEnd();
            }
            if (subscriber != null) {
                oprot_.writeFieldBegin(new TField("subscriber", TType.STRUCT, (short) 2));
                subscriber.write(oprot_);
                oprot_.writeFieldEnd();
            }
            if (properties != null) {
                oprot_.writeFieldBegin(new TField("properties", TType.LIST, (short) 3));
                oprot_.writeListBegin(new TList(TType.STRUCT, properties.size()));
                for (ServiceEntry entry : properties) {
                    entry.write(oprot_);
                }
                oprot_.writeListEnd();
                oprot_.writeFieldEnd();
            }
            endCall();
            return readReply("subscribe");
        }

        public SubscriptionReply review(String subscriptionId) throws TException {
            sendSubscriptionId("review", subscriptionId);
            return readReply("review");
        }

        public Result2 cancel(String subscriptionId) throws TException {
            sendSubscriptionId("cancel", subscriptionId);
            receiveHeader("cancel");
            Result2 success = null;
            iprot_.readStructBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.I32) {
                    success = Result2.findByValue(iprot_.readI32());
                } else {
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            iprot_.readStructEnd();
            iprot_.readMessageEnd();
            if (success != null) {
                return success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "cancel failed: unknown result");
        }

        private void sendSubscriptionId(String name, String subscriptionId) throws TException {
            oprot_.writeMessageBegin(new TMessage(name, TMessageType.CALL, ++seqid_));
            oprot_.writeStructBegin(new TStruct(name + "_args"));
            if (subscriptionId != null) {
                oprot_.writeFieldBegin(new TField("subscriptionId", TType.STRING, (short) 1));
                oprot_.writeString(subscriptionId);
                oprot_.writeFieldEnd();
            }
            endCall();
        }

        private void endCall() throws TException {
            oprot_.writeFieldStop();
            oprot_.writeStructEnd();
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        private void receiveHeader(String name) throws TException {
            TMessage msg = iprot_.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, name + " failed: out of sequence response");
            }
        }

        private SubscriptionReply readReply(String name) throws TException {
            receiveHeader(name);
            SubscriptionReply success = null;
            iprot_.readStructBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.STRUCT) {
                    success = new SubscriptionReply();
                    success.read(iprot_);
                } else {
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            iprot_.readStructEnd();
            iprot_.readMessageEnd();
            if (success != null) {
                return success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, name + " failed: unknown result");
        }
    }
}
