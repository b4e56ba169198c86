package pc;

import java.io.IOException;

public class BaseRegOpenKeyRequest extends com.rapid7.client.dcerpc.messages.RequestCall<com.rapid7.client.dcerpc.messages.HandleResponse> {
    public final byte[] hKey;
    public final com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated subKey;
    public final int options;
    public final int samDesired;

    public BaseRegOpenKeyRequest(byte[] hKey1, com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated subKey1, int options, int samDesired) {
        super((short) 15);
        hKey = hKey1;
        subKey = subKey1;
        this.options = options;
        this.samDesired = samDesired;
    }

    @Override
    public com.rapid7.client.dcerpc.messages.HandleResponse getResponseObject() {
        return new com.rapid7.client.dcerpc.messages.HandleResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput output) throws IOException {
        // The order hKey, subKey, FOUR, options, samDesired is fixed; reordering these calls changes the encoded body.
        output.write(hKey);
        output.writeMarshallable(subKey);
        output.align(com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR);
        output.writeInt(options);
        output.writeInt(samDesired);
    }
}
