package pc;

import java.io.IOException;

public class o_2 extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray x;
    public Integer y;

    public Integer q() {
        return y;
    }

    public com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray r() {
        return x;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput w_) throws IOException {
        // Each value follows a g() flag; a zero flag leaves the field null.
        if (w_.readReferentID() != 0) {
            y = w_.readInt();
        } else {
            y = null;
        }
        if (w_.readReferentID() != 0) {
            w_.readUnmarshallable(x = new com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray());
        } else {
            x = null;
        }
        // The last two flagged values are read and dropped.
        if (w_.readReferentID() != 0) {
            w_.fullySkipBytes(4);
        }
        if (w_.readReferentID() != 0) {
            w_.fullySkipBytes(4);
        }
    }
}
