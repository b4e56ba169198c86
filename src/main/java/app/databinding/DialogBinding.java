/*
 * Binds the dialog layout's required child views to typed fields. inflate creates the tree from
 * R.layout.dialog and passes the root to bind. bind looks up each child by id in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. Only a complete set
 * yields a DialogBinding, whose final fields stay tied to that tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout buttonsLayout;
    public DialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button confirmButton,
            @NonNull TextView messageText,
            @NonNull LinearLayout buttonsLayout
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.buttonsLayout = buttonsLayout;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches the root; parent only lets the inflater build fitting
        // layout params.
        final var root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so the failure path reports the first missing child;
        // e.g. a layout lacking message_text fails there and buttons_layout is never searched.
        int id;
        id = R.id.confirm_button;
        final var confirmButton = (Button) ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
            id = R.id.message_text;
            final var messageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageText != null) {
                id = R.id.buttons_layout;
                final var buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (buttonsLayout != null) {
                    // The root cast comes after all children are found; a root that is not a
                    // FrameLayout throws ClassCastException here.
                    return new DialogBinding(
                            (FrameLayout) view,
                            confirmButton,
                            messageText,
                            buttonsLayout
                    );
                }
            }
        }
        // Any null lookup falls through the nested ifs to here; getResourceName converts id to its
        // package:type/name form.
        final var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
