/*
 * A generic contract for converting an input value into an output value, given a ConverterContext.
 */
package app.codec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.ConverterContext;

public interface DataConverter<I, O> {
    @Nullable
    O convert(@NotNull I data, @NotNull ConverterContext context);
}
