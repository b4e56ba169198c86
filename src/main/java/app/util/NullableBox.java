/*
 * Holds one reference of type T, set at construction and possibly null, readable as a field or
 * through getValue.
 */
package app.util;

import org.jetbrains.annotations.Nullable;

public final class NullableBox<T> {
    @Nullable
    public final T getValue() {
        return this.value;
    }

    @Nullable
    public final T value;

    public NullableBox(@Nullable T value) {
        this.value = value;
    }
}
