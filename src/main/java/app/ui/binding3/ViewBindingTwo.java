package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.iptv.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds layoutS, whose only looked-up child is title.
 */
public final class ViewBindingTwo implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    public ViewBindingTwo(@NonNull LinearLayout root, @NonNull TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates a new instance of the layout.
     *
     * @param inflater The inflater to use.
     * @param parent The optional parent of the inflated view.
     * @param attachToParent Whether the inflated view should be added to the parent.
     * @return The new binding instance.
     */
    @NonNull
    public static ViewBindingTwo inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attached by hand after inflation so bind gets the layout root, not parent.
        View root = inflater.inflate(R.Layout.layoutS, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of the layout without a parent.
     *
     * @param inflater The inflater to use.
     * @return The new binding instance.
     */
    @NonNull
    public static ViewBindingTwo inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views found in the given hierarchy.
     *
     * @param rootView The root view of the hierarchy.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ViewBindingTwo bind(@NonNull View rootView) {
        int id;
        TextView title;
        // A missing title throws a NullPointerException naming the resource ID.
        id = R.Id.idLowerA0;
        title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // Throws ClassCastException unless the layout root is a LinearLayout.
        return new ViewBindingTwo((LinearLayout) rootView, title);
    }
}
