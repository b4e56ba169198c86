package app.graphics;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import coil.size.Size;

/**
 * Transforms a [Bitmap].
 */
public interface BitmapTransformation {

    /**
     * @return the key of this transformation.
     */
    @NotNull
    String getKey();

    /**
     * Transforms the given bitmap; the result is delivered through the continuation.
     */
    @Nullable
    Object transform(@NotNull Bitmap sourceFile, @NotNull Size encodedHandler, @NotNull Continuation<? super Bitmap> continuation);
}
