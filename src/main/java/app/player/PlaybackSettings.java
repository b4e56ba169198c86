package app.player;

import app.player2.RepeatMode;

import bf.v_2;

import org.jetbrains.annotations.NotNull;

/**
 * Per-player playback flags; shuffle starts false, and the other flags start true.
 */
public final class PlaybackSettings {
    @v_2
    public boolean shuffle;
    @v_2
    public boolean autoPlay;
    @v_2
    public boolean keepScreenOn;
    @v_2
    public boolean showControls;
    @v_2
    @NotNull
    public RepeatMode repeatMode;

    {
        // This initialiser block runs before any constructor body, so every instance starts with
        // these defaults, including repeat-all.
        autoPlay = true;
        keepScreenOn = true;
        showControls = true;
        // repeatMode is annotated NotNull and gets its value here, so code that reads it need not
        // check for null.
        repeatMode = RepeatMode.RepeatAll;
    }
}
