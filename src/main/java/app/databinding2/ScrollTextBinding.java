/*
 * Gives typed access to the scroll_text layout, whose root is a ScrollView rather than a
 * LinearLayout. It holds a Button, an ImageView and five TextViews, all found by scroll_-prefixed
 * ids. inflate builds the tree and passes its root to bind. bind resolves the seven children in
 * order and hands them to the constructor, which stores them in final fields. A missing child
 * makes bind throw a NullPointerException that names the first id not found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import annotation.NonNull;
import annotation.Nullable;
import app.player.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    /**
     * Stores the views without checking them; bind is the path that verifies each one exists.
     */
    public ScrollTextBinding(@NonNull ScrollView rootView, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView, @NonNull TextView fifthTextView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    /**
     * Returns ScrollView, matching the root type of this layout.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull     LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable     ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the ScrollView itself, which the cast in bind needs.
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.scroll_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView, since the return statement casts it. A LinearLayout root,
     * valid for the other bindings here, would throw ClassCastException.
     */
    @NonNull
    public static ScrollTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = ResourceIds.Id.scroll_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.Id.scroll_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The five TextView fields map in order to scroll_first_text_view through
            // scroll_fifth_text_view.
            id = ResourceIds.Id.scroll_first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ResourceIds.Id.scroll_second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = ResourceIds.Id.scroll_third_text_view;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = ResourceIds.Id.scroll_fourth_text_view;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = ResourceIds.Id.scroll_fifth_text_view;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned views.
            return new ScrollTextBinding((ScrollView) rootView, button, imageView, firstTextView,
                    secondTextView, thirdTextView, fourthTextView, fifthTextView);
        }
        // For example, if scroll_third_text_view is absent, the first four lookups succeed and the
        // message names scroll_third_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
