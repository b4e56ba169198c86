/*
 * Stateless helpers for image requests, apart from one shared default options object.
 * resolveDrawable picks a drawable in priority order. isInexactSize decides whether a request may
 * load at an inexact size.
 */
package app.imageload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import annotation.DrawableResId;
import meldenor.ViewDrawableHost;
import imagerequest.ImageRequest;
import imagerequest.RequestOptions;
import stdlib.NoBranchMatchedException;
import ui.scale.DisplaySizeSource;
import ui.scale.PrecisionMode;
import ui.scale.ViewSizeSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestDefaults {
    @NotNull
    public static final RequestOptions DEFAULTS = new RequestOptions(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

    @Nullable
    public static final Drawable resolveDrawable(@NotNull ImageRequest imageRequest, @Nullable Drawable drawable, @DrawableResId @Nullable Integer num, @Nullable Drawable drawable2) {
        if (drawable != null) {
            return drawable;
        }
        if (num != null) {
            if (num.intValue() == 0) {
                return null;
            }
            return ContextUtils.getDrawable(imageRequest.getContext(), num.intValue());
        } else if (drawable2 != null) {
            return drawable2;
        } else {
            return null;
        }
    }

    @NotNull
    public static final RequestOptions getDefaults() {
        return DEFAULTS;
    }

    /**
     * Exact precision gives false and inexact gives true. Automatic precision is inexact only when
     * the request has no defined size source and uses the display size, or when the target's view
     * is an ImageView that is also the view supplying the size.
     */
    public static final boolean isInexactSize(@NotNull ImageRequest imageRequest) {
        PrecisionMode precision = imageRequest.getPrecision();
        boolean result = false;
        // Switching on a null precision throws NullPointerException.
        switch (precision) {
            case EXACT:
                return result;
            case INEXACT:
                break;
            case AUTOMATIC:
                // Inexact when the display size is used by default, or when the target's view
                // is the ImageView that also provides the size
                if (imageRequest.getDefined().getSizeSource() == null && imageRequest.getSizeSource() instanceof DisplaySizeSource
                        || imageRequest.getTarget() instanceof ViewDrawableHost
                        && imageRequest.getSizeSource() instanceof ViewSizeSource
                        && ((ViewDrawableHost) imageRequest.getTarget()).getView() instanceof ImageView
                        && ((ViewDrawableHost) imageRequest.getTarget()).getView() == ((ViewSizeSource) imageRequest.getSizeSource()).getView()) {
                    break;
                }
                return result;
            default:
                // Reached only for an enum constant not listed above.
                throw new NoBranchMatchedException();
        }
        // Reached from the inexact case or from a matching automatic case.
        return true;
    }
}
