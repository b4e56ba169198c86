package pc;

import java.io.IOException;

public class s_2 extends hc.u_2<hc.w_2> {
    public final byte[] y;
    public final ed.x_2.y_2 x;
    public final int w;
    public final int v;

    public s_2(byte[] y1, ed.x_2.y_2 x1, int w, int v) {
        super((short) 15);
        y = y1;
        x = x1;
        this.w = w;
        this.v = v;
    }

    @Override
    public hc.w_2 u() {
        return new hc.w_2();
    }

    @Override
    public void w(ec.v_2 v_) throws IOException {
        // The order y, x, FOUR, w, v is fixed; reordering these calls changes the encoded body.
        v_.v(y);
        v_.g(x);
        v_.z(fc.z_2.FOUR);
        v_.m(w);
        v_.m(v);
    }
}
