package pc;

import java.io.IOException;

public class o_2 extends hc.t_2 {
    public gc.t_2 x;
    public Integer y;

    public Integer q() {
        return y;
    }

    public gc.t_2 r() {
        return x;
    }

    @Override
    public void s(ec.w_2 w_) throws IOException {
        // Each value follows a g() flag; a zero flag leaves the field null.
        if (w_.g() != 0) {
            y = w_.p();
        } else {
            y = null;
        }
        if (w_.g() != 0) {
            w_.f(x = new gc.t_2());
        } else {
            x = null;
        }
        // The last two flagged values are read and dropped.
        if (w_.g() != 0) {
            w_.y(4);
        }
        if (w_.g() != 0) {
            w_.y(4);
        }
    }
}
