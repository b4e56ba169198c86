/*
 * Wraps a platform Toast so every getter, setter and show call goes to the wrapped instance, while
 * the view's context is swapped for a ToastContextWrapper that can report failed window additions.
 * The static makeText overloads build the platform toast, inject the wrapper into its view and
 * return the SafeToast; setCallback then finds that wrapper through getView and stores the
 * callback on it. The swap happens only on API level 25, so on other levels setCallback normally
 * finds no wrapper and stores nothing.
 */
package toast;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;

/**
 * Toast that forwards every call to a wrapped toast.
 */
public final class SafeToast extends Toast {

    /**
     * Resolves the string resource and hands off to the CharSequence overload; the declared return
     * type is Toast, though that overload returns a SafeToast.
     */
    public static Toast makeText(Context context,
                                 @StringRes int resId,
                                 int duration) throws Resources.NotFoundException {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    /**
     * On API 25, replaces the context of the toast view via reflection.
     */
    public static void injectContext(@NonNull View toastView, @NonNull Context context) {
        // The field write is limited to level 25; any failure, such as the mContext field not
        // being found, is printed and the view keeps its original context.
        if (Build.VERSION.SDK_INT == 25) {
            try {
                Field field = View.class.getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(toastView, context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replace the context of the toast in its inflated view.
     */
    public static SafeToast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // The wrapper is built around the platform toast, so a callback triggered through it
        // reports that toast rather than the SafeToast.
        injectContext(toast.getView(), new ToastContextWrapper(context, toast));
        return new SafeToast(context, toast);
    }

    @NonNull public final Toast delegate;

    public SafeToast(Context context, @NonNull Toast toast) {
        // The superclass part is not used for display here; it only satisfies the Toast
        // constructor, and all toast state lives in delegate.
        super(context);
        delegate = toast;
    }


    @Override public int getDuration() {
        return delegate.getDuration();
    }


    @Override public int getGravity() {
        return delegate.getGravity();
    }


    @Override public float getHorizontalMargin() {
        return delegate.getHorizontalMargin();
    }


    @Override public float getVerticalMargin() {
        return delegate.getVerticalMargin();
    }


    @Override public View getView() {
        return delegate.getView();
    }


    @Override public int getXOffset() {
        return delegate.getXOffset();
    }


    @Override public int getYOffset() {
        return delegate.getYOffset();
    }


    @Override public void setDuration(int duration) {
        delegate.setDuration(duration);
    }


    @Override public void setGravity(int gravity, int xOffset, int yOffset) {
        delegate.setGravity(gravity, xOffset, yOffset);
    }


    @Override public void setMargin(float horizontalMargin, float verticalMargin) {
        delegate.setMargin(horizontalMargin, verticalMargin);
    }


    @Override public void setText(int resId) {
        delegate.setText(resId);
    }


    @Override public void setText(CharSequence s) {
        delegate.setText(s);
    }


    @Override public void setView(View view) {
        delegate.setView(view);
        // Unlike makeText, the wrapper here holds this SafeToast, so a later callback receives the
        // SafeToast itself; view must be non-null because getContext is called on it.
        injectContext(view, new ToastContextWrapper(view.getContext(), this));
    }


    @Override public void show() {
        delegate.show();
    }


    /**
     * Returns this for chaining; when there is no view, or its context is not a
     * ToastContextWrapper, the callback is dropped without notice.
     */
    @NonNull public SafeToast setCallback(@NonNull ToastCallback callback) {
        View view = getView();
        Context context = view == null ? null : view.getContext();
        if (context instanceof ToastContextWrapper) {
            ((ToastContextWrapper) context).setCallback(callback);
        }
        return this;
    }


    @NonNull public Toast getToast() {
        return delegate;
    }
}
