/*
 * Three static methods with empty bodies, so calling any of them does nothing. They carry only
 * Kotlin version and opt-in annotations.
 */
package app.util2;

import kotlin.ExperimentalStdlibApi;
import kotlin.OptIn;
import kotlin.SinceKotlin;

public final class VersionedFunctionsKt {
    @SinceKotlin(version = "1.1")
    public static final void legacyOperation() {
    }

    @OptIn(markerClass = ExperimentalStdlibApi.class)
    @SinceKotlin(version = "1.4")
    public static final void experimentalOperation() {
    }

    @SinceKotlin(version = "1.1")
    public static final void standardOperation() {
    }
}
