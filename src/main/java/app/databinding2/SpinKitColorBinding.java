/*
 * Gives typed access to the spin_kit_color layout: a LinearLayout root with a Button, two
 * ImageViews, a ThemeSpinKit, a ThemeColorTextView and a TextView title. bind checks the six child
 * IDs one after another, going deeper only on success, and builds the instance in its innermost
 * branch; both inflate overloads end in bind. The IDs it looks up are the same as in
 * SpinKitImageBinding, which differs only in the layout it inflates.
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

public final class SpinKitColorBinding implements ViewBinding {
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

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order.
     */
    public SpinKitColorBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull ThemeSpinKit spinKit, @NonNull ThemeColorTextView colorText, @NonNull TextView title) {
        this.root = root;
        this.button = button;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.spinKit = spinKit;
        this.colorText = colorText;
        this.title = title;
    }

    @NonNull
    public static SpinKitColorBinding bind(@NonNull View root) {
        // Carries the ID of the current lookup to the throw; with the order button, left image,
        // right image, spin kit, color text, title, a layout missing only the right image reports
        // image_right.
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
                        ThemeColorTextView colorText = ViewBindings.findChildViewById(root, id);
                        if (colorText != null) {
                            id = ResourceIds.Id.title;
                            TextView title = ViewBindings.findChildViewById(root, id);
                            if (title != null) {
                                // All six lookups succeeded; the root must be a LinearLayout for
                                // this cast.
                                return new SpinKitColorBinding((LinearLayout) root, button, imageLeft, imageRight, spinKit, colorText, title);
                            }
                        }
                    }
                }
            }
        }
        // One exit for all six failures; the resource name of id points the message at the view
        // that broke the chain.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SpinKitColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinKitColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the view is added by hand below, which
        // needs a non-null parent.
        View root = inflater.inflate(ResourceIds.Layout.spin_kit_color, parent, false);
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
