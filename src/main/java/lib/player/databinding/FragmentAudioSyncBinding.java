package lib.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import es.claucookie.miniequalizerlibrary.EqualizerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_audio_sync layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentAudioSyncBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textInfo1;

    @NonNull
    public final TextView textInfo2;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final EqualizerView equalizerView;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton repeatButton;

    @NonNull
    public final ImageButton shuffleButton;

    @NonNull
    public final ImageButton stopButton;

    @NonNull
    public final Button buttonSync;

    @NonNull
    public final ImageView artworkView;

    private FragmentAudioSyncBinding(@NonNull LinearLayout rootView, @NonNull TextView textInfo1, @NonNull TextView textInfo2, @NonNull ProgressBar loadingSpinner, @NonNull EqualizerView equalizerView, @NonNull ImageButton previousButton, @NonNull ImageButton nextButton, @NonNull ImageButton rewindButton, @NonNull ImageButton playButton, @NonNull ImageButton repeatButton, @NonNull ImageButton shuffleButton, @NonNull ImageButton stopButton, @NonNull Button buttonSync, @NonNull ImageView artworkView) {
        this.rootView = rootView;
        this.textInfo1 = textInfo1;
        this.textInfo2 = textInfo2;
        this.loadingSpinner = loadingSpinner;
        this.equalizerView = equalizerView;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.stopButton = stopButton;
        this.buttonSync = buttonSync;
        this.artworkView = artworkView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAudioSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioSyncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_audio_sync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioSyncBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.text_info1;
            TextView textInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (textInfo1 == null) {
                break missingId;
            }

            id = R.id.text_info2;
            TextView textInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (textInfo2 == null) {
                break missingId;
            }

            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.equalizer_view;
            EqualizerView equalizerView = ViewBindings.findChildViewById(rootView, id);
            if (equalizerView == null) {
                break missingId;
            }

            id = R.id.previous_button;
            ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.next_button;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.rewind_button;
            ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
            if (rewindButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.repeat_button;
            ImageButton repeatButton = ViewBindings.findChildViewById(rootView, id);
            if (repeatButton == null) {
                break missingId;
            }

            id = R.id.shuffle_button;
            ImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
            if (shuffleButton == null) {
                break missingId;
            }

            id = R.id.stop_button;
            ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            id = R.id.button_sync;
            Button buttonSync = ViewBindings.findChildViewById(rootView, id);
            if (buttonSync == null) {
                break missingId;
            }

            id = R.id.artwork_view;
            ImageView artworkView = ViewBindings.findChildViewById(rootView, id);
            if (artworkView == null) {
                break missingId;
            }

            return new FragmentAudioSyncBinding((LinearLayout) rootView, textInfo1, textInfo2, loadingSpinner, equalizerView, previousButton, nextButton, rewindButton, playButton, repeatButton, shuffleButton, stopButton, buttonSync, artworkView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
