/*
 * Results are handed to the listener by posting them to a Handler, so the listener runs on that
 * Handler's thread and never inside the dispatching call. dispatchResult sends a successful result
 * to the typeface callback and a failed one to the error callback.
 */
package font.loader;

import android.graphics.Typeface;
import android.os.Handler;

import annotation.NonNull2;

/**
 * Helper class for dispatching Typeface loading results to
 * a specified {@link DiscoveryServerHandler.FontResultListener}.
 */
public class FontCallbackDispatcher {

  @NonNull2
  public final DiscoveryServerHandler.FontResultListener callback;
  @NonNull2
  public final Handler handler;

  public FontCallbackDispatcher(@NonNull2 DiscoveryServerHandler.FontResultListener callback) {
    this.callback = callback;
    this.handler = HandlerFactory.create();
  }

  /**
   * Lets the caller choose which thread's Handler receives the callbacks.
   */
  public FontCallbackDispatcher(
      @NonNull2 DiscoveryServerHandler.FontResultListener callback, @NonNull2 Handler handler) {
    this.callback = callback;
    this.handler = handler;
  }

  public final void dispatchTypeface(@NonNull2 final Typeface typeface) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        callback.onTypefaceLoaded(typeface);
      }
    });
  }

  /**
   * Returns before the listener runs, because both branches only enqueue a Runnable on the
   * handler.
   */
  public void dispatchResult(@NonNull2 ServiceBase.FontRequestResult result) {
    if (result.isSuccess()) {
      dispatchTypeface(result.typeface);
    } else {
      dispatchError(result.errorCode);
    }
  }

  public final void dispatchError(final int error) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        callback.onError(error);
      }
    });
  }
}
