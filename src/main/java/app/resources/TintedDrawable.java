/*
 * Base drawable that tracks alpha, an explicit color filter, and a tint built from a
 * ColorStateList and a PorterDuff mode. draw skips empty bounds, shifts the canvas to the bounds'
 * top-left corner and passes width and height to drawContent. Tint and state changes go through
 * updateTintFilter, which builds a PorterDuffColorFilter from the color for the current state.
 * getActiveColorFilter then chooses between that tint and the explicit filter.
 */
package app.resources;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import annotation.ColorInt2;
import annotation.NonNull2;
import annotation.Nullable2;

public abstract class TintedDrawable extends Drawable implements Tintable {

    public DrawableState mConstantState;

    public int mAlpha = 0xFF;
    public ColorFilter mColorFilter;

    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode = PorterDuff.Mode.SRC_IN;
    public PorterDuffColorFilter mTintFilter;

    public TintedDrawable() {
        mConstantState = new DrawableState();
    }

    public abstract void drawContent(Canvas canvas, int width, int height);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // An empty bounds rectangle draws nothing, so subclasses never see a zero width or height.
        if (width == 0 || height == 0) {
            return;
        }
        // Restoring to the saved count undoes the translation, so the caller's canvas is unchanged
        // after drawing.
        int count = canvas.save();
        // Shifting to the bounds' top-left lets drawContent work in local coordinates from (0, 0)
        // to (width, height).
        canvas.translate(bounds.left, bounds.top);
        drawContent(canvas, width, height);
        canvas.restoreToCount(count);
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public ColorFilter getColorFilter() {
        return mColorFilter;
    }

    @Override
    public ConstantState getConstantState() {
        return mConstantState;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return mTintList != null && mTintList.isStateful();
    }

    @Override
    public boolean onStateChange(int[] state) {
        // A true result asks the framework to redraw, since a new state may select a different
        // tint color.
        return updateTintFilter();
    }

    @Override
    public void setAlpha(int alpha) {
        if (mAlpha != alpha) {
            mAlpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(@Nullable2 ColorFilter colorFilter) {
        mColorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTint(@ColorInt2 int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public void setTintList(@Nullable2 ColorStateList tint) {
        mTintList = tint;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(@NonNull2 PorterDuff.Mode tintMode) {
        mTintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    // Rebuilds the tint filter for the current state; returns whether a redraw is needed.
    public final boolean updateTintFilter() {
        boolean result;
        if (mTintList == null || mTintMode == null) {
            // With no tint, a redraw is needed only when an existing filter is being dropped.
            result = mTintFilter != null;
            mTintFilter = null;
            return result;
        }
        // States with no matching color fall back to transparent.
        int color = mTintList.getColorForState(getState(), Color.TRANSPARENT);
        mTintFilter = new PorterDuffColorFilter(color, mTintMode);
        return true;
    }

    public ColorFilter getActiveColorFilter() {
        // An explicit color filter replaces the tint entirely while it is set.
        return mColorFilter != null ? mColorFilter : mTintFilter;
    }

    public class DrawableState extends ConstantState {

        @Override
        public @NonNull2 Drawable newDrawable() {
            return TintedDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
