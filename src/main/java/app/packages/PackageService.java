/*
 * Implements a two-method Thrift service: look up the installed version of a package, and install
 * by product id. Client methods write a CALL message holding an args struct, flush it, then read
 * the reply and check that its sequence id matches. Result structs carry either a success string
 * in field 0 or an InstallException in field 1. Processor handles the server side: it reads one
 * message per process call, dispatches by method name to an Iface, and answers with a REPLY or
 * EXCEPTION message under the request's sequence id. The args and result structs are shared by
 * both sides: the client writes args and reads results, and the processor does the reverse.
 */
package app.packages;

import java.io.Serializable;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PackageService {
    /**
     * Contract served by Processor and implemented by Client; InstallException is the only
     * declared application-level failure.
     */
    public interface Iface {
        String getInstalledPackageVersion(String packageId) throws InstallException, TException;

        void installByProductId(String productId) throws InstallException, TException;
    }

    /**
     * Keeps its own protocol references and a sequence counter that every call advances, so the
     * first request carries seqid 1.
     */
    public static class Client extends TServiceClient implements Iface {
        public TProtocol inputProtocol;
        public TProtocol outputProtocol;
        public int seqId;

        public static class ClientFactory implements TServiceClientFactory<Client> {
            public Client getClient(TProtocol prot) {
                // With a single protocol, requests and replies share one stream.
                return new Client(prot, prot);
            }

            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        /**
         * Stores the protocols both in the base class and in this class's own fields; the calls
         * below use only the local fields.
         */
        public Client(TProtocol iprot, TProtocol oprot) { super(iprot, oprot);
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        /**
         * The result struct has no success field, so the call returns normally unless the reply
         * carries an InstallException or is an EXCEPTION message.
         */
        public void installByProductId(String productId) throws InstallException, TException {
            this.outputProtocol.writeMessageBegin(new TMessage("installByProductId", (byte) 1, ++this.seqId));
            new InstallByProductArgs(productId).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            // Type 3 is the EXCEPTION message type: the server reports a failure outside the
            // declared exceptions, which is decoded and rethrown.
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "installByProductId failed: out of sequence response");
            } else {
                InstallByProductResult result = new InstallByProductResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.exception != null) {
                    throw result.exception;
                }
            }
        }

        /**
         * Same exchange as installByProductId, but the reply must also yield a value.
         */
        public String getInstalledPackageVersion(String packageId) throws InstallException, TException {
            this.outputProtocol.writeMessageBegin(new TMessage("getInstalledPackageVersion", (byte) 1, ++this.seqId));
            new GetVersionArgs(packageId).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "getInstalledPackageVersion failed: out of sequence response");
            } else {
                GetVersionResult result = new GetVersionResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // Success is checked before the exception, matching the result writer, which emits
                // at most one of the two.
                if (result.success != null) {
                    return result.success;
                }
                if (result.exception != null) {
                    throw result.exception;
                }
                // Neither field was present, so the call fails with MISSING_RESULT (5).
                throw new TApplicationException(5, "getInstalledPackageVersion failed: unknown result");
            }
        }
    }

    /**
     * Argument struct for getInstalledPackageVersion. packageId is field 1 with string type (11);
     * a null packageId is left out of the message entirely.
     */
    public static final class GetVersionArgs implements Serializable {
        public static final TField PACKAGE_ID_FIELD_DESC = new TField("packageId", (byte) 11, (short) 1);
        public String packageId;

        public GetVersionArgs() {
        }

        public GetVersionArgs(String packageId) {
            this.packageId = packageId;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getInstalledPackageVersion_args"));
            if (this.packageId != null) {
                oprot.writeFieldBegin(PACKAGE_ID_FIELD_DESC);
                oprot.writeString(this.packageId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads fields until the stop field (type 0). An id-1 field of the wrong type is skipped,
         * and so is any unknown id, so newer senders with extra fields can still be read.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.packageId = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Result struct for getInstalledPackageVersion: field 0 holds the success string and field 1
     * holds an InstallException struct (type 12).
     */
    public static final class GetVersionResult implements Serializable {
        public static final TField IE_FIELD_DESC = new TField("ie", (byte) 12, (short) 1);
        public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 11, (short) 0);
        public InstallException exception;
        public String success;

        public GetVersionResult() {
        }

        public GetVersionResult(String success, InstallException exception) {
            this.success = success;
            this.exception = exception;
        }

        /**
         * Writes the success value if it is set, else the exception, else no field at all; an
         * empty struct is what the client reports as an unknown result.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getInstalledPackageVersion_result"));
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeString(this.success);
                oprot.writeFieldEnd();
            } else if (this.exception != null) {
                oprot.writeFieldBegin(IE_FIELD_DESC);
                this.exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Fields with a wrong type or an unknown id are skipped, so a reply with unexpected fields
         * still leaves both values null rather than failing.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 0:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.success = iprot.readString();
                            break;
                        }
                    case 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            // A fresh exception object is created and fills itself from the nested
                            // struct.
                            this.exception = new InstallException();
                            this.exception.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Argument struct for installByProductId: productId is field 1, a string that is omitted when
     * null.
     */
    public static final class InstallByProductArgs implements Serializable {
        public static final TField PRODUCT_ID_FIELD_DESC = new TField("productId", (byte) 11, (short) 1);
        public String productId;

        public InstallByProductArgs() {
        }

        public InstallByProductArgs(String productId) {
            this.productId = productId;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("installByProductId_args"));
            if (this.productId != null) {
                oprot.writeFieldBegin(PRODUCT_ID_FIELD_DESC);
                oprot.writeString(this.productId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads until the stop field, keeping only a string-typed field 1.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.productId = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Result struct for the void installByProductId: only field 1, the optional InstallException.
     */
    public static final class InstallByProductResult implements Serializable {
        public static final TField IE_FIELD_DESC = new TField("ie", (byte) 12, (short) 1);
        public InstallException exception;

        public InstallByProductResult() {
        }

        public InstallByProductResult(InstallException exception) {
            this.exception = exception;
        }

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("installByProductId_result"));
            if (this.exception != null) {
                oprot.writeFieldBegin(IE_FIELD_DESC);
                this.exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads until the stop field; a struct in field 1 becomes the exception, and everything
         * else is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.exception = new InstallException();
                            this.exception.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Server-side dispatcher. Each process call consumes one request message from iprot and writes
     * exactly one response message to oprot.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        public Iface iface;

        public Processor(Iface handler) {
            this.iface = handler;
        }

        /**
         * A known method has its args read and the handler invoked. A declared InstallException
         * goes into the result struct as a normal REPLY. Any other Throwable from the handler
         * becomes INTERNAL_ERROR (6) in an EXCEPTION message. Every response reuses the request's
         * seqid, so the client's sequence check passes.
         */
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            int seqId;
            TMessage message = iprot.readMessageBegin();
            seqId = message.seqid;
            try {
                GetVersionResult result;
                if (message.name.equals("getInstalledPackageVersion")) {
                    GetVersionArgs args = new GetVersionArgs();
                    args.read(iprot);
                    // The request must be read fully, up to message end, before the handler runs
                    // and the response is written.
                    iprot.readMessageEnd();
                    result = new GetVersionResult();
                    try {
                        result.success = this.iface.getInstalledPackageVersion(args.packageId);
                    } catch (InstallException ie) {
                        result.exception = ie;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(6, "Internal error processing " +
                                "getInstalledPackageVersion");
                        oprot.writeMessageBegin(new TMessage("getInstalledPackageVersion", (byte) 3, seqId));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return;
                    }
                    // Type 2 is REPLY; the result struct carries either the version string or the
                    // InstallException.
                    oprot.writeMessageBegin(new TMessage("getInstalledPackageVersion", (byte) 2, seqId));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (message.name.equals("installByProductId")) {
                    InstallByProductArgs installArgs = new InstallByProductArgs();
                    installArgs.read(iprot);
                    iprot.readMessageEnd();
                    InstallByProductResult installResult = new InstallByProductResult();
                    try {
                        // The void call has no success value; only a declared InstallException is
                        // recorded.
                        this.iface.installByProductId(installArgs.productId);
                    } catch (InstallException ie) {
                        installResult.exception = ie;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(6, "Internal error processing " +
                                "installByProductId");
                        oprot.writeMessageBegin(new TMessage("installByProductId", (byte) 3, seqId));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return;
                    }
                    oprot.writeMessageBegin(new TMessage("installByProductId", (byte) 2, seqId));
                    installResult.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else {
                    // The unread args struct is skipped so the input stream stays aligned for the
                    // next message; the caller then gets UNKNOWN_METHOD (1).
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + message.name + "'");
                    oprot.writeMessageBegin(new TMessage(message.name, (byte) 3, message.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                }
                return;
            } catch (TProtocolException e) {
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(message.name, (byte) 3, seqId));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return;
            }
        }
    }
}
