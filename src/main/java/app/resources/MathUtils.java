/*
 * Linear interpolation: fraction 0 gives a, 1 gives b, and 0.5 gives the midpoint.
 */
package app.resources;

public class MathUtils {

    public static float lerp(float a, float b, float fraction) {
        return a + (b - a) * fraction;
    }
}
