/*
 * Inflates or wraps a LinearLayout containing an indicator view and a SmoothProgressBar, and keeps
 * them in final fields. The inflate overloads pass down to bind. bind checks the indicator before
 * the progress bar and throws NullPointerException naming the first absent id, so a returned
 * binding always holds both children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ProgressIndicatorBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    /**
     * Typed only as View, so any widget class may carry the indicatorView id and no narrower cast
     * is applied.
     */
    @NonNull public final View indicatorView;
    @NonNull public final SmoothProgressBar progressBar;

    public ProgressIndicatorBinding(@NonNull LinearLayout root, @NonNull View indicatorView, @NonNull SmoothProgressBar progressBar) {
        this.root = root;
        this.indicatorView = indicatorView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        View root = inflater.inflate(AppResources.LayoutIds.progressIndicator, parent, false);
        if(inflate) parent.addView(root);
        return ProgressIndicatorBinding.bind(root);
    }

    @NonNull
    public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressIndicatorBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.indicatorView;
        View indicatorView = ViewBindings.findChildViewById(root, id);
        if(indicatorView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.smoothProgressBar;
        // The target type comes from the variable declaration. A view with this id that is not a
        // SmoothProgressBar throws ClassCastException instead of reaching the null check.
        SmoothProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if(progressBar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new ProgressIndicatorBinding((LinearLayout)root, indicatorView, progressBar);
    }

    @Override @NonNull public LinearLayout getRoot() { return root; }
}
