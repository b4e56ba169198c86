package pc;

import java.io.IOException;

public class r_2 extends hc.u_2<q_2> {
    public final byte[] y;

    public r_2(byte[] y) {
        super((short) 16);
        this.y = y;
    }

    @Override
    public q_2 u() {
        return new q_2();
    }

    @Override
    public void w(ec.v_2 v_) throws IOException {
        // The body is y followed by a constant zero written through h.
        v_.v(y);
        v_.h(0);
    }
}
