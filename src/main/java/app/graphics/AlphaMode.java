package app.graphics;

import coil.annotation.ExperimentalCoilApi;

/**
 * Opacity of a bitmap.
 */
@ExperimentalCoilApi
public enum AlphaMode
{
  /**
   * Keeps whatever opacity the bitmap already has.
   */
  UNCHANGED,

  TRANSLUCENT,

  OPAQUE;
}
