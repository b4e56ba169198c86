/*
 * Maps an input in 0..1 onto a table sampled at even steps of 1/(length-1) and blends the two
 * neighbouring entries. Inputs at or past either end return exactly 0 or 1, and the table needs at
 * least two entries.
 */
package animation.interpolator;

import android.view.animation.Interpolator;

/**
 * An interpolator that approximates another interpolator by linearly interpolating on a table of
 * values.
 */
public abstract class LookupTableInterpolator implements Interpolator {

  public final float[] table;
  public final float step;

  public LookupTableInterpolator(float[] table) {
    this.table = table;
    this.step = 1.0f / (table.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    if (input >= 1.0f) {
      return 1.0f;
    }

    if (input <= 0f) {
      return 0f;
    }

    // With five entries (step 0.25), input 0.6 gives position 2 and weight 0.4, so the result lies
    // 40% of the way from table[2] to table[3]; the min keeps position+1 inside the table.
    int position = Math.min((int) (input * (table.length - 1)), table.length - 2);
    float quantized = position * step;
    float difference = input - quantized;
    float weight = difference / step;

    return table[position] + weight * (table[position + 1] - table[position]);
  }
}
