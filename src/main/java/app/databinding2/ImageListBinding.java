/*
 * Gives typed access to the image_list layout: a LinearLayout root with two ImageButtons, a
 * RecyclerView, a ThemeSpinKit, an AppCompatSpinner and a MyEditText. inflate builds the tree from
 * that layout and delegates to bind, which resolves the six children in a fixed order and passes
 * them to the constructor. All fields are final and are set only there. If any child is absent,
 * bind throws a NullPointerException that carries the resource name of the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NonNull;
import annotation.Nullable;
import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;
import lib.ui.MyEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton firstImageButton;

    @NonNull
    public final ImageButton secondImageButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ThemeSpinKit spinKit;

    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final MyEditText editText;

    /**
     * Assigns the given views without validation; bind is the path that guarantees each one is
     * non-null.
     */
    public ImageListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton firstImageButton,
            @NonNull ImageButton secondImageButton, @NonNull RecyclerView recyclerView,
            @NonNull ThemeSpinKit spinKit, @NonNull AppCompatSpinner spinner,
            @NonNull MyEditText editText) {
        this.rootView = rootView;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.recyclerView = recyclerView;
        this.spinKit = spinKit;
        this.spinner = spinner;
        this.editText = editText;
    }

    /**
     * Returns the LinearLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container from which to build the root's layout
     * parameters, and the view is left unattached.
     */
    @NonNull
    public static ImageListBinding inflate(@NonNull     LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull     LayoutInflater inflater,
            @Nullable     ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is always the layout root that bind casts.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; any other root type fails the cast in the return statement
     * with ClassCastException.
     */
    @NonNull
    public static ImageListBinding bind(@NonNull     View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = ResourceIds.Id.image_list_first_image_button;
            ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
            if (firstImageButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.image_list_second_image_button;
            ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
            if (secondImageButton == null) {
                break missingId;
            }

            // recycler_view and spin_kit are also bound by DetailFormBinding. The lookup searches
            // only under this rootView.
            id = ResourceIds.Id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.Id.spin_kit;
            ThemeSpinKit spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            // The spinner id is also bound by PickerSettingsBinding.
            id = ResourceIds.Id.spinner;
            AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The view under edit_text must be a MyEditText or a subclass of it, or the assignment
            // throws ClassCastException.
            id = ResourceIds.Id.edit_text;
            MyEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new ImageListBinding((LinearLayout) rootView, firstImageButton,
                    secondImageButton, recyclerView, spinKit, spinner, editText);
        }
        // Reached only through a break. For example, if spinner and edit_text are both missing,
        // the search stops at spinner, and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
