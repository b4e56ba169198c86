package pc;

public class OpenUsers {
    /**
     * Compile-time constant: callers inline it, so changing it means recompiling them.
     */
    public static final short OP_NUM = 4;
}
