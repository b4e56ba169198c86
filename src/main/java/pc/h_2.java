package pc;

public class h_2 {
    /**
     * Constant expression; its value is copied into each class that uses it.
     */
    public static final short z = 33;
}
