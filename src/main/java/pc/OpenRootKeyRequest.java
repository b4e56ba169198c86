package pc;

import java.io.IOException;

public class OpenRootKeyRequest extends com.rapid7.client.dcerpc.messages.RequestCall<com.rapid7.client.dcerpc.messages.HandleResponse> {
    public final int accessMask;

    public OpenRootKeyRequest(short opNum, int accessMask) {
        super(opNum);
        this.accessMask = accessMask;
    }

    @Override
    public com.rapid7.client.dcerpc.messages.HandleResponse getResponseObject() {
        return new com.rapid7.client.dcerpc.messages.HandleResponse();
    }

    public int getAccessMask() {
        return accessMask;
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput output) throws IOException {
        // Always writes the null server name before accessMask; changing the order changes the encoded form.
        output.writeNull();
        output.writeInt(accessMask);
    }
}
