/*
 * Static helpers that act on the request manager attached to a view: one returns its current
 * result, and one disposes it. A third entry point never returns normally.
 */
package app.imageload;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewHelper {
    @NotNull
    public static final ViewHelper INSTANCE = new ViewHelper();

    @jvm.Cacheable
    @Nullable
    public static final imagerequest.RequestResult getDisposable(@NotNull View view) {
        return Utils.getRequestManager(view).getResult();
    }

    @jvm.Cacheable
    public static final void disposeRequest(@NotNull View view) {
        Utils.getRequestManager(view).dispose();
    }

    @jvm.Cacheable
    @stdlib.Deprecation(level = stdlib.DeprecationLevel.ERROR, message = "ImageLoaders no longer (and should not) use OkHttp's disk cache. Use 'ImageLoader.Builder.diskCache' to configure a custom disk cache.")
    @NotNull
    public static final app.network.HttpCache newImageLoader(@NotNull Context context) {
        Utils.unsupported();
        // Throwing here means the method cannot return normally, even if the preceding call does.
        throw new stdlib.NothingValueException();
    }
}
