package app.player2;

import runtime.Unit;

import lib.imedia.IMedia;

import function.Function0;
import function.OneArgFunction;
import function.TwoArgFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All state is static, so every caller, including the shared instance, reads and writes the same
 * listeners and flags.
 */
public final class PlayerCallbacks {
  @NotNull
  public static final PlayerCallbacks instance = new PlayerCallbacks();

  @Nullable
  public static TwoArgFunction<? super IMedia, ? super Boolean, Unit> errorListener;
  @Nullable
  public static Function0<Unit> completionListener;
  @Nullable
  public static OneArgFunction<? super IMedia, Unit> mediaListener;
  /**
   * Auto play starts enabled; auto ready starts disabled.
   */
  public static boolean autoPlay = true;
  public static boolean autoReady;

  public final void setMediaListener(
      @Nullable OneArgFunction<? super IMedia, Unit> listener) {
    mediaListener = listener;
  }

  public final void setCompletionListener(@Nullable Function0<Unit> listener) {
    completionListener = listener;
  }

  public final void setAutoPlay(boolean enabled) {
    autoPlay = enabled;
  }

  public final void setErrorListener(
      @Nullable TwoArgFunction<? super IMedia, ? super Boolean, Unit> listener) {
    errorListener = listener;
  }

  public final void setAutoReady(boolean enabled) {
    autoReady = enabled;
  }

  @Nullable
  public final OneArgFunction<IMedia, Unit> getMediaListener() {
    // An unchecked cast narrows the stored wildcard type, which is safe to read because the
    // listener accepts any IMedia.
    return (OneArgFunction<IMedia, Unit>) mediaListener;
  }

  @Nullable
  public final Function0<Unit> getCompletionListener() {
    return completionListener;
  }

  public final boolean getAutoPlay() {
    return autoPlay;
  }

  @Nullable
  public final TwoArgFunction<IMedia, Boolean, Unit> getErrorListener() {
    // Narrows the wildcard type with an unchecked cast, in the same way as getMediaListener.
    return (TwoArgFunction<IMedia, Boolean, Unit>) errorListener;
  }

  public final boolean getAutoReady() {
    return autoReady;
  }
}
