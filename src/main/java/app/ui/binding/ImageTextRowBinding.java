/*
 * Inflates or wraps a LinearLayout row of an icon image and a caption text, keeping typed
 * references to both. bind resolves the icon first and then the caption, so when both are missing
 * the exception names the icon id.
 */
package app.ui.binding;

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

import app.AppResources;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final ImageView imageView;
    @NonNull public final TextView textView;

    public ImageTextRowBinding(@NonNull LinearLayout root, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        // attachToRoot stays false so the call returns the row itself. The flag below decides
        // whether the row then joins parent, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(AppResources.LayoutIds.imageTextRow, parent, false);
        if(inflate) parent.addView(root);
        return ImageTextRowBinding.bind(root);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.iconImage;
        ImageView imageView = ViewBindings.findChildViewById(root, id);
        // Throwing here instead of returning a partial binding keeps every field non-null, which
        // matches the NonNull annotations callers rely on.
        if(imageView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.captionText;
        TextView textView = ViewBindings.findChildViewById(root, id);
        if(textView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new ImageTextRowBinding((LinearLayout) root, imageView, textView);
    }

    @Override @NonNull public LinearLayout getRoot() { return root; }
}
