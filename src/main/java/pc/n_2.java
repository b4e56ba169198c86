package pc;

import java.io.IOException;

public class n_2 extends hc.u_2<hc.w_2> {
    public final int y;

    public n_2(short s, int y) {
        super(s);
        this.y = y;
    }

    @Override
    public hc.w_2 u() {
        return new hc.w_2();
    }

    public int s() {
        return y;
    }

    @Override
    public void w(ec.v_2 v_) throws IOException {
        // Always writes f() before y; changing the order changes the encoded form.
        v_.f();
        v_.m(y);
    }
}
