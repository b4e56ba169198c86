package lib.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_iptv_start layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentIptvStartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textPath;

    @NonNull
    public final LinearLayout layoutUp;

    @NonNull
    public final LinearLayout layoutMove;

    @NonNull
    public final TextView textMoving;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final RecyclerView recyclerGrid;

    private FragmentIptvStartBinding(@NonNull LinearLayout rootView, @NonNull TextView textPath, @NonNull LinearLayout layoutUp, @NonNull LinearLayout layoutMove, @NonNull TextView textMoving, @NonNull Button buttonCancel, @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerList, @NonNull RecyclerView recyclerGrid) {
        this.rootView = rootView;
        this.textPath = textPath;
        this.layoutUp = layoutUp;
        this.layoutMove = layoutMove;
        this.textMoving = textMoving;
        this.buttonCancel = buttonCancel;
        this.layoutEmpty = layoutEmpty;
        this.recyclerList = recyclerList;
        this.recyclerGrid = recyclerGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIptvStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIptvStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_iptv_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIptvStartBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.text_path;
            TextView textPath = ViewBindings.findChildViewById(rootView, id);
            if (textPath == null) {
                break missingId;
            }

            id = R.id.layout_up;
            LinearLayout layoutUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutUp == null) {
                break missingId;
            }

            id = R.id.layout_move;
            LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
            if (layoutMove == null) {
                break missingId;
            }

            id = R.id.text_moving;
            TextView textMoving = ViewBindings.findChildViewById(rootView, id);
            if (textMoving == null) {
                break missingId;
            }

            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.recycler_grid;
            RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGrid == null) {
                break missingId;
            }

            return new FragmentIptvStartBinding((LinearLayout) rootView, textPath, layoutUp, layoutMove, textMoving, buttonCancel, layoutEmpty, recyclerList, recyclerGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
