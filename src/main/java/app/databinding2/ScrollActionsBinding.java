/*
 * Binds the scroll actions layout: a ScrollView root with two buttons, an icon image, a thumbnail
 * image and a footer LinearLayout. Callers either run inflate, which then calls bind, or call bind
 * alone on an existing root. bind resolves the five children in order and throws on the first one
 * missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.player.ResourceIds;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollActionsBinding implements ViewBinding {

    @NonNull2
    public final ScrollView rootView;

    @NonNull2
    public final Button firstButton;

    @NonNull2
    public final Button secondButton;

    @NonNull2
    public final ImageView iconView;

    @NonNull2
    public final ImageView thumbnailView;

    @NonNull2
    public final LinearLayout footerLayout;

    public ScrollActionsBinding(@NonNull2 ScrollView rootView, @NonNull2 Button firstButton, @NonNull2 Button secondButton, @NonNull2 ImageView iconView, @NonNull2 ImageView thumbnailView, @NonNull2 LinearLayout footerLayout) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.footerLayout = footerLayout;
    }

    @NonNull2
    public static ScrollActionsBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. Adding to it is done explicitly when
        // attachToParent is true, which then needs a non-null parent.
        View inflate = inflater.inflate(ResourceIds.Layout.scrollActions, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static ScrollActionsBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static ScrollActionsBinding bind(@NonNull2 View view) {
        // id is overwritten before each lookup, so the thrown message names the first absent
        // child. If only footerLayout is missing, the four earlier views resolve and the message
        // names footerLayout.
        int id = ResourceIds.Id.firstButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ResourceIds.Id.secondButton;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = ResourceIds.Id.iconView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ResourceIds.Id.thumbnailView;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = ResourceIds.Id.footerLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            // The root must be a ScrollView, else this cast throws
                            // ClassCastException; the children may sit anywhere below it.
                            return new ScrollActionsBinding((ScrollView) view, button, button2, imageView, imageView2, linearLayout);
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here, reporting the id held at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public ScrollView getRoot() {
        return this.rootView;
    }
}
