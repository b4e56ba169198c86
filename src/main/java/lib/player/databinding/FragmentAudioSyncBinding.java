package lib.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

    private FragmentAudioSyncBinding(@NonNull LinearLayout rootView, @NonNull TextView textInfo1, @NonNull TextView textInfo2, @NonNull ProgressBar loadingSpinner, @NonNull EqualizerView equalizerView) {
        this.rootView = rootView;
        this.textInfo1 = textInfo1;
        this.textInfo2 = textInfo2;
        this.loadingSpinner = loadingSpinner;
        this.equalizerView = equalizerView;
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

            return new FragmentAudioSyncBinding((LinearLayout) rootView, textInfo1, textInfo2, loadingSpinner, equalizerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
