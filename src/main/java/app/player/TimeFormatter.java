/*
 * Static Java entry point that forwards duration formatting to PlayerUtils.formatDuration.
 */
package app.player;

import org.jetbrains.annotations.NotNull;

public final class TimeFormatter {
    @NotNull
    public static final String formatTime(long duration) {
        return  PlayerUtils.INSTANCE.formatDuration(duration);
    }
}
