package pc;

public class f_2 {
    /**
     * Compile-time constant: callers inline it, so changing it means recompiling them.
     */
    public static final short z = 4;
}
