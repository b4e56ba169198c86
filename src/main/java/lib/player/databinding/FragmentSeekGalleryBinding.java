package lib.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import lib.external.AutofitRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_seek_gallery layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentSeekGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton buttonViewMode;

    @NonNull
    public final ImageButton buttonSize;

    @NonNull
    public final Button buttonRate;

    @NonNull
    public final ImageButton buttonClose;

    @NonNull
    public final LinearLayout layoutSkipIntro;

    @NonNull
    public final CheckBox checkSkipIntro;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AutofitRecyclerView autofitRecyclerView;

    private FragmentSeekGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonViewMode, @NonNull ImageButton buttonSize, @NonNull Button buttonRate, @NonNull ImageButton buttonClose, @NonNull LinearLayout layoutSkipIntro, @NonNull CheckBox checkSkipIntro, @NonNull RecyclerView recyclerView, @NonNull AutofitRecyclerView autofitRecyclerView) {
        this.rootView = rootView;
        this.buttonViewMode = buttonViewMode;
        this.buttonSize = buttonSize;
        this.buttonRate = buttonRate;
        this.buttonClose = buttonClose;
        this.layoutSkipIntro = layoutSkipIntro;
        this.checkSkipIntro = checkSkipIntro;
        this.recyclerView = recyclerView;
        this.autofitRecyclerView = autofitRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSeekGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSeekGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_seek_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSeekGalleryBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.button_view_mode;
            ImageButton buttonViewMode = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewMode == null) {
                break missingId;
            }

            id = R.id.button_size;
            ImageButton buttonSize = ViewBindings.findChildViewById(rootView, id);
            if (buttonSize == null) {
                break missingId;
            }

            id = R.id.button_rate;
            Button buttonRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonRate == null) {
                break missingId;
            }

            id = R.id.button_close;
            ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.layout_skip_intro;
            LinearLayout layoutSkipIntro = ViewBindings.findChildViewById(rootView, id);
            if (layoutSkipIntro == null) {
                break missingId;
            }

            id = R.id.check_skip_intro;
            CheckBox checkSkipIntro = ViewBindings.findChildViewById(rootView, id);
            if (checkSkipIntro == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.autofit_recycler_view;
            AutofitRecyclerView autofitRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (autofitRecyclerView == null) {
                break missingId;
            }

            return new FragmentSeekGalleryBinding((LinearLayout) rootView, buttonViewMode, buttonSize, buttonRate, buttonClose, layoutSkipIntro, checkSkipIntro, recyclerView, autofitRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
