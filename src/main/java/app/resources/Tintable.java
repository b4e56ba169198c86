/*
 * Declares the tint operations a drawable accepts: a single color, a state-dependent color list,
 * or the blend mode used to apply it.
 */
package app.resources;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import annotation.ColorInt2;
import annotation.NonNull2;
import annotation.Nullable2;

public interface Tintable {

    void setTint(@ColorInt2 int color);

    void setTintList(@Nullable2 ColorStateList tint);

    void setTintMode(@NonNull2 PorterDuff.Mode tintMode);
}
