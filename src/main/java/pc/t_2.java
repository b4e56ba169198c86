package pc;

import java.io.IOException;

public class t_2 extends hc.t_2 {
    public qc.z_2 y;

    public qc.z_2 r() {
        return y;
    }

    @Override
    public void s(ec.w_2 w_) throws IOException {
        // Each call replaces y with a newly read qc.z_2.
        w_.f(y = new qc.z_2());
    }
}
