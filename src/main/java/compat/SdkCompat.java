/*
 * Empty static method, marked with Kotlin's SinceKotlin for version 1.6.
 */
package compat;

import kotlin.SinceKotlin;

public final class SdkCompat {
    @SinceKotlin(version = "1.6")
    public static void requireJava6() {
    }
}
