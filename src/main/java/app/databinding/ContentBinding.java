/*
 * Binds the views of the content layout to typed fields so callers need no id lookups. inflate
 * builds the view tree from R.layout.content and hands its root to bind. bind finds each required
 * child by id, wraps the included_layout child in a MainActivityBinding, and throws as soon as a
 * child is absent. Only a complete set reaches the constructor, whose final fields then stay tied
 * to that one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final MainActivityBinding includedLayout;
    @NonNull
    public final FrameLayout bottomLayout;
    public ContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentLayout,
            @NonNull MainActivityBinding includedLayout,
            @NonNull FrameLayout bottomLayout
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        // Holds a nested binding built from the view found under included_layout, not the view
        // itself, so the included layout's children are reached through it.
        this.includedLayout = includedLayout;
        this.bottomLayout = bottomLayout;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching is done in the next
        // step, so with attachToParent false the root comes back unattached.
        final var root = inflater.inflate(R.layout.content, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ContentBinding bind(@NonNull View view) {
        // Overwritten before each lookup so that on failure it still holds the id that was not
        // found; e.g. with content_layout and included_layout present but bottom_layout absent,
        // the message names bottom_layout.
        int id;
        id = R.id.content_layout;
        final var contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.included_layout;
            final View includedLayout = ViewBindings.findChildViewById(view, id);
            if (includedLayout != null) {
                // The nested binding is built before bottom_layout is checked, so if it throws,
                // that exception propagates first.
                final var _includedLayout = MainActivityBinding.bind(includedLayout);
                id = R.id.bottom_layout;
                final var bottomLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (bottomLayout != null) {
                    // The root is cast unchecked; a root of another type raises ClassCastException
                    // here.
                    return new ContentBinding(
                            (ConstraintLayout) view,
                            contentLayout,
                            _includedLayout,
                            bottomLayout
                    );
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name text for the message.
        final var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
