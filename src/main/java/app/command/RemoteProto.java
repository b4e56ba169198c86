package app.command;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Command-channel messages of the Android TV remote protocol v2 (port 6466), written by hand in
 * the protobuf wire format (proto3 rules: zero values are not sent). Only the members the pairing
 * client uses. Key numbers are the Android KeyEvent codes the protocol carries.
 */
public final class RemoteProto {
    private RemoteProto() {}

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

    public enum KeyCode {
        UNKNOWN(0), HM(3), BA(4), UP(19), DN(20), CE(23), VU(24), VD(25), PW(26), RW(89), FF(90),
        PL(126), PA(127), MU(164), INFO(165), CU(166), CD(167), SET(176), LT(229), RT(273),
        UNRECOGNIZED(-1);
        private final int number;
        KeyCode(int number) { this.number = number; }
        public int getNumber() { return number; }
        public static KeyCode forNumber(int number) {
            for (KeyCode v : values()) if (v.number == number) return v;
            return UNRECOGNIZED;
        }
    }

    public enum KeyDirection {
        UNKNOWN_DIRECTION(0), START_LONG(1), END_LONG(2), SHORT(3), UNRECOGNIZED(-1);
        private final int number;
        KeyDirection(int number) { this.number = number; }
        public int getNumber() { return number; }
        public static KeyDirection forNumber(int number) {
            for (KeyDirection v : values()) if (v.number == number) return v;
            return UNRECOGNIZED;
        }
    }

    public static final class DeviceInfo {
        String model = "", vendor = "", build = "", packageName = "", appVersion = "";
        int versionCode;
        public String getModel() { return model; }
        public String getVendor() { return vendor; }
        public int getVersionCode() { return versionCode; }
        public String getBuild() { return build; }
        public String getPackageName() { return packageName; }
        public String getAppVersion() { return appVersion; }
        public static Builder newBuilder() { return new Builder(); }
        public byte[] toByteArray() {
            return encode(out -> {
                if (!model.isEmpty()) out.writeString(1, model);
                if (!vendor.isEmpty()) out.writeString(2, vendor);
                if (versionCode != 0) out.writeInt32(3, versionCode);
                if (!build.isEmpty()) out.writeString(4, build);
                if (!packageName.isEmpty()) out.writeString(5, packageName);
                if (!appVersion.isEmpty()) out.writeString(6, appVersion);
            });
        }
        public static DeviceInfo parseFrom(byte[] data) throws IOException {
            DeviceInfo m = new DeviceInfo();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.model = in.readString(); break;
                    case 2: m.vendor = in.readString(); break;
                    case 3: m.versionCode = in.readInt32(); break;
                    case 4: m.build = in.readString(); break;
                    case 5: m.packageName = in.readString(); break;
                    case 6: m.appVersion = in.readString(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }
        public static final class Builder {
            private final DeviceInfo m = new DeviceInfo();
            public Builder setModel(String v) { m.model = v; return this; }
            public Builder setVendor(String v) { m.vendor = v; return this; }
            public Builder setVersionCode(int v) { m.versionCode = v; return this; }
            public Builder setBuild(String v) { m.build = v; return this; }
            public Builder setPackageName(String v) { m.packageName = v; return this; }
            public Builder setAppVersion(String v) { m.appVersion = v; return this; }
            public DeviceInfo build() { return m; }
        }
    }

    public static final class Configure {
        int code;
        DeviceInfo deviceInfo;
        public int getCode() { return code; }
        public DeviceInfo getDeviceInfo() { return deviceInfo; }
        public static Builder newBuilder() { return new Builder(); }
        public byte[] toByteArray() {
            return encode(out -> {
                if (code != 0) out.writeInt32(1, code);
                if (deviceInfo != null) out.writeByteArray(2, deviceInfo.toByteArray());
            });
        }
        public static Configure parseFrom(byte[] data) throws IOException {
            Configure m = new Configure();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.code = in.readInt32(); break;
                    case 2: m.deviceInfo = DeviceInfo.parseFrom(in.readByteArray()); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }
        public static final class Builder {
            private final Configure m = new Configure();
            public Builder setCode(int v) { m.code = v; return this; }
            public Builder setDeviceInfo(DeviceInfo v) { m.deviceInfo = v; return this; }
            public Configure build() { return m; }
        }
    }

