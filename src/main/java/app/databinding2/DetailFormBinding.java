/*
 * Gives typed access to the views of the detail_form layout, whose root is a LinearLayout. inflate
 * builds the view tree from that layout and hands its root to bind, which looks up sixteen child
 * views by resource id in a fixed order and passes them to the constructor. The constructor only
 * stores them, so every public field is final and is set once. Callers either inflate a new tree
 * or bind an existing one, then read the fields or getRoot. If a required child is absent, bind
 * stops with a NullPointerException that names that view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NonNull;
import annotation.Nullable;
import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is non-null once an instance is built through bind, and no method reassigns one
 * afterwards.
 */
public final class DetailFormBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound to the spin_kit id, which ImageListBinding also binds; each lookup searches only under
     * the root given to bind, so the two bindings resolve different views.
     */
    @NonNull
    public final ThemeSpinKit spinKit;

    @NonNull
    public final AppCompatSpinner firstSpinner;

    @NonNull
    public final AppCompatSpinner secondSpinner;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Bound to the generic text_view id rather than a form_ id, the same id IconTextBinding reads
     * as a ThemeTextView.
     */
    @NonNull
    public final TextView thirdTextView;

    /**
     * Stores the given views without checking them. bind is the path that confirms each one
     * exists, so code calling this constructor directly must supply non-null views itself, in
     * field order.
     */
    public DetailFormBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
            @NonNull ImageButton imageButton, @NonNull Button secondButton,
            @NonNull Button thirdButton, @NonNull ImageView firstImageView,
            @NonNull Button fourthButton, @NonNull ImageView secondImageView,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull RecyclerView recyclerView, @NonNull ThemeSpinKit spinKit,
            @NonNull AppCompatSpinner firstSpinner, @NonNull AppCompatSpinner secondSpinner,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.imageButton = imageButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstImageView = firstImageView;
        this.fourthButton = fourthButton;
        this.secondImageView = secondImageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.recyclerView = recyclerView;
        this.spinKit = spinKit;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull     LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * then called on it.
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull     LayoutInflater inflater,
            @Nullable     ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent. parent is still passed so the inflater can build the root's layout
        // parameters from it.
        View root = inflater.inflate(ResourceIds.Layout.detail_form, parent, false);
        if (attachToParent) {
            // Adding the view here instead of through the inflater keeps root equal to the layout
            // root, which bind needs for its LinearLayout cast.
            parent.addView(root);
        }
        // If a child id is absent, bind throws even though, when attachToParent was true, the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Checks each id in field order, and the first lookup that returns null ends the search.
     * Precondition: rootView must be a LinearLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static DetailFormBinding bind(@NonNull     View rootView) {
        // Declared outside the labeled block so that the last id tried is still in scope for the
        // error message after it.
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = ResourceIds.Id.form_first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // Order decides the report. If both form_image_button and spin_kit are missing, the
            // search stops here at form_image_button, and the message names only that id.
            id = ResourceIds.Id.form_image_button;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.form_second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.form_third_button;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.form_first_image_view;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = ResourceIds.Id.form_fourth_button;
            Button fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.form_second_image_view;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = ResourceIds.Id.first_layout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ResourceIds.Id.second_layout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // recycler_view is the same id that ImageListBinding binds.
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

            id = ResourceIds.Id.form_first_spinner;
            AppCompatSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = ResourceIds.Id.form_second_spinner;
            AppCompatSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            id = ResourceIds.Id.form_first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ResourceIds.Id.form_second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = ResourceIds.Id.text_view;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views.
            return new DetailFormBinding((LinearLayout) rootView, firstButton, imageButton,
                    secondButton, thirdButton, firstImageView, fourthButton, secondImageView,
                    firstLayout, secondLayout, recyclerView, spinKit, firstSpinner, secondSpinner,
                    firstTextView, secondTextView, thirdTextView);
        }
        // Runs only after a break, so id holds the id that failed. getResourceName turns it into
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means bind never yields null, which matches its @NonNull
        // mark.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
