package app.session;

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
 * A data requester's service (Thrift): the exporter sends the data of a transfer session to it
 * in pieces, each with the position of its first byte. Only the members callers use are written.
 */
public class DataReceiverService {

    public interface DataReceiverIface {
        public void receiveData(Session session, long start, byte[] data) throws TException;
    }

    public static class Client extends TServiceClient implements DataReceiverIface {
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

        public void receiveData(Session session, long start, byte[] data) throws TException {
            send_receiveData(session, start, data);
            recv_receiveData();
        }

        public void send_receiveData(Session session, long start, byte[] data) throws TException {
            oprot_.writeMessageBegin(new TMessage("receiveData", TMessageType.CALL, ++seqid_));
            receiveData_args args = new receiveData_args();
            args.session = session;
            args.start = start;
            args.data = data;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public void recv_receiveData() throws TException {
            TMessage msg = iprot_.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "receiveData failed: out of sequence response");
            }
            // The reply of a void call is an empty struct.
            iprot_.readStructBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot_, field.type);
                iprot_.readFieldEnd();
            }
            iprot_.readStructEnd();
            iprot_.readMessageEnd();
        }
    }

    public static class Processor<I extends DataReceiverIface> implements TProcessor {
        public final I iface;

        public Processor(I iface) {
            this.iface = iface;
        }

        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            TMessage msg = iprot.readMessageBegin();
            try {
                if (msg.name.equals("receiveData")) {
                    receiveData_args args = new receiveData_args();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    iface.receiveData(args.session, args.start, args.data);
                    oprot.writeMessageBegin(new TMessage("receiveData", TMessageType.REPLY, msg.seqid));
                    oprot.writeStructBegin(new TStruct("receiveData_result"));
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

    public static class receiveData_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("receiveData_args");
        public static final TField SESSION_FIELD_DESC = new TField("session", TType.STRUCT, (short) 1);
        public static final TField START_FIELD_DESC = new TField("start", TType.I64, (short) 2);
        public static final TField DATA_FIELD_DESC = new TField("data", TType.STRING, (short) 3);

        public Session session;
        public long start;
        public byte[] data;

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 1 && field.type == TType.STRUCT) {
                    this.session = new Session();
                    this.session.read(iprot);
                } else if (field.id == 2 && field.type == TType.I64) {
                    this.start = iprot.readI64();
                } else if (field.id == 3 && field.type == TType.STRING) {
                    java.nio.ByteBuffer buffer = iprot.readBinary();
                    this.data = new byte[buffer.remaining()];
                    buffer.get(this.data);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.session != null) {
                oprot.writeFieldBegin(SESSION_FIELD_DESC);
                this.session.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(START_FIELD_DESC);
            oprot.writeI64(this.start);
            oprot.writeFieldEnd();
            if (this.data != null) {
                oprot.writeFieldBegin(DATA_FIELD_DESC);
                oprot.writeBinary(java.nio.ByteBuffer.wrap(this.data));
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
