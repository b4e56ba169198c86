package pc;

public class OpenClassesRoot {
    /**
     * Inlined by the compiler; rebuild dependent classes whenever this changes.
     */
    public static final short OP_NUM = 0;
}
