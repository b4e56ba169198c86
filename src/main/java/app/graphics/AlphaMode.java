package app.graphics;

import app.annotation3.PlayerApiMarker;

/**
 * Opacity of a bitmap.
 */
@PlayerApiMarker
public enum AlphaMode
{
  /**
   * Keeps whatever opacity the bitmap already has.
   */
  UNCHANGED,

  TRANSLUCENT,

  OPAQUE;
}
