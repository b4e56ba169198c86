/*
 * Filter key that rejects a null or empty value collection and renders accepted values as one
 * comma-separated string.
 */
package app.cache;

import messaging.subscription.FilterKey;

/**
 * A filter attribute that requires at least one value
 */
public class MultiValueValidator<I> implements FilterKey<I> {
    public final String name;

    public MultiValueValidator(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Appends each value through its string form, so null becomes "null", and adds a comma only
     * when the buffer already holds text; [a, b] gives "a,b", but ["", x] gives "x" because the
     * empty first value leaves the buffer at length zero.
     */
    public final String joinValues(Iterable<I> values) {
        StringBuffer buffer = new StringBuffer();
        for(I value : values) {
            if(buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append(value);
        }

        return buffer.toString();
    }

    @Override
    public Iterable<I> normalizeValues(Iterable<I> values) throws IllegalArgumentException {
        // Null and empty inputs fail with the same message; a non-empty collection comes back as
        // the same object.
        if (values == null) {
            throw new IllegalArgumentException(name + " must have at least one value");
        } else if(!values.iterator().hasNext()) {
            throw new IllegalArgumentException(name + " must have at least one value");
        }
        return values;
    }

    @Override
    public String formatValues(Iterable<I> filterValues) {
        return this.joinValues(filterValues);
    }
}
