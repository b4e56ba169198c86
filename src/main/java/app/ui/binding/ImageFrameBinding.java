/*
 * Inflates or wraps a FrameLayout that contains one image view and exposes both through final
 * fields. inflate builds the view tree and hands it to bind. bind requires the imageView id
 * beneath the root and throws NullPointerException with its resource name otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class ImageFrameBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final ImageView imageView;

    public ImageFrameBinding(@NonNull FrameLayout root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        View root = inflater.inflate(AppResources.LayoutIds.imageFrame, parent, false);
        if(inflate) parent.addView(root);
        return ImageFrameBinding.bind(root);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // For views that will be added to a container later. The returned root carries no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.imageView;
        ImageView imageView = ViewBindings.findChildViewById(root, id);
        if(imageView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        // The cast requires the layout's top element to be a FrameLayout. Any other root type
        // throws ClassCastException here, after the child lookup has succeeded.
        return new ImageFrameBinding((FrameLayout) root, imageView);
    }

    @Override @NonNull public FrameLayout getRoot() { return root; }
}
