package pc;

import java.io.IOException;

public class p_2 extends com.rapid7.client.dcerpc.messages.RequestCall<o_2> {
    public final byte[] y;
    public final com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated x;
    public final int w;

    public p_2(byte[] y1, com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated x1, int w) {
        super((short) 17);
        y = y1;
        x = x1;
        this.w = w;
    }

    @Override
    public o_2 getResponseObject() {
        return new o_2();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput v_) throws IOException {
        v_.write(y);
        v_.writeMarshallable(x);
        v_.align(com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR);
        // Each e() comes before one value: 0, then w through i, then w through m, then 0.
        v_.writeReferentID();
        v_.writeInt(0);
        v_.writeReferentID();
        v_.writeEmptyCVArray(w);
        v_.writeReferentID();
        v_.writeInt(w);
        v_.writeReferentID();
        v_.writeInt(0);
    }
}
