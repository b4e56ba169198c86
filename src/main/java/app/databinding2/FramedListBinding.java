/*
 * Holds typed references to the framed list layout's FrameLayout root and its content
 * LinearLayout. Both inflate paths end in bind. An inflated layout and a view the caller already
 * has therefore get the same lookup, and the same exception when the child is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.player.ResourceIds;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramedListBinding implements ViewBinding {

    @NonNull2
    public final FrameLayout rootView;

    @NonNull2
    public final LinearLayout contentLayout;

    public FramedListBinding(@NonNull2 FrameLayout rootView, @NonNull2 LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull2
    public static FramedListBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout params. Attaching
        // happens below, so attachToParent true needs a non-null parent.
        View inflate = inflater.inflate(ResourceIds.Layout.framedList, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static FramedListBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static FramedListBinding bind(@NonNull2 View view) {
        int id = ResourceIds.Id.contentLayout;
        // Searches the descendants of view, not view itself; null means the layout lacks this id.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new FramedListBinding((FrameLayout) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
