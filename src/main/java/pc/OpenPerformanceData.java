package pc;

public class OpenPerformanceData {
    /**
     * Inlined wherever used; editing it alone leaves already compiled callers unchanged.
     */
    public static final short OP_NUM = 3;
}
