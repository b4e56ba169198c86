package app.pairing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pairing messages of the Android TV remote protocol v2 (port 6467), written by hand in the
 * protobuf wire format (proto3 rules: zero values are not sent). Only the members the pairing
 * client uses.
 */
public final class PairingProto {
    private PairingProto() {}

    interface Body { void write(CodedOutputStream out) throws IOException; }

    static byte[] encode(Body body) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            body.write(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void writeMessage(CodedOutputStream out, int field, byte[] message) throws IOException {
        if (message != null) out.writeByteArray(field, message);
    }

    public enum RoleType {
        ROLE_TYPE_UNKNOWN(0), ROLE_TYPE_INPUT(1), ROLE_TYPE_OUTPUT(2), UNRECOGNIZED(-1);
        private final int number;
        RoleType(int number) { this.number = number; }
        public int getNumber() { return number; }
        public static RoleType forNumber(int number) {
            for (RoleType v : values()) if (v.number == number) return v;
            return UNRECOGNIZED;
        }
    }

    public static final class PairingRequest {
        String serviceName = "";
        String clientName = "";
        public String getServiceName() { return serviceName; }
        public String getClientName() { return clientName; }
        public static Builder newBuilder() { return new Builder(); }
        public byte[] toByteArray() {
            return encode(out -> {
                if (!serviceName.isEmpty()) out.writeString(1, serviceName);
                if (!clientName.isEmpty()) out.writeString(2, clientName);
            });
        }
        public static PairingRequest parseFrom(byte[] data) throws IOException {
            PairingRequest m = new PairingRequest();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.serviceName = in.readString(); break;
                    case 2: m.clientName = in.readString(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }
        public static final class Builder {
            private final PairingRequest m = new PairingRequest();
            public Builder setServiceName(String v) { m.serviceName = v; return this; }
            public Builder setClientName(String v) { m.clientName = v; return this; }
            public PairingRequest build() { return m; }
        }
    }

    public static final class PairingRequestAck {
        String serverName = "";
        public String getServerName() { return serverName; }
        public static PairingRequestAck parseFrom(byte[] data) throws IOException {
            PairingRequestAck m = new PairingRequestAck();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                if (WireFormat.getTagFieldNumber(tag) == 1) m.serverName = in.readString();
                else in.skipField(tag);
            }
            return m;
        }
    }

    public static final class PairingEncoding {
        public enum EncodingType {
            ENCODING_TYPE_UNKNOWN(0), ENCODING_TYPE_ALPHANUMERIC(1), ENCODING_TYPE_NUMERIC(2),
            ENCODING_TYPE_HEXADECIMAL(3), ENCODING_TYPE_QRCODE(4), UNRECOGNIZED(-1);
            private final int number;
            EncodingType(int number) { this.number = number; }
            public int getNumber() { return number; }
            public static EncodingType forNumber(int number) {
                for (EncodingType v : values()) if (v.number == number) return v;
                return UNRECOGNIZED;
            }
        }

        int type;
        int symbolLength;
        public EncodingType getType() { return EncodingType.forNumber(type); }
        public int getSymbolLength() { return symbolLength; }
        public static Builder newBuilder() { return new Builder(); }
        public byte[] toByteArray() {
            return encode(out -> {
                if (type != 0) out.writeEnum(1, type);
                if (symbolLength != 0) out.writeUInt32(2, symbolLength);
            });
        }
        public static PairingEncoding parseFrom(byte[] data) throws IOException {
            PairingEncoding m = new PairingEncoding();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.type = in.readEnum(); break;
                    case 2: m.symbolLength = in.readUInt32(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }
        public static final class Builder {
            private final PairingEncoding m = new PairingEncoding();
            public Builder setType(EncodingType v) { m.type = v.getNumber(); return this; }
            public Builder setSymbolLength(int v) { m.symbolLength = v; return this; }
            public PairingEncoding build() { return m; }
        }
    }

    public static final class PairingOption {
        final List<PairingEncoding> inputEncodings = new ArrayList<>();
        final List<PairingEncoding> outputEncodings = new ArrayList<>();
        int preferredRole;
        public List<PairingEncoding> getInputEncodingsList() { return inputEncodings; }
        public List<PairingEncoding> getOutputEncodingsList() { return outputEncodings; }
        public RoleType getPreferredRole() { return RoleType.forNumber(preferredRole); }
        public static Builder newBuilder() { return new Builder(); }
        public byte[] toByteArray() {
            return encode(out -> {
                for (PairingEncoding e : inputEncodings) writeMessage(out, 1, e.toByteArray());
                for (PairingEncoding e : outputEncodings) writeMessage(out, 2, e.toByteArray());
                if (preferredRole != 0) out.writeEnum(3, preferredRole);
            });
        }
        public static PairingOption parseFrom(byte[] data) throws IOException {
            PairingOption m = new PairingOption();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.inputEncodings.add(PairingEncoding.parseFrom(in.readByteArray())); break;
                    case 2: m.outputEncodings.add(PairingEncoding.parseFrom(in.readByteArray())); break;
                    case 3: m.preferredRole = in.readEnum(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }
        public static final class Builder {
            private final PairingOption m = new PairingOption();
            public Builder addInputEncoding(PairingEncoding v) { m.inputEncodings.add(v); return this; }
            public Builder addOutputEncoding(PairingEncoding v) { m.outputEncodings.add(v); return this; }
            public Builder setPreferredRole(RoleType v) { m.preferredRole = v.getNumber(); return this; }
            public PairingOption build() { return m; }
        }
    }

    public static final class PairingConfiguration {
        PairingEncoding encoding;
        int clientRole;
        public PairingEncoding getEncoding() { return encoding; }
        public RoleType getClientRole() { return RoleType.forNumber(clientRole); }
        public static Builder newBuilder() { return new Builder(); }
        public byte[] toByteArray() {
            return encode(out -> {
                if (encoding != null) writeMessage(out, 1, encoding.toByteArray());
                if (clientRole != 0) out.writeEnum(2, clientRole);
            });
        }
        public static PairingConfiguration parseFrom(byte[] data) throws IOException {
            PairingConfiguration m = new PairingConfiguration();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.encoding = PairingEncoding.parseFrom(in.readByteArray()); break;
                    case 2: m.clientRole = in.readEnum(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }
        public static final class Builder {
            private final PairingConfiguration m = new PairingConfiguration();
            public Builder setEncoding(PairingEncoding v) { m.encoding = v; return this; }
            public Builder setClientRole(RoleType v) { m.clientRole = v.getNumber(); return this; }
            public PairingConfiguration build() { return m; }
        }
    }

    /** Used for both the secret (field 40) and its ack (field 41): both hold only bytes secret = 1. */
    public static final class PairingSecret {
        ByteString secret = ByteString.EMPTY;
        public ByteString getSecret() { return secret; }
        public static Builder newBuilder() { return new Builder(); }
        public byte[] toByteArray() {
            return encode(out -> { if (!secret.isEmpty()) out.writeBytes(1, secret); });
        }
        public static PairingSecret parseFrom(byte[] data) throws IOException {
            PairingSecret m = new PairingSecret();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                if (WireFormat.getTagFieldNumber(tag) == 1) m.secret = in.readBytes();
                else in.skipField(tag);
            }
            return m;
        }
        public static final class Builder {
            private final PairingSecret m = new PairingSecret();
            public Builder setSecret(ByteString v) { m.secret = v; return this; }
            public PairingSecret build() { return m; }
        }
    }

    public static final class PairingMessage {
        public enum Status {
            UNKNOWN(0), STATUS_OK(200), STATUS_ERROR(400), STATUS_BAD_CONFIGURATION(401),
            STATUS_BAD_SECRET(402), UNRECOGNIZED(-1);
            private final int number;
            Status(int number) { this.number = number; }
            public int getNumber() { return number; }
            public static Status forNumber(int number) {
                for (Status v : values()) if (v.number == number) return v;
                return UNRECOGNIZED;
            }
        }

        int protocolVersion;
        int status;
        PairingRequest pairingRequest;
        PairingRequestAck pairingRequestAck;
        PairingOption pairingOption;
        PairingConfiguration pairingConfiguration;
        boolean pairingConfigurationAck;
        PairingSecret pairingSecret;
        PairingSecret pairingSecretAck;

        public int getProtocolVersion() { return protocolVersion; }
        public Status getStatus() { return Status.forNumber(status); }
        public boolean hasPairingRequest() { return pairingRequest != null; }
        public PairingRequest getPairingRequest() { return pairingRequest; }
        public boolean hasPairingRequestAck() { return pairingRequestAck != null; }
        public PairingRequestAck getPairingRequestAck() { return pairingRequestAck; }
        public boolean hasPairingOption() { return pairingOption != null; }
        public PairingOption getPairingOption() { return pairingOption; }
        public boolean hasPairingConfiguration() { return pairingConfiguration != null; }
        public PairingConfiguration getPairingConfiguration() { return pairingConfiguration; }
        public boolean hasPairingConfigurationAck() { return pairingConfigurationAck; }
        public boolean hasPairingSecret() { return pairingSecret != null; }
        public PairingSecret getPairingSecret() { return pairingSecret; }
        public boolean hasPairingSecretAck() { return pairingSecretAck != null; }
        public PairingSecret getPairingSecretAck() { return pairingSecretAck; }

        public static Builder newBuilder() { return new Builder(); }

        public byte[] toByteArray() {
            return encode(out -> {
                if (protocolVersion != 0) out.writeInt32(1, protocolVersion);
                if (status != 0) out.writeEnum(2, status);
                if (pairingRequest != null) writeMessage(out, 10, pairingRequest.toByteArray());
                if (pairingOption != null) writeMessage(out, 20, pairingOption.toByteArray());
                if (pairingConfiguration != null) writeMessage(out, 30, pairingConfiguration.toByteArray());
                if (pairingSecret != null) writeMessage(out, 40, pairingSecret.toByteArray());
            });
        }

        public static PairingMessage parseFrom(byte[] data) throws IOException {
            PairingMessage m = new PairingMessage();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.protocolVersion = in.readInt32(); break;
                    case 2: m.status = in.readEnum(); break;
                    case 10: m.pairingRequest = PairingRequest.parseFrom(in.readByteArray()); break;
                    case 11: m.pairingRequestAck = PairingRequestAck.parseFrom(in.readByteArray()); break;
                    case 20: m.pairingOption = PairingOption.parseFrom(in.readByteArray()); break;
                    case 30: m.pairingConfiguration = PairingConfiguration.parseFrom(in.readByteArray()); break;
                    case 31: in.readByteArray(); m.pairingConfigurationAck = true; break;
                    case 40: m.pairingSecret = PairingSecret.parseFrom(in.readByteArray()); break;
                    case 41: m.pairingSecretAck = PairingSecret.parseFrom(in.readByteArray()); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        /** Reads one varint-length-prefixed message; null at the end of the stream. */
        public static PairingMessage parseDelimitedFrom(InputStream input) throws IOException {
            int first = input.read();
            if (first == -1) return null;
            int size = CodedInputStream.readRawVarint32(first, input);
            byte[] data = new byte[size];
            for (int read = 0; read < size; ) {
                int n = input.read(data, read, size - read);
                if (n == -1) throw new IOException("truncated message");
                read += n;
            }
            return parseFrom(data);
        }

        @Override
        public String toString() {
            return "PairingMessage{version=" + protocolVersion + ", status=" + getStatus()
                    + (hasPairingRequestAck() ? ", pairingRequestAck" : "")
                    + (hasPairingOption() ? ", pairingOption" : "")
                    + (hasPairingConfigurationAck() ? ", pairingConfigurationAck" : "")
                    + (hasPairingSecretAck() ? ", pairingSecretAck" : "") + "}";
        }

        public static final class Builder {
            private final PairingMessage m = new PairingMessage();
            public Builder setProtocolVersion(int v) { m.protocolVersion = v; return this; }
            public Builder setStatus(Status v) { m.status = v.getNumber(); return this; }
            public Builder setPairingRequest(PairingRequest v) { m.pairingRequest = v; return this; }
            public Builder setPairingRequest(PairingRequest.Builder v) { return setPairingRequest(v.build()); }
            public Builder setPairingOption(PairingOption v) { m.pairingOption = v; return this; }
            public Builder setPairingOption(PairingOption.Builder v) { return setPairingOption(v.build()); }
            public Builder setPairingConfiguration(PairingConfiguration v) { m.pairingConfiguration = v; return this; }
            public Builder setPairingConfiguration(PairingConfiguration.Builder v) { return setPairingConfiguration(v.build()); }
            public Builder setPairingSecret(PairingSecret v) { m.pairingSecret = v; return this; }
            public Builder setPairingSecret(PairingSecret.Builder v) { return setPairingSecret(v.build()); }
            public PairingMessage build() { return m; }
        }
    }
}
