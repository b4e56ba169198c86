package pc;

import java.io.IOException;

public class q_2 extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public long r;
    public int s;
    public int t;
    public int u;
    public int v;
    public int w;
    public int x;
    public int y;

    public int k() {
        return v;
    }

    public int l() {
        return y;
    }

    public int m() {
        return s;
    }

    public int n() {
        return u;
    }

    public int o() {
        return t;
    }

    public int p() {
        return x;
    }

    public int q() {
        return w;
    }

    public long r() {
        return r;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput w_) throws IOException {
        // The leading structure is read into a throwaway object only to move past it.
        w_.readUnmarshallable(new com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated());
        w_.align(com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR);
        // Fields arrive as y, x, w, v, u, t, s, then the long r; keep this order.
        y = w_.readInt();
        x = w_.readInt();
        w = w_.readInt();
        v = w_.readInt();
        u = w_.readInt();
        t = w_.readInt();
        s = w_.readInt();
        r = w_.readLong();
    }
}
