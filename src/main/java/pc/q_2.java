package pc;

import java.io.IOException;

public class q_2 extends hc.t_2 {
    public long r;
    public int s;
    public int t;
    public int u;
    public int v;
    public int w;
    public int x;
    public int y;

    public int k() {
        return v;
    }

    public int l() {
        return y;
    }

    public int m() {
        return s;
    }

    public int n() {
        return u;
    }

    public int o() {
        return t;
    }

    public int p() {
        return x;
    }

    public int q() {
        return w;
    }

    public long r() {
        return r;
    }

    @Override
    public void s(ec.w_2 w_) throws IOException {
        // The leading structure is read into a throwaway object only to move past it.
        w_.f(new ed.x_2.y_2());
        w_.z(fc.z_2.FOUR);
        // Fields arrive as y, x, w, v, u, t, s, then the long r; keep this order.
        y = w_.p();
        x = w_.p();
        w = w_.p();
        v = w_.p();
        u = w_.p();
        t = w_.p();
        s = w_.p();
        r = w_.o();
    }
}
