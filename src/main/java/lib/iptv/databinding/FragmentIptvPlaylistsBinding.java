package lib.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_iptv_playlists layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentIptvPlaylistsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final Button buttonSearch;

    @NonNull
    public final Button buttonAdd;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView recyclerViewList;

    @NonNull
    public final RecyclerView recyclerViewGrid;

    private FragmentIptvPlaylistsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon, @NonNull Button buttonSearch, @NonNull Button buttonAdd, @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerViewList, @NonNull RecyclerView recyclerViewGrid) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.buttonSearch = buttonSearch;
        this.buttonAdd = buttonAdd;
        this.layoutEmpty = layoutEmpty;
        this.recyclerViewList = recyclerViewList;
        this.recyclerViewGrid = recyclerViewGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIptvPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIptvPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_iptv_playlists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIptvPlaylistsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.button_search;
            Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
            if (buttonSearch == null) {
                break missingId;
            }

            id = R.id.button_add;
            Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.recycler_view_list;
            RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewList == null) {
                break missingId;
            }

            id = R.id.recycler_view_grid;
            RecyclerView recyclerViewGrid = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGrid == null) {
                break missingId;
            }

            return new FragmentIptvPlaylistsBinding((LinearLayout) rootView, imageIcon, buttonSearch, buttonAdd, layoutEmpty, recyclerViewList, recyclerViewGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
