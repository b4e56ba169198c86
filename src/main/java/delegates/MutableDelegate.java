/*
 * Read-write property delegate contract, taking the owning object and the KProperty in both
 * getValue and setValue.
 */
package delegates;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface MutableDelegate<T, V> extends PropertyGetter<T, V> {
    void setValue(T thisRef, @NotNull KProperty<?> property, V value);

    @Override
    V getValue(T thisRef, @NotNull KProperty<?> property);
}
