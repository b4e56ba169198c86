package lib.smb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import videoplayer.castify.R;

/**
 * Binds the fragment_smb_explorer layout: its FrameLayout root.
 */
public final class FragmentSmbExplorerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentSmbExplorerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmbExplorerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmbExplorerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_smb_explorer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmbExplorerBinding bind(@NonNull View rootView) {
        return new FragmentSmbExplorerBinding((FrameLayout) rootView);
    }
}
