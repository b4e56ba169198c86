package app.graphics;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

import app.annotation3.PlayerApiMarker;

/**
 * Resolves the [AlphaMode] for a [Canvas].
 */
@PlayerApiMarker
public interface AlphaModeResolver
{
  /**
   * @param canvas the canvas the bitmap is drawn on.
   * @return An [AlphaMode]
   */
  @NotNull
  AlphaMode resolve( @NotNull Canvas canvas );
}
