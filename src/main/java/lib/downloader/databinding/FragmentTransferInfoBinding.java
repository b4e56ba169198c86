package lib.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import lib.ui.SmoothPercentView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_transfer_info layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentTransferInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageState;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSource;

    @NonNull
    public final TextView textTarget;

    @NonNull
    public final TextView textState;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView textSizeTotal;

    @NonNull
    public final TextView textPercentage;

    @NonNull
    public final SmoothPercentView percentView;

    @NonNull
    public final Button buttonError;

    @NonNull
    public final ImageButton buttonActions;

    @NonNull
    public final Button buttonTransfers;

    @NonNull
    public final LinearLayout layoutPlay;

    @NonNull
    public final Button buttonPlay;

    private FragmentTransferInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageState, @NonNull TextView textTitle, @NonNull TextView textSource, @NonNull TextView textTarget, @NonNull TextView textState, @NonNull TextView textSize, @NonNull TextView textSizeTotal, @NonNull TextView textPercentage, @NonNull SmoothPercentView percentView, @NonNull Button buttonError, @NonNull ImageButton buttonActions, @NonNull Button buttonTransfers, @NonNull LinearLayout layoutPlay, @NonNull Button buttonPlay) {
        this.rootView = rootView;
        this.imageState = imageState;
        this.textTitle = textTitle;
        this.textSource = textSource;
        this.textTarget = textTarget;
        this.textState = textState;
        this.textSize = textSize;
        this.textSizeTotal = textSizeTotal;
        this.textPercentage = textPercentage;
        this.percentView = percentView;
        this.buttonError = buttonError;
        this.buttonActions = buttonActions;
        this.buttonTransfers = buttonTransfers;
        this.layoutPlay = layoutPlay;
        this.buttonPlay = buttonPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransferInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransferInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransferInfoBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.image_state;
            ImageView imageState = ViewBindings.findChildViewById(rootView, id);
            if (imageState == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_source;
            TextView textSource = ViewBindings.findChildViewById(rootView, id);
            if (textSource == null) {
                break missingId;
            }

            id = R.id.text_target;
            TextView textTarget = ViewBindings.findChildViewById(rootView, id);
            if (textTarget == null) {
                break missingId;
            }

            id = R.id.text_state;
            TextView textState = ViewBindings.findChildViewById(rootView, id);
            if (textState == null) {
                break missingId;
            }

            id = R.id.text_size;
            TextView textSize = ViewBindings.findChildViewById(rootView, id);
            if (textSize == null) {
                break missingId;
            }

            id = R.id.text_size_total;
            TextView textSizeTotal = ViewBindings.findChildViewById(rootView, id);
            if (textSizeTotal == null) {
                break missingId;
            }

            id = R.id.text_percentage;
            TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
            if (textPercentage == null) {
                break missingId;
            }

            id = R.id.percent_view;
            SmoothPercentView percentView = ViewBindings.findChildViewById(rootView, id);
            if (percentView == null) {
                break missingId;
            }

            id = R.id.button_error;
            Button buttonError = ViewBindings.findChildViewById(rootView, id);
            if (buttonError == null) {
                break missingId;
            }

            id = R.id.button_actions;
            ImageButton buttonActions = ViewBindings.findChildViewById(rootView, id);
            if (buttonActions == null) {
                break missingId;
            }

            id = R.id.button_transfers;
            Button buttonTransfers = ViewBindings.findChildViewById(rootView, id);
            if (buttonTransfers == null) {
                break missingId;
            }

            id = R.id.layout_play;
            LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlay == null) {
                break missingId;
            }

            id = R.id.button_play;
            Button buttonPlay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            return new FragmentTransferInfoBinding((LinearLayout) rootView, imageState, textTitle, textSource, textTarget, textState, textSize, textSizeTotal, textPercentage, percentView, buttonError, buttonActions, buttonTransfers, layoutPlay, buttonPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
