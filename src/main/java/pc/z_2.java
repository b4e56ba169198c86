package pc;

import java.io.IOException;

public class z_2 extends com.rapid7.client.dcerpc.messages.RequestCall<com.rapid7.client.dcerpc.messages.HandleResponse> {
    public final byte[] y;

    public z_2(byte[] y) {
        super((short) 5);
        this.y = y;
    }

    @Override
    public com.rapid7.client.dcerpc.messages.HandleResponse getResponseObject() {
        return new com.rapid7.client.dcerpc.messages.HandleResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput v_) throws IOException {
        // The body is y alone; nothing else is written.
        v_.write(y);
    }
}
