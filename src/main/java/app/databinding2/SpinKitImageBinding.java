/*
 * Gives typed access to the spin_kit_image layout: a LinearLayout root with an action Button, left
 * and right ImageViews, a ThemeSpinKit, a ThemeColorTextView and a TextView title. Its bind uses
 * the same six IDs in the same order as SpinKitColorBinding, so the two classes differ only in
 * which layout their inflate overloads load, and a view holding these IDs can be bound by either.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

import lib.theme.ThemeColorTextView;
import lib.theme.ThemeSpinKit;

public final class SpinKitImageBinding implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final ThemeColorTextView colorText;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ThemeSpinKit spinKit;

    @NonNull
    public final TextView title;

    public SpinKitImageBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull ThemeSpinKit spinKit, @NonNull ThemeColorTextView colorText, @NonNull TextView title) {
        this.root = root;
        this.button = button;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.spinKit = spinKit;
        this.colorText = colorText;
        this.title = title;
    }

    @NonNull
    public static SpinKitImageBinding bind(@NonNull View root) {
        // Holds the current lookup's ID; if all but the title are found, the thrown message names
        // the title ID.
        int id;
        id = ResourceIds.Id.action_button;
        Button button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = ResourceIds.Id.image_left;
            ImageView imageLeft = ViewBindings.findChildViewById(root, id);
            if (imageLeft != null) {
                id = ResourceIds.Id.image_right;
                ImageView imageRight = ViewBindings.findChildViewById(root, id);
                if (imageRight != null) {
                    id = ResourceIds.Id.spin_kit;
                    ThemeSpinKit spinKit = ViewBindings.findChildViewById(root, id);
                    if (spinKit != null) {
                        id = ResourceIds.Id.color_text;
                        // The lookup's generic result is cast on assignment, so a view with this
                        // ID of another type throws ClassCastException instead of yielding null.
                        ThemeColorTextView colorText = ViewBindings.findChildViewById(root, id);
                        if (colorText != null) {
                            id = ResourceIds.Id.title;
                            TextView title = ViewBindings.findChildViewById(root, id);
                            if (title != null) {
                                // Only reached with all six views non-null, which is what makes
                                // every @NonNull field hold.
                                return new SpinKitImageBinding((LinearLayout) root, button, imageLeft, imageRight, spinKit, colorText, title);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup skips the remaining ones and lands here with id still set to the one
        // that failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SpinKitImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is inflated standalone and passed straight to bind.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinKitImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.Layout.spin_kit_image, parent, false);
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
