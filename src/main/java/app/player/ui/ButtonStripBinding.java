/*
 * Wraps a horizontally scrolling strip of ten image buttons: back, play/pause, stop, next,
 * shuffle, repeat, live, volume, an action and zoom. Callers get one object with final fields that
 * point at views inside the strip's HorizontalScrollView root. inflate produces the root and
 * passes it to bind. bind walks the ten ids in a fixed order and stops at the first that is
 * absent, throwing with that id's resource name.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import app.player.ResourceIds;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonStripBinding implements ViewBinding {

    @NonNull2
    public final HorizontalScrollView rootView;

    @NonNull2
    public final ImageButton btnBack;

    @NonNull2
    public final ImageButton btnPlayPause;

    @NonNull2
    public final ImageButton btnStop;

    @NonNull2
    public final ImageButton btnNext;

    @NonNull2
    public final ImageButton btnShuffle;

    @NonNull2
    public final ImageButton btnRepeat;

    @NonNull2
    public final ImageButton btnLive;

    @NonNull2
    public final ImageButton btnVolume;

    @NonNull2
    public final ImageButton btnAction;

    @NonNull2
    public final ImageButton btnZoom;

    /**
     * Accepts views directly with no validation; only bind checks that they exist under the root.
     */
    public ButtonStripBinding(@NonNull2 HorizontalScrollView rootView, @NonNull2 ImageButton btnBack, @NonNull2 ImageButton btnPlayPause, @NonNull2 ImageButton btnStop, @NonNull2 ImageButton btnNext, @NonNull2 ImageButton btnShuffle, @NonNull2 ImageButton btnRepeat, @NonNull2 ImageButton btnLive, @NonNull2 ImageButton btnVolume, @NonNull2 ImageButton btnAction, @NonNull2 ImageButton btnZoom) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPlayPause = btnPlayPause;
        this.btnStop = btnStop;
        this.btnNext = btnNext;
        this.btnShuffle = btnShuffle;
        this.btnRepeat = btnRepeat;
        this.btnLive = btnLive;
        this.btnVolume = btnVolume;
        this.btnAction = btnAction;
        this.btnZoom = btnZoom;
    }

    @NonNull2
    public static ButtonStripBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root can be added by hand below; passing parent still lets
        // the inflater derive the root's layout params from it.
        View inflate = inflater.inflate(ResourceIds.Layout.buttonStrip, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static ButtonStripBinding inflate(@NonNull2 LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static ButtonStripBinding bind(@NonNull2 View view) {
        // Each step reassigns id before its lookup, which lets the single throw at the end name
        // the right view. Example: if btnLive is absent, btnBack through btnRepeat resolve in six
        // lookups, id holds btnLive, and btnVolume, btnAction and btnZoom are never searched.
        int id = ResourceIds.Id.btnBack;
        // findChildViewById searches the descendants of view and returns null when none has the
        // id; a match of another class fails this cast instead.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = ResourceIds.Id.btnPlayPause;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton2 != null) {
                id = ResourceIds.Id.btnStop;
                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (imageButton3 != null) {
                    id = ResourceIds.Id.btnNext;
                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (imageButton4 != null) {
                        id = ResourceIds.Id.btnShuffle;
                        ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (imageButton5 != null) {
                            id = ResourceIds.Id.btnRepeat;
                            ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (imageButton6 != null) {
                                id = ResourceIds.Id.btnLive;
                                ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                if (imageButton7 != null) {
                                    id = ResourceIds.Id.btnVolume;
                                    ImageButton imageButton8 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                    if (imageButton8 != null) {
                                        id = ResourceIds.Id.btnAction;
                                        ImageButton imageButton9 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                        if (imageButton9 != null) {
                                            id = ResourceIds.Id.btnZoom;
                                            ImageButton imageButton10 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                            if (imageButton10 != null) {
                                                // Only reached when all ten buttons resolve; the
                                                // root must be a HorizontalScrollView or the cast
                                                // throws.
                                                return new ButtonStripBinding((HorizontalScrollView) view, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, imageButton10);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Common exit for every missing child, reporting the id held at the point of failure.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }
}
