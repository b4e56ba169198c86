package pc;

public class OpenLocalMachine {
    /**
     * Static final constant, inlined at compile time into the classes that reference it.
     */
    public static final short OP_NUM = 2;
}
