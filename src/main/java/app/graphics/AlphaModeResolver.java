package app.graphics;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

import coil.annotation.ExperimentalCoilApi;

/**
 * Resolves the [AlphaMode] for a [Canvas].
 */
@ExperimentalCoilApi
public interface AlphaModeResolver
{
  /**
   * @param canvas the canvas the bitmap is drawn on.
   * @return An [AlphaMode]
   */
  @NotNull
  AlphaMode resolve( @NotNull Canvas canvas );
}
