package pc;

import java.io.IOException;

public class BaseRegQueryInfoKeyRequest extends com.rapid7.client.dcerpc.messages.RequestCall<BaseRegQueryInfoKeyResponse> {
    public final byte[] hKey;

    public BaseRegQueryInfoKeyRequest(byte[] hKey) {
        super((short) 16);
        this.hKey = hKey;
    }

    @Override
    public BaseRegQueryInfoKeyResponse getResponseObject() {
        return new BaseRegQueryInfoKeyResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput output) throws IOException {
        // The body is hKey followed by an empty class name of length zero.
        output.write(hKey);
        output.writeEmptyRPCUnicodeString(0);
    }
}
