package pc;

import java.io.IOException;

public class BaseRegEnumKeyResponse extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public long lastWriteTime;
    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated className;
    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated name;

    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated getName() {
        return name;
    }

    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated getClassName() {
        return className;
    }

    public long getLastWriteTime() {
        return lastWriteTime;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput input) throws IOException {
        input.readUnmarshallable(name = new com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated());
        com.rapid7.client.dcerpc.io.ndr.Alignment four = com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR;
        input.align(four);
        if (input.readReferentID() != 0) {
            input.readUnmarshallable(className = new com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated());
            // The FOUR alignment after className happens only when className is present.
            input.align(four);
        } else {
            className = null;
        }
        // An absent lastWriteTime becomes 0, so it cannot be told apart from a zero that was sent.
        if (input.readReferentID() != 0) {
            lastWriteTime = input.readLong();
        } else {
            lastWriteTime = 0L;
        }
    }
}
