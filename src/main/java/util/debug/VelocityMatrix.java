/*
 * Turns the rates of change of a view's translation, scale and rotation at one progress point into
 * the velocity of a point inside the view. The update methods fill the fields from curves sampled
 * at progress dp. transformPoint then adds their effect to the base velocity in out.
 */
package util.debug;

import androidx.constraintlayout.core.motion.utils.KeyCycleOscillator;
import androidx.constraintlayout.core.motion.utils.SplineSet;

public class VelocityMatrix {

    public static String TAG = "VelocityMatrix";

    public float rotationX = 0;
    public float rotationZ = 0;
    public float translationX = 0;
    public float translationY = 0;
    public float scaleX = 0;
    public float scaleY = 0;

    /**
     * A null curve leaves that axis's previous value as it was, so one axis can be updated alone.
     */
    public void updateTranslation(SplineSet eqx, SplineSet eqy, float dp) {
        if (eqx != null) {
            translationX = eqx.getSlope(dp);
        }
        if (eqy != null) {
            translationY = eqy.getSlope(dp);
        }
    }

    public void updateTranslation(KeyCycleOscillator eqx, KeyCycleOscillator eqy, float dp) {
        if (eqx != null) {
            translationX = eqx.getSlope(dp);
        }
        if (eqy != null) {
            translationY = eqy.getSlope(dp);
        }
    }

    public void updateScale(SplineSet eqx, SplineSet eqy, float dp) {
        if (eqx != null) {
            scaleX = eqx.getSlope(dp);
        }
        if (eqy != null) {
            scaleY = eqy.getSlope(dp);
        }
    }

    public void updateScale(KeyCycleOscillator eqx, KeyCycleOscillator eqy, float dp) {
        if (eqx != null) {
            scaleX = eqx.getSlope(dp);
        }
        if (eqy != null) {
            scaleY = eqy.getSlope(dp);
        }
    }

    /**
     * rotationX receives the rotation slope and rotationZ the current angle; transformPoint uses
     * both.
     */
    public void updateRotation(SplineSet eqz, float dp) {
        if (eqz != null) {
            rotationX = eqz.getSlope(dp);
            rotationZ = eqz.get(dp);
        }
    }

    public void updateRotation(KeyCycleOscillator eqz, float dp) {
        if (eqz != null) {
            rotationX = eqz.getSlope(dp);
        }
    }

    public void reset() {
        rotationX = 0;
        translationX = 0;
        translationY = 0;
        scaleX = 0;
        scaleY = 0;
    }

    /**
     * dpX and dpY are the point's position within the view, from 0 to 1; out needs at least two
     * floats.
     */
    public void transformPoint(float dpX, float dpY, int width, int height, float[] out) {
        float oX = out[0];
        float oY = out[1];

        // Maps the position to -1..1 around the centre; dpX 0.75 gives 0.5, so scale velocity
        // moves that point half as fast as the edge.
        float viewWidth = 2 * (dpX - 0.5f);
        float viewHeight = 2 * (dpY - 0.5f);

        // Translations
        float oxt = oX + translationX;
        float oyt = oY + translationY;

        // Scales
        float oxtt = oxt + scaleX * viewWidth;
        float oytt = oyt + scaleY * viewHeight;

        float z = (float) Math.toRadians(rotationZ);
        float y = (float) Math.toRadians(rotationX);

        // y rotation about z
        float oxtty = (float) (-width * viewWidth * Math.sin(z) - height * viewHeight * Math.cos(z));
        float oytty = (float) (width * viewWidth * Math.cos(z) - height * viewHeight * Math.sin(z));

        // The offset perpendicular to the current angle is multiplied by the rotation rate in
        // radians and added to the translated, scaled velocity.
        oxtty = oxtty * y + oxtt;
        oytty = oytty * y + oytt;

        out[0] = oxtty;
        out[1] = oytty;
    }
}
