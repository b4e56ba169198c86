/*
 * Gives typed access to the views of the recycler layout: a LinearLayout root with two buttons, a
 * RecyclerView and a ThemeTextView label. bind checks the four IDs in a fixed order, nesting each
 * next lookup inside the previous success, and builds the instance only if all four are found;
 * both inflate overloads pass the inflated view to bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

import lib.theme.ThemeTextView;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final Button button;

    /**
     * Bound from the subtitle_text ID, not an ID named after the label.
     */
    @NonNull
    public final ThemeTextView label;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Button secondButton;

    public RecyclerBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull Button secondButton, @NonNull RecyclerView recycler, @NonNull ThemeTextView label) {
        this.root = root;
        this.button = button;
        this.secondButton = secondButton;
        this.recycler = recycler;
        this.label = label;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View root) {
        // Tracks the ID of the lookup in progress; because the checks stop at the first null, the
        // message names the earliest missing view in the order button, second button, recycler,
        // label, so a missing recycler is reported even if the label is absent too.
        int id;
        id = ResourceIds.Id.recycler_button;
        Button button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = ResourceIds.Id.recycler_second_button;
            Button secondButton = ViewBindings.findChildViewById(root, id);
            if (secondButton != null) {
                id = ResourceIds.Id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(root, id);
                if (recycler != null) {
                    id = ResourceIds.Id.subtitle_text;
                    ThemeTextView label = ViewBindings.findChildViewById(root, id);
                    if (label != null) {
                        return new RecyclerBinding((LinearLayout) root, button, secondButton, recycler, label);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.Layout.recycler, parent, false);
        // parent must be non-null here; the view was inflated unattached and is added now.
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
