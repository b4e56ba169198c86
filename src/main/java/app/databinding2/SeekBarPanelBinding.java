/*
 * Gives typed access to the seek_bar_panel layout: a LinearLayout root with three ImageButtons,
 * two inner LinearLayouts and a SeekBar. inflate builds the tree and passes its root to bind. bind
 * resolves the six children in a fixed order and passes them to the constructor, whose final
 * fields keep them. If a child is absent, bind throws a NullPointerException that names the first
 * missing id instead of returning a partial binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import annotation.NonNull;
import annotation.Nullable;
import app.player.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton firstImageButton;

    @NonNull
    public final ImageButton secondImageButton;

    @NonNull
    public final ImageButton thirdImageButton;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Assigns without validation; only bind guarantees that each view is non-null.
     */
    public SeekBarPanelBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton firstImageButton, @NonNull ImageButton secondImageButton,
            @NonNull ImageButton thirdImageButton, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.seekBar = seekBar;
    }

    /**
     * Narrowed to LinearLayout so callers avoid a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller must add getRoot itself.
     */
    @NonNull
    public static SeekBarPanelBinding inflate(@NonNull     LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarPanelBinding inflate(@NonNull     LayoutInflater inflater,
            @Nullable     ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout root rather than parent. parent is required
        // when attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.seek_bar_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only under rootView, which must be a LinearLayout for the cast in the return
     * statement.
     */
    @NonNull
    public static SeekBarPanelBinding bind(@NonNull     View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = ResourceIds.Id.panel_first_image_button;
            ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
            if (firstImageButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.panel_second_image_button;
            ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
            if (secondImageButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.panel_third_image_button;
            ImageButton thirdImageButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageButton == null) {
                break missingId;
            }

            // first_layout and second_layout are the same ids DetailFormBinding binds. Because
            // each search is scoped to its own rootView, each binding gets its own views.
            id = ResourceIds.Id.first_layout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ResourceIds.Id.second_layout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The SeekBar is checked last, so it is reported only when every earlier view was
            // found.
            id = ResourceIds.Id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            return new SeekBarPanelBinding((LinearLayout) rootView, firstImageButton,
                    secondImageButton, thirdImageButton, firstLayout, secondLayout, seekBar);
        }
        // id holds the failing id. For example, if only panel_third_image_button is missing, the
        // two lookups before it succeed and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
