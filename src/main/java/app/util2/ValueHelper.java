/*
 * Exposes wrapValue, which passes an int to ValueWrappers.wrap and returns that result.
 */
package app.util2;

import annotations.InlineOnly;

public final class ValueHelper extends ValueHelperBase {
    
    @InlineOnly
    public static int wrapValue(int value) {
        int wrapped = ValueWrappers.wrap(value);
        return wrapped;
    }
}
