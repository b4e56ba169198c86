package obnevan;

/**
 * The constants for hash services provider
 */
public class ObneVanConstants {

    /**
     * Table and column names shared by the schema, queries and inserted values.
     */
    public static final String TABLE_NAME = "obnevan";
    public static final String HASH = "hash";
    public static final String SERVICES = "services";

}
