/*
 * Gives typed access to the list layout: a LinearLayout root with one ListView found by the list
 * ID. Inflation goes through bind, which either returns an instance with both fields set or
 * throws.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final ListView list;

    @NonNull
    public final LinearLayout root;

    public ListBinding(@NonNull LinearLayout root, @NonNull ListView list) {
        this.root = root;
        this.list = list;
    }

    @NonNull
    public static ListBinding bind(@NonNull View root) {
        int id;
        id = ResourceIds.Id.list;
        // Searches only below root, so the ListView must be a descendant, not root itself.
        ListView list = ViewBindings.findChildViewById(root, id);
        if (list == null) {
            // With a single lookup the failing ID is always the list ID, so the message names it.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ListBinding((LinearLayout) root, list);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument overload inflates with no parent, so the view gets no layout parameters
        // from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.Layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
