package pc;

import java.io.IOException;

public class y_2 extends hc.u_2<x_2> {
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
    public x_2 u() {
        return new x_2();
    }

    @Override
    public void w(ec.v_2 v_) throws IOException {
        // x goes through m while w and v use h; the body ends with a constant 0L.
        v_.v(y);
        v_.m(x);
        v_.h(w);
        v_.e();
        v_.h(v);
        v_.e();
        v_.k(0L);
    }
}
