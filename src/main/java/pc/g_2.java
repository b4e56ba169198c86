package pc;

public class g_2 {
    /**
     * Inlined into callers at compile time; recompile users after changing it.
     */
    public static final short z = 32;
}
