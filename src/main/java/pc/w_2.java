package pc;

import java.io.IOException;

public class w_2 extends hc.u_2<v_2> {
    public final byte[] y;
    public final int x;
    public final int w;
    public final int v;

    public w_2(byte[] y, int x, int w1, int v) {
        super((short) 10);
        this.y = y;
        this.x = x;
        w = w1;
        this.v = v;
    }

    @Override
    public v_2 u() {
        return new v_2();
    }

    @Override
    public void w(ec.v_2 v_) throws IOException {
        v_.v(y);
        v_.m(x);
        v_.h(w);
        // Same tail as p_2: zero, then v through i, then v through m, then zero, each after an
        // e().
        v_.e();
        v_.m(0);
        v_.e();
        v_.i(v);
        v_.e();
        v_.m(v);
        v_.e();
        v_.m(0);
    }
}
