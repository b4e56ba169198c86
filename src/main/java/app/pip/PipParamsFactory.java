/*
 * Returns a new Android PictureInPictureParams builder on each call, with nothing preset.
 */
package app.pip;

import android.app.PictureInPictureParams;

public final class PipParamsFactory {

    public static PictureInPictureParams.Builder paramsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
