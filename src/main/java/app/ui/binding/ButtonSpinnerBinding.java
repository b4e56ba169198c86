/*
 * Inflates or wraps the button-with-spinner layout and keeps typed references to its action
 * button, SpinKitView spinner and title text. The short inflate overload calls the three-argument
 * one, which calls bind. bind resolves the children in the order button, spinner, title and throws
 * a NullPointerException carrying the resource name of the first id it cannot find. The root is
 * cast to LinearLayout, so the layout's top-level element must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ButtonSpinnerBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final Button button;
    @NonNull public final SpinKitView spinner;
    @NonNull public final TextView textView;

    public ButtonSpinnerBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull SpinKitView spinner, @NonNull TextView textView) {
        this.root = root;
        this.button = button;
        this.spinner = spinner;
        this.textView = textView;
    }

    @NonNull
    public static ButtonSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        // The parent only supplies layout params here. The view is added to it only when the flag
        // is true, and that path requires parent to be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.buttonSpinner, parent, false);
        if(inflate) parent.addView(root);
        return ButtonSpinnerBinding.bind(root);
    }

    @NonNull
    public static ButtonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonSpinnerBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.actionButton;
        Button button = ViewBindings.findChildViewById(root, id);
        if(button == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.spinner;
        // The generic findChildViewById takes SpinKitView from the assignment, so a view with this
        // id of another class fails with ClassCastException rather than at the null check.
        SpinKitView spinner = ViewBindings.findChildViewById(root, id);
        if(spinner == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.titleText;
        TextView textView = ViewBindings.findChildViewById(root, id);
        if(textView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new ButtonSpinnerBinding((LinearLayout) root, button, spinner, textView);
    }

    @Override @NonNull public LinearLayout getRoot() { return root; }
}
