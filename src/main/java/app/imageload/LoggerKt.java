/*
 * Logging helpers that skip the write when the entry's priority is below the logger's level.
 */
package app.imageload;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LoggerKt {
    public static final void logError(@NotNull Logger2 logger, @NotNull String str, @NotNull Throwable th) {
        if (logger.getLevel() <= 6) {
            logger.log(str, 6, null, th);
        }
    }

    public static final void log(@NotNull Logger2 logger, @NotNull String str, int i, @NotNull Function0<String> function0) {
        if (logger.getLevel() <= i) {
            // The message supplier is invoked only after the level check passes.
            logger.log(str, i, function0.invoke(), null);
        }
    }
}
