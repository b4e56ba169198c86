/*
 * Logging sink with a minimum level and a method that writes one entry.
 */
package app.imageload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger2 {

    int getLevel();

    void setLevel(int i);

    void log(@NotNull String str, int i, @Nullable String str2, @Nullable Throwable th);
}
