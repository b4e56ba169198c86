package pc;

public class i_2 {
    /**
     * Inlined wherever used; editing it alone leaves already compiled callers unchanged.
     */
    public static final short z = 3;
}
