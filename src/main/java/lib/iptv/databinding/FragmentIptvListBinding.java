package lib.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_iptv_list layout: its FrameLayout root and the views below, each required.
 */
public final class FragmentIptvListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FloatingActionButton buttonScrollUp;

    private FragmentIptvListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recycler, @NonNull FloatingActionButton buttonScrollUp) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.recycler = recycler;
        this.buttonScrollUp = buttonScrollUp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIptvListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIptvListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_iptv_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIptvListBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.button_scroll_up;
            FloatingActionButton buttonScrollUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonScrollUp == null) {
                break missingId;
            }

            return new FragmentIptvListBinding((FrameLayout) rootView, recyclerView, recycler, buttonScrollUp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
