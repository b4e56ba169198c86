/*
 * Builds a ResultLoader by wrapping the given EncodedHandler in an AuthTokenProvider.
 */
package ui.scale;

import interop.Factory;

import org.jetbrains.annotations.NotNull;

public final class TransformFactory {
    @Factory(name = "create")
    @NotNull
    public static final ResultLoader createLoader(@NotNull EncodedHandler delegate) {
        return new AuthTokenProvider(delegate);
    }
}
