/*
 * Context wrapper placed into a toast view so that the window manager reached through it absorbs
 * failures when the view is added. getApplicationContext returns a ToastContext, whose
 * getSystemService wraps the window service in a WindowManagerWrapper; that wrapper's addView
 * catches a BadTokenException and passes the stored toast to the callback, if one is set. Both
 * inner classes are non-static, so they read toast and callback from the enclosing instance at the
 * moment of failure, and a callback set after creation still takes effect.
 */
package toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ToastContextWrapper extends ContextWrapper {

    /**
     * The toast handed to the callback, set at construction.
     */
    public @NonNull Toast toast;

    /**
     * Null until setCallback runs; addView checks it before calling.
     */
    public @Nullable ToastCallback callback;

    public ToastContextWrapper(@NonNull Context base, @NonNull Toast toast) {
        super(base);
        this.toast = toast;
    }

    public void setCallback(@NonNull ToastCallback callback) {
        this.callback = callback;
    }


    @Override public Context getApplicationContext() {
        // A new ToastContext is created on each call, wrapping the base context's application
        // context.
        return new ToastContext(getBaseContext().getApplicationContext());
    }

    /**
     * Hands out a wrapped window manager in place of the system one.
     */
    public final class ToastContext extends ContextWrapper {

        public ToastContext(@NonNull Context base) {
            super(base);
        }


        @Override public Object getSystemService(@NonNull String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                // A new wrapper is built per lookup; every other service name goes to the base
                // context unchanged.
                return new WindowManagerWrapper((WindowManager) getBaseContext()
                        .getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }

    /**
     * Forwards to the given window manager and swallows failures when adding views.
     */
    public final class WindowManagerWrapper implements WindowManager {
        public static final String TAG = "WindowManagerWrapper";
        @NonNull public final WindowManager delegate;

        public WindowManagerWrapper(@NonNull WindowManager base) {
            delegate = base;
        }


        @Override public Display getDefaultDisplay() {
            return delegate.getDefaultDisplay();
        }


        @Override public void removeViewImmediate(View view) {
            delegate.removeViewImmediate(view);
        }


        /**
         * A bad window token ends in the callback with no rethrow, and any other throwable is
         * dropped too, so callers of addView get no exception from here.
         */
        @Override public void addView(View view, ViewGroup.LayoutParams params) {
            try {
                delegate.addView(view, params);
            } catch (BadTokenException e) {
                e.getMessage();
                if (callback != null) {
                    callback.onDismiss(toast);
                }
            } catch (Throwable e) {
                // Any other failure is ignored.
            }
        }


        @Override public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            delegate.updateViewLayout(view, params);
        }


        @Override public void removeView(View view) {
            delegate.removeView(view);
        }


        @Override public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            delegate.requestAppKeyboardShortcuts(receiver, deviceId);
        }


        // android-all, the framework build compiled against here, declares this hidden member too.
        public android.graphics.Region getCurrentImeTouchRegion() {
            // Forwarded unchanged, like every method other than addView.
            return delegate.getCurrentImeTouchRegion();
        }
    }
}
