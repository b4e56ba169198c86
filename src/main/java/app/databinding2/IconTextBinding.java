/*
 * Gives typed access to the icon_text layout: a LinearLayout root holding one ImageView and two
 * ThemeTextViews. inflate builds the tree and passes its root to bind, which looks up the three
 * children by id and gives them to the constructor, which stores them in final fields. A missing
 * child makes bind throw a NullPointerException that names the first id it could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import annotation.NonNull;
import annotation.Nullable;
import app.player.ResourceIds;
import lib.theme.ThemeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ThemeTextView firstTextView;

    @NonNull
    public final ThemeTextView secondTextView;

    /**
     * Stores the views without checking them; only bind confirms that they exist.
     */
    public IconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull ThemeTextView firstTextView, @NonNull ThemeTextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Does not attach the view to any parent, so the caller must add getRoot where it is needed.
     */
    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own LinearLayout. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(ResourceIds.Layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks icon_image_view, text_view and icon_text_view in that order. rootView must be a
     * LinearLayout for the cast in the return statement.
     */
    @NonNull
    public static IconTextBinding bind(@NonNull     View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = ResourceIds.Id.icon_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // text_view is also bound by DetailFormBinding as a plain TextView. Here the view must
            // be a ThemeTextView, or the assignment throws ClassCastException.
            id = ResourceIds.Id.text_view;
            ThemeTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ResourceIds.Id.icon_text_view;
            ThemeTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            return new IconTextBinding((LinearLayout) rootView, imageView, firstTextView,
                    secondTextView);
        }
        // id still holds the failing id. For example, if only icon_text_view is absent, the first
        // two lookups succeed and the message names icon_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
