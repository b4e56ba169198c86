/*
 * Wraps the item_info layout, a LinearLayout holding three ImageViews and two TextViews, in one
 * object with typed fields. inflate creates the view tree and passes it to bind. bind looks up
 * five children in a fixed order and calls the constructor only if all of them exist; otherwise it
 * throws, naming the first missing id. The icons come from first_image, sixth_button and
 * cover_image, and the labels from first_label and second_label.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

public final class ItemInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final ImageView thirdIcon;

    public ItemInfoBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull ImageView thirdIcon
    ) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdIcon = thirdIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Inflates with attachToRoot false so parent gives only layout params; attaching is left
        // to the addView below.
        View view = inflater.inflate(ResourceIds.Layout.item_info, parent, false);
        if (attach) {
            // Needs a non-null parent whenever attach is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that the exception at the end reports the id that
        // failed.
        int id = ResourceIds.Id.first_image;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (firstIcon != null) {
            // secondIcon uses the sixth_button id; any ImageView subclass found there, such as
            // ImageButton, satisfies the cast.
            id = ResourceIds.Id.sixth_button;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondIcon != null) {
                id = ResourceIds.Id.first_label;
                TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (firstLabel != null) {
                    id = ResourceIds.Id.second_label;
                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (secondLabel != null) {
                        id = ResourceIds.Id.cover_image;
                        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (thirdIcon != null) {
                            // Reached only when all five views are present; view must itself be a
                            // LinearLayout for the root cast.
                            return new ItemInfoBinding((LinearLayout) view, firstIcon, secondIcon, firstLabel, secondLabel, thirdIcon);
                        }
                    }
                }
            }
        }
        // Example: with first_image found but sixth_button missing, id is sixth_button when this
        // line runs, so the message names sixth_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
