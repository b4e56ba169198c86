package pc;

import java.io.IOException;

public class x_2 extends hc.t_2 {
    public long w;
    public ed.x_2.y_2 x;
    public ed.x_2.y_2 y;

    public ed.x_2.y_2 p() {
        return y;
    }

    public ed.x_2.y_2 q() {
        return x;
    }

    public long r() {
        return w;
    }

    @Override
    public void s(ec.w_2 w_) throws IOException {
        w_.f(y = new ed.x_2.y_2());
        fc.z_2 z_ = fc.z_2.FOUR;
        w_.z(z_);
        if (w_.g() != 0) {
            w_.f(x = new ed.x_2.y_2());
            // The FOUR read after x happens only when x is present.
            w_.z(z_);
        } else {
            x = null;
        }
        // An absent w becomes 0, so it cannot be told apart from a zero that was sent.
        if (w_.g() != 0) {
            w = w_.o();
        } else {
            w = 0L;
        }
    }
}
