/*
 * Binds the loading_item layout, a LinearLayout with a ThemeSpinKit spinner and three TextViews,
 * to typed fields. Callers either inflate it or pass an existing tree to bind. bind checks
 * spinner, first_text, second_text and third_text in turn and builds the binding only after all
 * four are found. Otherwise it throws, naming the missing one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;

public final class LoadingItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as the library class ThemeSpinKit, so the spinner id in the layout must refer to that
     * class or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final ThemeSpinKit spinner;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public LoadingItemBinding(
            @NonNull LinearLayout root,
            @NonNull ThemeSpinKit spinner,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.root = root;
        this.spinner = spinner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Inflates without attaching so parent only supplies layout params; when attach is true,
        // parent must be non-null for the addView below.
        View view = inflater.inflate(ResourceIds.Layout.loading_item, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingItemBinding bind(@NonNull View view) {
        // spinner is resolved first, so a layout lacking it fails here before any TextView is
        // checked, and id names spinner in the message.
        int id = ResourceIds.Id.spinner;
        ThemeSpinKit spinner = (ThemeSpinKit) ViewBindings.findChildViewById(view, id);
        if (spinner != null) {
            id = ResourceIds.Id.first_text;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText != null) {
                id = ResourceIds.Id.second_text;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                if (secondText != null) {
                    id = ResourceIds.Id.third_text;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (thirdText != null) {
                        // Reached only when all four lookups returned views; view becomes root and
                        // must be a LinearLayout.
                        return new LoadingItemBinding((LinearLayout) view, spinner, firstText, secondText, thirdText);
                    }
                }
            }
        }
        // Example: if spinner and first_text resolve but second_text does not, id is second_text
        // and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
