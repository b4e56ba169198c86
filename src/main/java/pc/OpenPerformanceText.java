package pc;

public class OpenPerformanceText {
    /**
     * Inlined into callers at compile time; recompile users after changing it.
     */
    public static final short OP_NUM = 32;
}
