package pc;

import java.io.IOException;

public class r_2 extends com.rapid7.client.dcerpc.messages.RequestCall<q_2> {
    public final byte[] y;

    public r_2(byte[] y) {
        super((short) 16);
        this.y = y;
    }

    @Override
    public q_2 getResponseObject() {
        return new q_2();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput v_) throws IOException {
        // The body is y followed by a constant zero written through h.
        v_.write(y);
        v_.writeEmptyRPCUnicodeString(0);
    }
}
