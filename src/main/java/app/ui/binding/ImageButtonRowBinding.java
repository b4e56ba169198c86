/*
 * Inflates or wraps a row layout holding an image button and a body text, and exposes both plus
 * the LinearLayout root as final fields. Construction goes inflate, then bind, then the
 * constructor. bind fails fast with a NullPointerException naming the missing id, and it checks
 * the image button before the text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class ImageButtonRowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final ImageButton imageButton;
    @NonNull public final TextView textView;

    public ImageButtonRowBinding(@NonNull LinearLayout root, @NonNull ImageButton imageButton, @NonNull TextView textView) {
        this.root = root;
        this.imageButton = imageButton;
        this.textView = textView;
    }

    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        View root = inflater.inflate(AppResources.LayoutIds.imageButtonRow, parent, false);
        // Attaching after inflation, rather than through attachToRoot, keeps root pointing at the
        // inflated row itself, which bind needs. With attachToRoot true the inflater would return
        // the parent instead.
        if(inflate) parent.addView(root);
        return ImageButtonRowBinding.bind(root);
    }

    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageButtonRowBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.imageButton;
        ImageButton imageButton = ViewBindings.findChildViewById(root, id);
        if(imageButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.bodyText;
        // ScrollFormBinding binds the same id. That causes no clash because each lookup is
        // confined to its own root.
        TextView textView = ViewBindings.findChildViewById(root, id);
        if(textView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new ImageButtonRowBinding((LinearLayout)root, imageButton, textView);
    }

    @Override @NonNull public LinearLayout getRoot() { return root; }
}
