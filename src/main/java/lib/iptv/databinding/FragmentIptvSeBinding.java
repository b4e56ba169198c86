package lib.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_iptv_se layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentIptvSeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberPicker numSeason;

    @NonNull
    public final NumberPicker numEpisode;

    @NonNull
    public final Button confirm;

    private FragmentIptvSeBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker numSeason, @NonNull NumberPicker numEpisode, @NonNull Button confirm) {
        this.rootView = rootView;
        this.numSeason = numSeason;
        this.numEpisode = numEpisode;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIptvSeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIptvSeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_iptv_se, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIptvSeBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.num_season;
            NumberPicker numSeason = ViewBindings.findChildViewById(rootView, id);
            if (numSeason == null) {
                break missingId;
            }

            id = R.id.num_episode;
            NumberPicker numEpisode = ViewBindings.findChildViewById(rootView, id);
            if (numEpisode == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            return new FragmentIptvSeBinding((LinearLayout) rootView, numSeason, numEpisode, confirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
