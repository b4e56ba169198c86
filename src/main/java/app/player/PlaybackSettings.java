/*
 * Mutable playback options exposed to Kotlin as plain fields. The initializer turns autoPlay,
 * keepScreenOn and showControls on and sets repeat-all, while shuffle stays off.
 */
package app.player;

import app.player2.RepeatMode;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class PlaybackSettings {
    @JvmField
    public boolean shuffle;
    @JvmField
    public boolean autoPlay;
    @JvmField
    public boolean keepScreenOn;
    @JvmField
    public boolean showControls;
    @JvmField
    @NotNull
    public RepeatMode repeatMode;

    {
        autoPlay = true;
        keepScreenOn = true;
        showControls = true;
        repeatMode = RepeatMode.RepeatAll;
    }
}
