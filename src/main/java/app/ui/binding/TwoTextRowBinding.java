/*
 * Inflates or wraps a LinearLayout row with two text views and stores them as firstText and
 * secondText. bind maps firstText to the messageText id and secondText to detailText. It checks
 * them in that order and throws NullPointerException with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class TwoTextRowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;

    public TwoTextRowBinding(@NonNull LinearLayout root, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        // Inflating without attaching keeps root as the row itself. The flag then optionally adds
        // the row to parent, which must be non-null in that case.
        View root = inflater.inflate(AppResources.LayoutIds.twoTextRow, parent, false);
        if(inflate) parent.addView(root);
        return TwoTextRowBinding.bind(root);
    }

    @NonNull
    public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextRowBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.messageText;
        TextView firstText = ViewBindings.findChildViewById(root, id);
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the name rather than a raw integer.
        if(firstText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.detailText;
        TextView secondText = ViewBindings.findChildViewById(root, id);
        if(secondText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new TwoTextRowBinding((LinearLayout) root, firstText, secondText);
    }

    @Override @NonNull public LinearLayout getRoot() { return root; }
}
