package pc;

public class OpenPerformanceNlsText {
    /**
     * Constant expression; its value is copied into each class that uses it.
     */
    public static final short OP_NUM = 33;
}
