/*
 * Holds typed references to the player_controls layout: six ImageButtons, a title TextView and a
 * cover ImageView below a RelativeLayout root. inflate inflates the layout and passes it to bind,
 * and bind may also wrap a tree inflated elsewhere. Either way, the constructor is reached only
 * after all eight lookups succeed. Lookups go through the buttons from first to sixth, then
 * title_view and cover_image. A failure throws a NullPointerException carrying the name of the
 * first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; the eight other fields are found among its
     * descendants.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final ImageButton fifthButton;

    @NonNull
    public final ImageButton sixthButton;

    @NonNull
    public final TextView titleView;

    /**
     * Read from cover_image, which the other bindings in this package also use for an ImageView.
     */
    @NonNull
    public final ImageView coverImage;

    public PlayerControlsBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageButton firstButton,
            @NonNull ImageButton secondButton,
            @NonNull ImageButton thirdButton,
            @NonNull ImageButton fourthButton,
            @NonNull ImageButton fifthButton,
            @NonNull ImageButton sixthButton,
            @NonNull TextView titleView,
            @NonNull ImageView coverImage
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.titleView = titleView;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerControlsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // attachToRoot is false, so parent contributes only layout params, and attaching is done
        // by the addView below.
        View view = inflater.inflate(ResourceIds.Layout.player_controls, parent, false);
        if (attach) {
            // Requires a non-null parent when attach is true; the one-argument overload passes
            // null and false.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that the message at the end names the view that
        // was not found.
        int id = ResourceIds.Id.first_button;
        // A view under first_button that is an ImageView but not an ImageButton would fail this
        // cast with ClassCastException, not with the missing-view error.
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ResourceIds.Id.second_button;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = ResourceIds.Id.third_button;
                ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (thirdButton != null) {
                    id = ResourceIds.Id.fourth_button;
                    ImageButton fourthButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (fourthButton != null) {
                        id = ResourceIds.Id.fifth_button;
                        ImageButton fifthButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (fifthButton != null) {
                            id = ResourceIds.Id.sixth_button;
                            ImageButton sixthButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (sixthButton != null) {
                                id = ResourceIds.Id.title_view;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (titleView != null) {
                                    id = ResourceIds.Id.cover_image;
                                    ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (coverImage != null) {
                                        // Reached only after all eight children were found; the
                                        // root cast requires view to be a RelativeLayout.
                                        return new PlayerControlsBinding((RelativeLayout) view, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, titleView, coverImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if buttons one to five resolve and sixth_button does not, id is sixth_button
        // and the message reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
