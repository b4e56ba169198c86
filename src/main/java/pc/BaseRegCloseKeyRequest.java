package pc;

import java.io.IOException;

public class BaseRegCloseKeyRequest extends com.rapid7.client.dcerpc.messages.RequestCall<com.rapid7.client.dcerpc.messages.HandleResponse> {
    public final byte[] hKey;

    public BaseRegCloseKeyRequest(byte[] hKey) {
        super((short) 5);
        this.hKey = hKey;
    }

    @Override
    public com.rapid7.client.dcerpc.messages.HandleResponse getResponseObject() {
        return new com.rapid7.client.dcerpc.messages.HandleResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput output) throws IOException {
        // The body is hKey alone; nothing else is written.
        output.write(hKey);
    }
}
