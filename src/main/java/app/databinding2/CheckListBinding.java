/*
 * Gives typed access to the views of the check_list layout: a LinearLayout root holding a CheckBox
 * and a ListView. Both inflate overloads end in bind, which looks each child up by ID, so an
 * instance only exists once every field has been found non-null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

public final class CheckListBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ListView list;

    @NonNull
    public final LinearLayout root;

    public CheckListBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox, @NonNull ListView list) {
        this.root = root;
        this.checkBox = checkBox;
        this.list = list;
    }

    @NonNull
    public static CheckListBinding bind(@NonNull View root) {
        // Keeps the ID of the lookup in progress; if the check box is found but the list is not,
        // it still holds the list's ID when the error below is built, so the message names the
        // list.
        int id;
        id = ResourceIds.Id.check_box;
        CheckBox checkBox = ViewBindings.findChildViewById(root, id);
        if (checkBox != null) {
            id = ResourceIds.Id.list;
            ListView list = ViewBindings.findChildViewById(root, id);
            if (list != null) {
                // The cast throws ClassCastException if the given root is not a LinearLayout.
                return new CheckListBinding((LinearLayout) root, checkBox, list);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.Layout.check_list, parent, false);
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
