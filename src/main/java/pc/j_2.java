package pc;

public class j_2 {
    /**
     * Static final constant, inlined at compile time into the classes that reference it.
     */
    public static final short z = 2;
}
