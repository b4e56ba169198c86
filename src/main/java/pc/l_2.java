package pc;

public class l_2 {
    /**
     * Compile-time constant; callers keep the old value until they are rebuilt.
     */
    public static final short z = 27;
}
