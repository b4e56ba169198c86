/*
 * Binds the loading bar layout: a LinearLayout root holding a ProgressBar and a message TextView.
 * inflate creates the root and calls bind, which requires both children and throws otherwise.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.player.ResourceIds;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBarBinding implements ViewBinding {

    @NonNull2
    public final LinearLayout rootView;

    @NonNull2
    public final ProgressBar pbLoading;

    @NonNull2
    public final TextView messageText;

    public LoadingBarBinding(@NonNull2 LinearLayout rootView, @NonNull2 ProgressBar pbLoading, @NonNull2 TextView messageText) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.messageText = messageText;
    }

    @NonNull2
    public static LoadingBarBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching is explicit, so attachToParent true
        // needs a non-null parent.
        View inflate = inflater.inflate(ResourceIds.Layout.loadingBar, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static LoadingBarBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static LoadingBarBinding bind(@NonNull2 View view) {
        // id is reassigned before each lookup so the exception names the first missing view. If
        // pbLoading is absent, messageText is not looked up and the message names pbLoading.
        int id = ResourceIds.Id.pbLoading;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = ResourceIds.Id.messageText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root must be a LinearLayout or this cast throws.
                return new LoadingBarBinding((LinearLayout) view, progressBar, textView);
            }
        }
        // getResourceName converts the held id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
