package pc;

import java.io.IOException;

public class v_2 extends hc.t_2 {
    public gc.t_2 w;
    public Integer x;
    public ed.x_2.y_2 y;

    public Integer p() {
        return x;
    }

    public ed.x_2.y_2 q() {
        return y;
    }

    public gc.t_2 r() {
        return w;
    }

    @Override
    public void s(ec.w_2 w_) throws IOException {
        w_.f(y = new ed.x_2.y_2());
        fc.z_2 z_ = fc.z_2.FOUR;
        w_.z(z_);
        if (w_.g() != 0) {
            x = w_.p();
        } else {
            x = null;
        }
        // This flag is consumed but ignored: w is always read, whatever the flag's value.
        w_.g();
        w_.f(w = new gc.t_2());
        w_.z(z_);
        // Both y(8) results are discarded.
        w_.y(8);
        w_.y(8);
    }
}
