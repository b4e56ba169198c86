package pc;

public class OpenCurrentConfig {
    /**
     * Compile-time constant; callers keep the old value until they are rebuilt.
     */
    public static final short OP_NUM = 27;
}
