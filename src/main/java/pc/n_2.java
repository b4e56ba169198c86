package pc;

import java.io.IOException;

public class n_2 extends com.rapid7.client.dcerpc.messages.RequestCall<com.rapid7.client.dcerpc.messages.HandleResponse> {
    public final int y;

    public n_2(short s, int y) {
        super(s);
        this.y = y;
    }

    @Override
    public com.rapid7.client.dcerpc.messages.HandleResponse getResponseObject() {
        return new com.rapid7.client.dcerpc.messages.HandleResponse();
    }

    public int s() {
        return y;
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput v_) throws IOException {
        // Always writes f() before y; changing the order changes the encoded form.
        v_.writeNull();
        v_.writeInt(y);
    }
}
