/*
 * Gives tinted drawables one anti-aliased Paint, created on the first draw, starting black and
 * customized once by onInitPaint. Every draw refreshes the Paint's alpha and active color filter
 * before calling onDraw.
 */
package app.resources;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class PaintedDrawable extends TintedDrawable {

    public Paint mPaint;

    public abstract void onInitPaint(Paint paint);

    @Override
    public final void drawContent(Canvas canvas, int width, int height) {
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.BLACK);
            onInitPaint(mPaint);
        }
        mPaint.setAlpha(mAlpha);
        mPaint.setColorFilter(getActiveColorFilter());
        onDraw(canvas, width, height, mPaint);
    }

    public abstract void onDraw(Canvas canvas, int width, int height, Paint paint);
}
