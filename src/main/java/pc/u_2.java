package pc;

import java.io.IOException;

public class u_2 extends hc.u_2<t_2> {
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
    public t_2 u() {
        return new t_2();
    }

    @Override
    public void w(ec.v_2 v_) throws IOException {
        v_.v(y);
        v_.m(x);
        qc.z_2 z_ = new qc.z_2();
        z_.s(w);
        // w is wrapped with an empty byte array, not null.
        z_.r(new byte[0]);
        v_.g(z_);
    }
}
