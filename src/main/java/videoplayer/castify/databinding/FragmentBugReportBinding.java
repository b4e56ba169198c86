package videoplayer.castify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_bug_report layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentBugReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editEmail;

    @NonNull
    public final EditText editWebsite;

    @NonNull
    public final EditText editCastDevice;

    @NonNull
    public final EditText editComment;

    @NonNull
    public final Button submitButton;

    private FragmentBugReportBinding(@NonNull LinearLayout rootView, @NonNull EditText editEmail, @NonNull EditText editWebsite, @NonNull EditText editCastDevice, @NonNull EditText editComment, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.editEmail = editEmail;
        this.editWebsite = editWebsite;
        this.editCastDevice = editCastDevice;
        this.editComment = editComment;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBugReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bug_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBugReportBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.edit_email;
            EditText editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.edit_website;
            EditText editWebsite = ViewBindings.findChildViewById(rootView, id);
            if (editWebsite == null) {
                break missingId;
            }

            id = R.id.edit_cast_device;
            EditText editCastDevice = ViewBindings.findChildViewById(rootView, id);
            if (editCastDevice == null) {
                break missingId;
            }

            id = R.id.edit_comment;
            EditText editComment = ViewBindings.findChildViewById(rootView, id);
            if (editComment == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new FragmentBugReportBinding((LinearLayout) rootView, editEmail, editWebsite, editCastDevice, editComment, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
