package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.iptv.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of layoutQ; an instance returned by bind never has a null field.
 */
public final class ViewBindingEight implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton button1;

    @NonNull
    public final ImageButton button2;

    @NonNull
    public final ImageButton button3;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView footer;

    public ViewBindingEight(
        @NonNull LinearLayout root,
        @NonNull ImageButton button1,
        @NonNull ImageButton button2,
        @NonNull ImageButton button3,
        @NonNull ImageView imageView,
        @NonNull TextView title,
        @NonNull TextView subtitle,
        @NonNull TextView footer
    ) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.imageView = imageView;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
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
    public static ViewBindingEight inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached and added below, so bind always receives the layout root; parent
        // still supplies its layout params.
        View root = inflater.inflate(R.Layout.layoutQ, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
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
    public static ViewBindingEight inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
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
    public static ViewBindingEight bind(@NonNull View rootView) {
        // id is reused for each lookup, so the error message names the one that failed.
        int id;
        ImageButton button1;
        id = R.Id.idLowerC;
        // The cast throws ClassCastException if the view found has a different type.
        button1 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // Lookups stop at the first missing view; later IDs are not checked.
        if (button1 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageButton button2;
        id = R.Id.idUpperE;
        button2 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (button2 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageButton button3;
        id = R.Id.idUpperF;
        button3 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (button3 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageView;
        id = R.Id.idUpperK;
        imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView title;
        id = R.Id.idUpperV;
        title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView subtitle;
        id = R.Id.idUpperW;
        subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView footer;
        id = R.Id.idLowerA0;
        footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (footer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // Casting the root fails unless the layout's root is a LinearLayout.
        return new ViewBindingEight((LinearLayout) rootView, button1, button2, button3, imageView, title, subtitle, footer);
    }
}
