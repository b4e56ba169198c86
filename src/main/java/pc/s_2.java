package pc;

import java.io.IOException;

public class s_2 extends com.rapid7.client.dcerpc.messages.RequestCall<com.rapid7.client.dcerpc.messages.HandleResponse> {
    public final byte[] y;
    public final com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated x;
    public final int w;
    public final int v;

    public s_2(byte[] y1, com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated x1, int w, int v) {
        super((short) 15);
        y = y1;
        x = x1;
        this.w = w;
        this.v = v;
    }

    @Override
    public com.rapid7.client.dcerpc.messages.HandleResponse getResponseObject() {
        return new com.rapid7.client.dcerpc.messages.HandleResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput v_) throws IOException {
        // The order y, x, FOUR, w, v is fixed; reordering these calls changes the encoded body.
        v_.write(y);
        v_.writeMarshallable(x);
        v_.align(com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR);
        v_.writeInt(w);
        v_.writeInt(v);
    }
}
