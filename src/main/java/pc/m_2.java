package pc;

public class m_2 {
    /**
     * Inlined by the compiler; rebuild dependent classes whenever this changes.
     */
    public static final short z = 0;
}
