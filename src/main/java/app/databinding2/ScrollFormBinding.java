/*
 * Maps the scroll_form layout, a ScrollView root holding two Buttons and a header ImageView, onto
 * typed fields. inflate creates the layout and delegates to bind. bind finds first_form_button,
 * second_form_button and header_image in order and returns a binding only when all three exist;
 * otherwise it throws with the missing id's name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ImageView headerImage;

    public ScrollFormBinding(
            @NonNull ScrollView root,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull ImageView headerImage
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.headerImage = headerImage;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Inflates with attachToRoot false so parent gives only layout params; addView attaches
        // when asked and then needs a non-null parent.
        View view = inflater.inflate(ResourceIds.Layout.scroll_form, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that the exception below names whichever id
        // failed.
        int id = ResourceIds.Id.first_form_button;
        Button firstButton = (Button) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ResourceIds.Id.second_form_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = ResourceIds.Id.header_image;
                ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (headerImage != null) {
                    // root must be a ScrollView, which holds a single direct child, so the three
                    // views found above sit inside that child's tree.
                    return new ScrollFormBinding((ScrollView) view, firstButton, secondButton, headerImage);
                }
            }
        }
        // Example: if both buttons resolve but header_image does not, id equals header_image and
        // the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
