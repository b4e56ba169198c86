/*
 * Inflates or wraps a ScrollView holding a SpinKitView spinner and a message text, keeping both in
 * final fields. bind looks up the spinner before the text and throws NullPointerException carrying
 * the resource name of the first missing id. The root must be a ScrollView for the final cast to
 * succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

import com.github.ybq.android.spinkit.SpinKitView;

public final class SpinnerScrollBinding implements ViewBinding {
    @NonNull public final ScrollView root;

    @NonNull public final SpinKitView spinner;
    @NonNull public final TextView textView;

    public SpinnerScrollBinding(@NonNull ScrollView root, @NonNull SpinKitView spinner, @NonNull TextView textView) {
        this.root = root;
        this.spinner = spinner;
        this.textView = textView;
    }

    @NonNull
    public static SpinnerScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        // attachToRoot is false so the returned view is the ScrollView itself, which bind casts. A
        // true flag then adds it to parent, which must not be null.
        View root = inflater.inflate(AppResources.LayoutIds.spinnerScroll, parent, false);
        if(inflate) parent.addView(root);
        return SpinnerScrollBinding.bind(root);
    }

    @NonNull
    public static SpinnerScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the scroll view detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerScrollBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.spinner;
        SpinKitView spinner = ViewBindings.findChildViewById(root, id);
        if(spinner == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.messageText;
        TextView textView = ViewBindings.findChildViewById(root, id);
        if(textView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new SpinnerScrollBinding((ScrollView) root, spinner, textView);
    }

    @Override @NonNull public ScrollView getRoot() { return root; }
}
