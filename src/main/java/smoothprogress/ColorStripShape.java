package smoothprogress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ColorStripShape extends Shape {

  public float strokeWidth;
  public int[] colors;

  public ColorStripShape(float strokeWidth, int[] colors) {
    this.strokeWidth = strokeWidth;
    this.colors = colors;
  }

  /**
   * Splits the width into one equal segment per color, drawn at mid-height. With 4 colors and
   * width 200, the segments span 0–50, 50–100, 100–150 and 150–200. An empty array draws nothing.
   */
  @Override public void draw(Canvas canvas, Paint paint) {
    final float step = 1f / (float) colors.length;

    // Stroke width and color are left set on the caller's paint.
    paint.setStrokeWidth(strokeWidth);

    int i = 0;
    // i++ yields the segment start and then advances, so the right operand gives the segment end.
    for (int color : colors) {
      paint.setColor(color);
      canvas.drawLine(i++ * step * getWidth(), getHeight() / 2, i * step * getWidth(),
          getHeight() / 2, paint);
    }
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  public void setColors(int[] colors) {
    this.colors = colors;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public int[] getColors() {
    return colors;
  }
}
