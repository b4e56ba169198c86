/*
 * Gives typed access to the list_panel layout: two Buttons and a ListView under a LinearLayout
 * root. inflate builds the tree and bind resolves list_panel_first_button,
 * list_panel_second_button and list_view in that order. If any is missing, bind throws a
 * NullPointerException with the first missing id's name; otherwise the constructor stores all
 * three in final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import annotation.NonNull;
import annotation.Nullable;
import app.player.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ListView listView;

    /**
     * Stores without checks; only bind confirms that the views exist.
     */
    public ListPanelBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull ListView listView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached; the caller adds getRoot to a container itself.
     */
    @NonNull
    public static ListPanelBinding inflate(@NonNull     LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull     LayoutInflater inflater,
            @Nullable     ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the LinearLayout itself. parent must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.list_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout for the cast in the return statement.
     */
    @NonNull
    public static ListPanelBinding bind(@NonNull     View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = ResourceIds.Id.list_panel_first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.list_panel_second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new ListPanelBinding((LinearLayout) rootView, firstButton, secondButton,
                    listView);
        }
        // For example, if only list_view is absent, both buttons are found, the break leaves id at
        // list_view, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
