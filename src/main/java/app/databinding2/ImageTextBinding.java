/*
 * Gives typed access to the views of the image_text layout: a LinearLayout root with an ImageView
 * and a TextView. bind looks the image up first and then the text, and each inflate overload hands
 * the new view to bind, so a returned instance always has both children set.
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

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView text;

    public ImageTextBinding(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View root) {
        int id;
        id = ResourceIds.Id.image;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = ResourceIds.Id.text;
            TextView text = ViewBindings.findChildViewById(root, id);
            if (text != null) {
                return new ImageTextBinding((LinearLayout) root, image, text);
            }
        }
        // Reached only when a lookup returned null; id then holds the image ID if the image was
        // missing, otherwise the text ID.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching; the view is
        // added by hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(ResourceIds.Layout.image_text, parent, false);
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
