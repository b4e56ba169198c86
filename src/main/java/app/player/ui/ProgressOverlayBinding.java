/*
 * Binds the progress overlay layout: a LinearLayout root with a ProgressBar and a message
 * TextView. Both inflate forms funnel into bind, which resolves the two children and throws if
 * either is missing.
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

public final class ProgressOverlayBinding implements ViewBinding {

    @NonNull2
    public final LinearLayout rootView;

    @NonNull2
    public final ProgressBar progressBar;

    @NonNull2
    public final TextView messageText;

    public ProgressOverlayBinding(@NonNull2 LinearLayout rootView, @NonNull2 ProgressBar progressBar, @NonNull2 TextView messageText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @NonNull2
    public static ProgressOverlayBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below; the parent, if any, is used only for the root's layout
        // params.
        View inflate = inflater.inflate(ResourceIds.Layout.progressOverlay, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static ProgressOverlayBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static ProgressOverlayBinding bind(@NonNull2 View view) {
        // Lookups are scoped to this root. The messageText id, which LoadingBarBinding also uses,
        // therefore resolves to this layout's own TextView.
        int id = ResourceIds.Id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = ResourceIds.Id.messageText;
            // Reached only after the progress bar is found; if this lookup returns null, id still
            // names messageText for the exception.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // Casting the root throws if it is not a LinearLayout.
                return new ProgressOverlayBinding((LinearLayout) view, progressBar, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
