/*
 * Lists the selectable aspect ratios, each holding its "w:h" text; Default holds null instead of a
 * ratio string.
 */
package app.player2;

import org.jetbrains.annotations.Nullable;

public enum AspectRatio {
  Default(null),
  _16x9("16:9"),
  _4x3("4:3"),
  _1x1("1:1"),
  _16x10("16:10"),
  _5x4("5:4");

  @Nullable
  private final String ratio;

  AspectRatio(String ratio) {
    this.ratio = ratio;
  }


  @Nullable
  public final String getRatio() {
    return ratio;
  }
}
