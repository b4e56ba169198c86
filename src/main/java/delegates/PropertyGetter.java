/*
 * Read-only delegate contract returning the value for an owner and property.
 */
package delegates;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface PropertyGetter<T, V> {
    V getValue(T thisRef, @NotNull KProperty<?> property);
}
