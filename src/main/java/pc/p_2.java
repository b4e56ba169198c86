package pc;

import java.io.IOException;

public class p_2 extends hc.u_2<o_2> {
    public final byte[] y;
    public final ed.x_2.y_2 x;
    public final int w;

    public p_2(byte[] y1, ed.x_2.y_2 x1, int w) {
        super((short) 17);
        y = y1;
        x = x1;
        this.w = w;
    }

    @Override
    public o_2 u() {
        return new o_2();
    }

    @Override
    public void w(ec.v_2 v_) throws IOException {
        v_.v(y);
        v_.g(x);
        v_.z(fc.z_2.FOUR);
        // Each e() comes before one value: 0, then w through i, then w through m, then 0.
        v_.e();
        v_.m(0);
        v_.e();
        v_.i(w);
        v_.e();
        v_.m(w);
        v_.e();
        v_.m(0);
    }
}
