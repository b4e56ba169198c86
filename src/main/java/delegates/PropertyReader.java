package delegates;

import annotations.Since;

import properties.Property;

import org.jetbrains.annotations.NotNull;

/**
 * Has the same shape as PropertyGetter but is a separate type, so the two are not interchangeable.
 */
@Since(version = "1.4")
public interface PropertyReader<T, D> {
    D getValue(T thisRef, @NotNull Property<?> property);
}
