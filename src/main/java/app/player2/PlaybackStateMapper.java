/*
 * Converts an ExoPlayer Player state code to the app's PlayState; STATE_IDLE and any unknown code
 * both map to PlayState.Unknown.
 */
package app.player2;

import com.google.android.exoplayer2.Player;

import app.player4.PlayState;

import org.jetbrains.annotations.NotNull;

public final class PlaybackStateMapper {
  @NotNull
  public static final PlayState toPlaybackState(final int state) {
    return switch (state) {
      case Player.STATE_BUFFERING -> PlayState.Buffer;
      case Player.STATE_READY -> PlayState.Playing;
      case Player.STATE_ENDED -> PlayState.Finish;
      default -> PlayState.Unknown;
    };
  }
}
