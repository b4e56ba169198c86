/*
 * Gives typed access to the list_dialog layout: two Buttons and a ListView under a LinearLayout
 * root. inflate builds the layout and delegates to bind. bind resolves positive_button,
 * negative_button and item_list in that order and returns a binding only when all three exist;
 * otherwise it throws, naming the missing one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

public final class ListDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final ListView itemList;

    public ListDialogBinding(
            @NonNull LinearLayout root,
            @NonNull Button positiveButton,
            @NonNull Button negativeButton,
            @NonNull ListView itemList
    ) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // attachToRoot stays false so parent only shapes layout params; the explicit addView
        // attaches when asked, and needs a non-null parent.
        View view = inflater.inflate(ResourceIds.Layout.list_dialog, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListDialogBinding bind(@NonNull View view) {
        // id is overwritten before each lookup so that a failure leaves it holding the missing
        // view's id.
        int id = ResourceIds.Id.positive_button;
        Button positiveButton = (Button) ViewBindings.findChildViewById(view, id);
        if (positiveButton != null) {
            id = ResourceIds.Id.negative_button;
            Button negativeButton = (Button) ViewBindings.findChildViewById(view, id);
            if (negativeButton != null) {
                id = ResourceIds.Id.item_list;
                ListView itemList = (ListView) ViewBindings.findChildViewById(view, id);
                if (itemList != null) {
                    // Reached with all three children found; view must be a LinearLayout, or the
                    // cast throws ClassCastException.
                    return new ListDialogBinding((LinearLayout) view, positiveButton, negativeButton, itemList);
                }
            }
        }
        // Example: if only item_list is absent, both buttons resolve first, so id equals item_list
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
