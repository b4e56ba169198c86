package pc;

import java.io.IOException;

public class u_2 extends com.rapid7.client.dcerpc.messages.RequestCall<t_2> {
    /**
     * Mutable static; reassigning it affects only instances built afterwards.
     */
    public static short v = 12;
    public final byte[] y;
    public final int x;
    public final int w;

    public u_2(byte[] y, int x, int w) {
        super(v);
        this.y = y;
        this.x = x;
        this.w = w;
    }

    @Override
    public t_2 getResponseObject() {
        return new t_2();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput v_) throws IOException {
        v_.write(y);
        v_.writeInt(x);
        com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor z_ = new com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor();
        z_.setCbInSecurityDescriptor(w);
        // w is wrapped with an empty byte array, not null.
        z_.setLpSecurityDescriptor(new byte[0]);
        v_.writeMarshallable(z_);
    }
}
