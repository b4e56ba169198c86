package app.file;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import coil.request.Options;

/**
 * Returning null means no key can be built for the value.
 */
public interface CacheKeyProvider<T> {

    @Nullable String buildKey(@NotNull T sourceValue, @NotNull Options options);
}
