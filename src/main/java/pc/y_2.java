package pc;

import java.io.IOException;

public class y_2 extends com.rapid7.client.dcerpc.messages.RequestCall<x_2> {
    public final byte[] y;
    public final int x;
    public final int w;
    public final int v;

    public y_2(byte[] y1, int x, int w, int v) {
        super((short) 9);
        y = y1;
        this.x = x;
        this.w = w;
        this.v = v;
    }

    @Override
    public x_2 getResponseObject() {
        return new x_2();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput v_) throws IOException {
        // x goes through m while w and v use h; the body ends with a constant 0L.
        v_.write(y);
        v_.writeInt(x);
        v_.writeEmptyRPCUnicodeString(w);
        v_.writeReferentID();
        v_.writeEmptyRPCUnicodeString(v);
        v_.writeReferentID();
        v_.writeLong(0L);
    }
}
