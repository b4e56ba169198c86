package pc;

import java.io.IOException;

public class z_2 extends hc.u_2<hc.w_2> {
    public final byte[] y;

    public z_2(byte[] y) {
        super((short) 5);
        this.y = y;
    }

    @Override
    public hc.w_2 u() {
        return new hc.w_2();
    }

    @Override
    public void w(ec.v_2 v_) throws IOException {
        // The body is y alone; nothing else is written.
        v_.v(y);
    }
}
