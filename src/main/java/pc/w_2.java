package pc;

import java.io.IOException;

public class w_2 extends com.rapid7.client.dcerpc.messages.RequestCall<v_2> {
    public final byte[] y;
    public final int x;
    public final int w;
    public final int v;

    public w_2(byte[] y, int x, int w1, int v) {
        super((short) 10);
        this.y = y;
        this.x = x;
        w = w1;
        this.v = v;
    }

    @Override
    public v_2 getResponseObject() {
        return new v_2();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput v_) throws IOException {
        v_.write(y);
        v_.writeInt(x);
        v_.writeEmptyRPCUnicodeString(w);
        // Same tail as p_2: zero, then v through i, then v through m, then zero, each after an
        // e().
        v_.writeReferentID();
        v_.writeInt(0);
        v_.writeReferentID();
        v_.writeEmptyCVArray(v);
        v_.writeReferentID();
        v_.writeInt(v);
        v_.writeReferentID();
        v_.writeInt(0);
    }
}
