/*
 * Read-only delegate contract shaped like PropertyGetter, with its value type named D.
 */
package delegates;

import kotlin.SinceKotlin;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.4")
public interface PropertyReader<T, D> {
    D getValue(T thisRef, @NotNull KProperty<?> property);
}