    /** One int32 in field 1: the shape of SetActive, PingResponse and the first field of PingRequest. */
    abstract static class IntMessage {
        int value;
        public byte[] toByteArray() { return encode(out -> { if (value != 0) out.writeInt32(1, value); }); }
        <T extends IntMessage> T read(byte[] data) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                if (WireFormat.getTagFieldNumber(tag) == 1) value = in.readInt32();
                else in.skipField(tag);
            }
            @SuppressWarnings("unchecked") T self = (T) this;
            return self;
        }
    }

    public static final class SetActive extends IntMessage {
        public int getActive() { return value; }
        public static Builder newBuilder() { return new Builder(); }
        public static SetActive parseFrom(byte[] data) throws IOException { return new SetActive().read(data); }
        public static final class Builder {
            private final SetActive m = new SetActive();
            public Builder setActive(int v) { m.value = v; return this; }
            public SetActive build() { return m; }
        }
    }

    public static final class PingRequest extends IntMessage {
        public int getValue() { return value; }
        public static PingRequest parseFrom(byte[] data) throws IOException { return new PingRequest().read(data); }
    }

    public static final class PingResponse extends IntMessage {
        public int getValue() { return value; }
        public static Builder newBuilder() { return new Builder(); }
        public static PingResponse parseFrom(byte[] data) throws IOException { return new PingResponse().read(data); }
        public static final class Builder {
            private final PingResponse m = new PingResponse();
            public Builder setValue(int v) { m.value = v; return this; }
            public PingResponse build() { return m; }
        }
    }

    public static final class KeyInject {
        int keyCode;
        int direction;
        public KeyCode getKeyCode() { return KeyCode.forNumber(keyCode); }
        public KeyDirection getDirection() { return KeyDirection.forNumber(direction); }
        public static Builder newBuilder() { return new Builder(); }
        public byte[] toByteArray() {
            return encode(out -> {
                if (keyCode != 0) out.writeEnum(1, keyCode);
                if (direction != 0) out.writeEnum(2, direction);
            });
        }
        public static KeyInject parseFrom(byte[] data) throws IOException {
            KeyInject m = new KeyInject();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.keyCode = in.readEnum(); break;
                    case 2: m.direction = in.readEnum(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }
        public static final class Builder {
            private final KeyInject m = new KeyInject();
            public Builder setKeyCode(KeyCode v) { m.keyCode = v.getNumber(); return this; }
            public Builder setDirection(KeyDirection v) { m.direction = v.getNumber(); return this; }
            public KeyInject build() { return m; }
        }
    }

    public static final class RemoteMessage {
        Configure configure;
        SetActive setActive;
        PingRequest pingRequest;
        PingResponse pingResponse;
        KeyInject keyInject;

        public boolean hasConfigure() { return configure != null; }
        public Configure getConfigure() { return configure; }
        public boolean hasSetActive() { return setActive != null; }
        public SetActive getSetActive() { return setActive; }
        public boolean hasPingRequest() { return pingRequest != null; }
        public PingRequest getPingRequest() { return pingRequest; }
        public boolean hasPingResponse() { return pingResponse != null; }
        public PingResponse getPingResponse() { return pingResponse; }
        public boolean hasKeyInject() { return keyInject != null; }
        public KeyInject getKeyInject() { return keyInject; }

        public static Builder newBuilder() { return new Builder(); }

        public byte[] toByteArray() {
            return encode(out -> {
                if (configure != null) out.writeByteArray(1, configure.toByteArray());
                if (setActive != null) out.writeByteArray(2, setActive.toByteArray());
                if (pingRequest != null) out.writeByteArray(8, pingRequest.toByteArray());
                if (pingResponse != null) out.writeByteArray(9, pingResponse.toByteArray());
                if (keyInject != null) out.writeByteArray(10, keyInject.toByteArray());
            });
        }

        public static RemoteMessage parseFrom(byte[] data) throws IOException {
            RemoteMessage m = new RemoteMessage();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.configure = Configure.parseFrom(in.readByteArray()); break;
                    case 2: m.setActive = SetActive.parseFrom(in.readByteArray()); break;
                    case 8: m.pingRequest = PingRequest.parseFrom(in.readByteArray()); break;
                    case 9: m.pingResponse = PingResponse.parseFrom(in.readByteArray()); break;
                    case 10: m.keyInject = KeyInject.parseFrom(in.readByteArray()); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        /** Reads one varint-length-prefixed message; null at the end of the stream. */
        public static RemoteMessage parseDelimitedFrom(InputStream input) throws IOException {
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
            return "RemoteMessage{" + (hasConfigure() ? "configure " : "") + (hasSetActive() ? "setActive " : "")
                    + (hasPingRequest() ? "pingRequest=" + pingRequest.value + " " : "")
                    + (hasKeyInject() ? "keyInject=" + getKeyInject().getKeyCode() : "") + "}";
        }

        public static final class Builder {
            private final RemoteMessage m = new RemoteMessage();
            public Builder setConfigure(Configure v) { m.configure = v; return this; }
            public Builder setConfigure(Configure.Builder v) { return setConfigure(v.build()); }
            public Builder setSetActive(SetActive v) { m.setActive = v; return this; }
            public Builder setPingResponse(PingResponse v) { m.pingResponse = v; return this; }
            public Builder setKeyInject(KeyInject v) { m.keyInject = v; return this; }
            public RemoteMessage build() { return m; }
        }
    }
}
