/*
 * Binds the scroll panel layout: a ScrollView root with an action button, icon and thumbnail
 * images, and a description TextView. inflate creates the root and defers to bind. bind resolves
 * the four children in order and builds the binding only when all of them are present.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.player.ResourceIds;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollPanelBinding2 implements ViewBinding {

    @NonNull2
    public final ScrollView rootView;

    @NonNull2
    public final Button actionButton;

    @NonNull2
    public final ImageView iconView;

    @NonNull2
    public final ImageView thumbnailView;

    @NonNull2
    public final TextView descriptionText;

    public ScrollPanelBinding2(@NonNull2 ScrollView rootView, @NonNull2 Button actionButton, @NonNull2 ImageView iconView, @NonNull2 ImageView thumbnailView, @NonNull2 TextView descriptionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.descriptionText = descriptionText;
    }

    @NonNull2
    public static ScrollPanelBinding2 inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by an explicit addView rather than by the inflater, so a true
        // flag with a null parent fails there.
        View inflate = inflater.inflate(ResourceIds.Layout.scrollPanel, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static ScrollPanelBinding2 inflate(@NonNull2 LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static ScrollPanelBinding2 bind(@NonNull2 View view) {
        // The same id variable feeds the error message. With actionButton and iconView found but
        // thumbnailView absent, the message names thumbnailView and descriptionText is never
        // looked up.
        int id = ResourceIds.Id.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ResourceIds.Id.iconView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ResourceIds.Id.thumbnailView;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = ResourceIds.Id.descriptionText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // Casting the root to ScrollView throws if the layout's top view is
                        // another type.
                        return new ScrollPanelBinding2((ScrollView) view, button, imageView, imageView2, textView);
                    }
                }
            }
        }
        // Thrown as NullPointerException carrying the resource name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public ScrollView getRoot() {
        return this.rootView;
    }
}
