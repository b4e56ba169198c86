/*
 * Binds the track info layout: a LinearLayout root with a cover image and title, artist and album
 * text views. inflate creates the root and calls bind. bind resolves the four children in order
 * and throws on the first missing one, so a binding it returns has every field set.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.ResourceIds;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrackInfoBinding implements ViewBinding {

    @NonNull2
    public final LinearLayout rootView;

    @NonNull2
    public final ImageView coverView;

    @NonNull2
    public final TextView titleText;

    @NonNull2
    public final TextView artistText;

    @NonNull2
    public final TextView albumText;

    public TrackInfoBinding(@NonNull2 LinearLayout rootView, @NonNull2 ImageView coverView, @NonNull2 TextView titleText, @NonNull2 TextView artistText, @NonNull2 TextView albumText) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.titleText = titleText;
        this.artistText = artistText;
        this.albumText = albumText;
    }

    @NonNull2
    public static TrackInfoBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Attachment is explicit below, so attachToParent true needs a non-null parent; otherwise
        // the parent only supplies layout params.
        View inflate = inflater.inflate(ResourceIds.Layout.trackInfo, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static TrackInfoBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static TrackInfoBinding bind(@NonNull2 View view) {
        // id is reassigned before each lookup. If coverView, titleText and artistText resolve but
        // albumText does not, the message names albumText.
        int id = ResourceIds.Id.coverView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.Id.titleText;
            // Searches the root's descendants; a match that is not a TextView throws
            // ClassCastException here.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIds.Id.artistText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = ResourceIds.Id.albumText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        // The root must be a LinearLayout or this cast throws.
                        return new TrackInfoBinding((LinearLayout) view, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        // Common exit for every null check, naming the id held when it failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
