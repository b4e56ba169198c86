/*
 * Filter key that accepts exactly one value and formats it as that value's string form.
 */
package app.cache;

import java.util.Iterator;

import messaging.subscription.FilterKey;

/**
 * A filter attribute that allows only one value to be specified
 */
public class SingleValueValidator<T> implements FilterKey<T> {
    public final String name;

    public SingleValueValidator(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Iterable<T> normalizeValues(Iterable<T> values) throws IllegalArgumentException {
        if (values == null) {
            throw new IllegalArgumentException(name + " can not be null");
        }

        Iterator<T> iterator = values.iterator();

        if(!iterator.hasNext()) {
            throw new IllegalArgumentException(name + " can not be empty");
        }

        iterator.next();

        if(iterator.hasNext()) {
            throw new IllegalArgumentException(name + " can only take a single value");
        }

        return values;
    }

    @Override
    public String formatValues(Iterable<T> filterValues) {
        Iterator<T> iterator = filterValues.iterator();
        // Does no size check of its own: an empty iterable makes next throw
        // NoSuchElementException, and a null first element throws NullPointerException.
        return iterator.next().toString();
    }
}
