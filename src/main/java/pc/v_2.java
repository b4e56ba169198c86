package pc;

import java.io.IOException;

public class v_2 extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray w;
    public Integer x;
    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated y;

    public Integer p() {
        return x;
    }

    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated q() {
        return y;
    }

    public com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray r() {
        return w;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput w_) throws IOException {
        w_.readUnmarshallable(y = new com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated());
        com.rapid7.client.dcerpc.io.ndr.Alignment z_ = com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR;
        w_.align(z_);
        if (w_.readReferentID() != 0) {
            x = w_.readInt();
        } else {
            x = null;
        }
        // This flag is consumed but ignored: w is always read, whatever the flag's value.
        w_.readReferentID();
        w_.readUnmarshallable(w = new com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray());
        w_.align(z_);
        // Both y(8) results are discarded.
        w_.fullySkipBytes(8);
        w_.fullySkipBytes(8);
    }
}
