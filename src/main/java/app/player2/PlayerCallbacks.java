/*
 * Holds process-wide playback callbacks and auto-play flags in static fields, reached through one
 * shared instance whose setters and getters read and write those statics. Setting a listener
 * replaces the one set before, for every caller.
 */
package app.player2;

import kotlin.Unit;

import lib.imedia.IMedia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerCallbacks {
  @NotNull
  public static final PlayerCallbacks instance = new PlayerCallbacks();

  @Nullable
  public static Function2<? super IMedia, ? super Boolean, Unit> errorListener;
  @Nullable
  public static Function0<Unit> completionListener;
  @Nullable
  public static Function1<? super IMedia, Unit> mediaListener;
  /**
   * Auto-play starts enabled and auto-ready starts disabled until a setter changes them.
   */
  public static boolean autoPlay = true;
  public static boolean autoReady;

  public final void setMediaListener(
      @Nullable Function1<? super IMedia, Unit> listener) {
    mediaListener = listener;
  }

  public final void setCompletionListener(@Nullable Function0<Unit> listener) {
    completionListener = listener;
  }

  public final void setAutoPlay(boolean enabled) {
    autoPlay = enabled;
  }

  public final void setErrorListener(
      @Nullable Function2<? super IMedia, ? super Boolean, Unit> listener) {
    errorListener = listener;
  }

  public final void setAutoReady(boolean enabled) {
    autoReady = enabled;
  }

  @Nullable
  public final Function1<IMedia, Unit> getMediaListener() {
    // Unchecked cast from the wildcard type to the exact type; the stored value is returned as is
    // and may be null.
    return (Function1<IMedia, Unit>) mediaListener;
  }

  @Nullable
  public final Function0<Unit> getCompletionListener() {
    return completionListener;
  }

  public final boolean getAutoPlay() {
    return autoPlay;
  }

  @Nullable
  public final Function2<IMedia, Boolean, Unit> getErrorListener() {
    return (Function2<IMedia, Boolean, Unit>) errorListener;
  }

  public final boolean getAutoReady() {
    return autoReady;
  }
}
