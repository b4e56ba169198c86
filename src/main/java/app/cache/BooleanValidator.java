/*
 * Validates and formats the values of a boolean filter key named at construction. normalizeValues
 * turns a null or empty list into a one-element set holding true, rejects more than one value, and
 * returns a single-value list as given. formatValues renders the first value as text.
 */
package app.cache;

import messaging.subscription.FilterKey;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * {@link FilterKey} validator implementation for Boolean type.
 */
public class BooleanValidator implements FilterKey<Boolean> {
    public final String name;
    public BooleanValidator(final String name) {
        this.name = name;
    }
    @Override
    public String getName() {
        return name;
    }

    @Override
    public Iterable<Boolean> normalizeValues(Iterable<Boolean> values) throws IllegalArgumentException {
        // Null and empty input both default to the set {true}, so a key given with no value counts
        // as true.
        if (values == null) {
            Set<Boolean> result = new HashSet<Boolean>();
            result.add(true);
            return result;
        }
        final Iterator<Boolean> iterator = values.iterator();
        if (! iterator.hasNext()) {
            Set<Boolean> result = new HashSet<Boolean>();
            result.add(true);
            return result;
        }
        final Boolean value = iterator.next();
        // A second element is rejected. For example, [true, false] throws, while [false] is
        // returned unchanged.
        if (iterator.hasNext()) {
            throw new IllegalArgumentException(name + " requires a single boolean value");
        }
        return values;
    }

    @Override
    public String formatValues(Iterable<Boolean> values) {
        // Needs at least one value, as normalizeValues guarantees; on an empty iterable, next()
        // throws NoSuchElementException.
        return values.iterator().next().toString();
    }

}
