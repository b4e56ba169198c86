package app.session;

import app.export.DataSource2;
import app.export.Publisher;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * A data exporter's service (Thrift): a requester starts the transfer of the data under a key
 * (the exporter then sends it to the requester's DataReceiverService) or cancels it. Only the
 * members callers use are written.
 */
public class ExporterService {

    public interface Iface {
        public Session initiateTransfer(Publisher publisher, String key, DataSource2 requester) throws TException;

        public void cancelTransfer(int sessionId) throws TException;
    }

    public static class Client extends TServiceClient implements Iface {
        public static class Factory implements TServiceClientFactory<Client> {
            public Factory() {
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

        public Session initiateTransfer(Publisher publisher, String key, DataSource2 requester) throws TException {
            send_initiateTransfer(publisher, key, requester);
            return recv_initiateTransfer();
        }

        public void send_initiateTransfer(Publisher publisher, String key, DataSource2 requester) throws TException {
            oprot_.writeMessageBegin(new TMessage("initiateTransfer", TMessageType.CALL, ++seqid_));
            initiateTransfer_args args = new initiateTransfer_args();
            args.publisher = publisher;
            args.key = key;
            args.requester = requester;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        /** The exporter answers with no session when it cannot serve the key: that is null here. */
        public Session recv_initiateTransfer() throws TException {
            TMessage msg = iprot_.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "initiateTransfer failed: out of sequence response");
            }
            initiateTransfer_result result = new initiateTransfer_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            return result.success;
        }

        public void cancelTransfer(int sessionId) throws TException {
            oprot_.writeMessageBegin(new TMessage("cancelTransfer", TMessageType.CALL, ++seqid_));
            oprot_.writeStructBegin(new TStruct("cancelTransfer_args"));
            oprot_.writeFieldBegin(new TField("sessionId", TType.I32, (short) 1));
            oprot_.writeI32(sessionId);
            oprot_.writeFieldEnd();
            oprot_.writeFieldStop();
            oprot_.writeStructEnd();
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // The reply of a void call is an empty struct.
            TProtocolUtil.skip(iprot_, TType.STRUCT);
            iprot_.readMessageEnd();
        }
    }

    public static class Processor<I extends Iface> implements TProcessor {
        public final I iface;

        public Processor(I iface) {
            this.iface = iface;
        }

        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            TMessage msg = iprot.readMessageBegin();
            try {
                if (msg.name.equals("initiateTransfer")) {
                    initiateTransfer_args args = new initiateTransfer_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    initiateTransfer_result result = new initiateTransfer_result();
                    result.success = iface.initiateTransfer(args.publisher, args.key, args.requester);
                    oprot.writeMessageBegin(new TMessage("initiateTransfer", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                } else if (msg.name.equals("cancelTransfer")) {
                    cancelTransfer_args args = new cancelTransfer_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    iface.cancelTransfer(args.sessionId);
                    oprot.writeMessageBegin(new TMessage("cancelTransfer", TMessageType.REPLY, msg.seqid));
                    oprot.writeStructBegin(new TStruct("cancelTransfer_result"));
                    oprot.writeFieldStop();
                    oprot.writeStructEnd();
                } else {
                    TProtocolUtil.skip(iprot, TType.STRUCT);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                    x.write(oprot);
                }
            } catch (TProtocolException e) {
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                x.write(oprot);
            }
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
        }
    }

    public static class initiateTransfer_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("initiateTransfer_args");
        public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", TType.STRUCT, (short) 1);
        public static final TField KEY_FIELD_DESC = new TField("key", TType.STRING, (short) 2);
        public static final TField REQUESTER_FIELD_DESC = new TField("requester", TType.STRUCT, (short) 3);

        public Publisher publisher;
        public String key;
        public DataSource2 requester;

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 1 && field.type == TType.STRUCT) {
                    this.publisher = new Publisher();
                    this.publisher.read(iprot);
                } else if (field.id == 2 && field.type == TType.STRING) {
                    this.key = iprot.readString();
                } else if (field.id == 3 && field.type == TType.STRUCT) {
                    this.requester = new DataSource2();
                    this.requester.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.key != null) {
                oprot.writeFieldBegin(KEY_FIELD_DESC);
                oprot.writeString(this.key);
                oprot.writeFieldEnd();
            }
            if (this.requester != null) {
                oprot.writeFieldBegin(REQUESTER_FIELD_DESC);
                this.requester.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class initiateTransfer_result implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("initiateTransfer_result");
        public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short) 0);

        public Session success;

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.STRUCT) {
                    this.success = new Session();
                    this.success.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class cancelTransfer_args implements java.io.Serializable {
        public int sessionId;

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 1 && field.type == TType.I32) {
                    this.sessionId = iprot.readI32();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
    }
}
