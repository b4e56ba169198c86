// Stands in for Android-SpinKit (com.github.ybq:Android-SpinKit:1.4.0), not served here: every style gives one plain round shape (no animation of its own; the ProgressBar turns it).
package com.github.ybq.android.spinkit;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class SpriteFactory {
    public static Drawable create(Style style) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(0xFFFFFFFF);
        return drawable;
    }
}
