package pc;

public class OpenCurrentUser {
    /**
     * Callers embed this value when they are compiled instead of reading it at run time.
     */
    public static final short OP_NUM = 1;
}
