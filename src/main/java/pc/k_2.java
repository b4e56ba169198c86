package pc;

public class k_2 {
    /**
     * Callers embed this value when they are compiled instead of reading it at run time.
     */
    public static final short z = 1;
}
