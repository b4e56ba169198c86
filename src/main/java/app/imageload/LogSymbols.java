/*
 * Holds a set of string constants and one shared instance; some of the constants end with a
 * trailing space.
 */
package app.imageload;

import org.jetbrains.annotations.NotNull;

public final class LogSymbols {
    @NotNull
    public static final String SIREN = "\ud83d\udea8";
    @NotNull
    public static final String CONSTRUCTION = "\ud83c\udfd7 ";
    @NotNull
    public static final String CLOUD = "\u2601\ufe0f ";
    @NotNull
    public static final String FLOPPY_DISK = "\ud83d\udcbe";
    @NotNull
    public static final String BRAIN = "\ud83e\udde0";
    /**
     * This annotation applies to INSTANCE below.
     */
    @NotNull

    public static final LogSymbols INSTANCE = new LogSymbols();
}
