package pc;

import java.io.IOException;

public class x_2 extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public long w;
    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated x;
    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated y;

    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated p() {
        return y;
    }

    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated q() {
        return x;
    }

    public long r() {
        return w;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput w_) throws IOException {
        w_.readUnmarshallable(y = new com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated());
        com.rapid7.client.dcerpc.io.ndr.Alignment z_ = com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR;
        w_.align(z_);
        if (w_.readReferentID() != 0) {
            w_.readUnmarshallable(x = new com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated());
            // The FOUR read after x happens only when x is present.
            w_.align(z_);
        } else {
            x = null;
        }
        // An absent w becomes 0, so it cannot be told apart from a zero that was sent.
        if (w_.readReferentID() != 0) {
            w = w_.readLong();
        } else {
            w = 0L;
        }
    }
}
