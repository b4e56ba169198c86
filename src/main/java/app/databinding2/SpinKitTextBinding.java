/*
 * Gives typed access to the spin_kit_text layout: a LinearLayout root with a Button, a
 * ThemeSpinKit and a TextView. bind looks the three children up in turn and builds the instance
 * only when all are found; both inflate overloads route the inflated view through bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

import lib.theme.ThemeSpinKit;

public final class SpinKitTextBinding implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ThemeSpinKit spinKit;

    /**
     * Bound from the title ID, though the field is named text.
     */
    @NonNull
    public final TextView text;

    public SpinKitTextBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull ThemeSpinKit spinKit, @NonNull TextView text) {
        this.root = root;
        this.button = button;
        this.spinKit = spinKit;
        this.text = text;
    }

    @NonNull
    public static SpinKitTextBinding bind(@NonNull View root) {
        // Tracks the ID of the current lookup; the spin_kit_button ID is checked first, so a
        // layout lacking every child reports that one.
        int id;
        id = ResourceIds.Id.spin_kit_button;
        Button button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = ResourceIds.Id.spin_kit;
            ThemeSpinKit spinKit = ViewBindings.findChildViewById(root, id);
            if (spinKit != null) {
                id = ResourceIds.Id.title;
                TextView text = ViewBindings.findChildViewById(root, id);
                if (text != null) {
                    return new SpinKitTextBinding((LinearLayout) root, button, spinKit, text);
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SpinKitTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinKitTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.Layout.spin_kit_text, parent, false);
        if (attachToParent) {
            // Done after inflation because the inflater was told not to attach; parent must be
            // non-null on this path.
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
