/*
 * Inflates or wraps the button-with-progress layout and keeps direct references to its button,
 * progress bar and message text, so callers need no repeated lookups. Both inflate overloads end
 * in bind. bind looks up each required child by id, in the order button, progress bar, text, and
 * throws NullPointerException naming the first one it cannot find. The resulting object cannot
 * change: all four fields are final and are set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class ButtonProgressBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final Button button;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView textView;

    public ButtonProgressBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.root = root;
        this.button = button;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @NonNull
    public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        // Passing parent with attachToRoot false still lets the inflater build layout params from
        // the parent, while attaching is left to the flag below. A true flag needs a non-null
        // parent because addView is called on it.
        View root = inflater.inflate(AppResources.LayoutIds.buttonProgress, parent, false);
        if(inflate) parent.addView(root);
        return ButtonProgressBinding.bind(root);
    }

    @NonNull
    public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonProgressBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.actionButton;
        Button button = ViewBindings.findChildViewById(root, id);
        if(button == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if(progressBar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.messageText;
        TextView textView = ViewBindings.findChildViewById(root, id);
        if(textView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new ButtonProgressBinding((LinearLayout)root, button, progressBar, textView);
    }

    @Override @NonNull public LinearLayout getRoot() { return root; }
}
