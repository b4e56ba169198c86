package messaging.subscription;

/**
 * ServiceFilter.CriteriaBuilder calls normalizeValues on every put, including with null input, and
 * stores whatever it returns.
 */
public interface FilterKey<V> {

    /**
     * Gets name of this key.
     */
    String getName();

    /**
     * Normalize the list of values to the format expected by this key and validates their correctness
     * @param values value or set of values that must be normalized
     * @return The value set for this iterable.
     * @throws IllegalArgumentException if the input set of values is invalid.
     */
    Iterable<V> normalizeValues(Iterable<V> values) throws IllegalArgumentException;


    /**
     * Formats to a string value the list of values passed as parameter
     * @param values list of values associated with this key
     * @return a string representing the criteria value.
     */
    String formatValues(Iterable<V> values);
}
