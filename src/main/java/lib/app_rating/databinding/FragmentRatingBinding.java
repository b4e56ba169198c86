package lib.app_rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_rating layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutQuestion;

    @NonNull
    public final Button buttonYes;

    @NonNull
    public final Button buttonNo;

    @NonNull
    public final LinearLayout layoutYes;

    @NonNull
    public final Button buttonRate;

    @NonNull
    public final Button buttonNoRate;

    @NonNull
    public final LinearLayout layoutNo;

    @NonNull
    public final Button buttonFeedback;

    @NonNull
    public final Button buttonNoFeedback;

    private FragmentRatingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutQuestion, @NonNull Button buttonYes, @NonNull Button buttonNo, @NonNull LinearLayout layoutYes, @NonNull Button buttonRate, @NonNull Button buttonNoRate, @NonNull LinearLayout layoutNo, @NonNull Button buttonFeedback, @NonNull Button buttonNoFeedback) {
        this.rootView = rootView;
        this.layoutQuestion = layoutQuestion;
        this.buttonYes = buttonYes;
        this.buttonNo = buttonNo;
        this.layoutYes = layoutYes;
        this.buttonRate = buttonRate;
        this.buttonNoRate = buttonNoRate;
        this.layoutNo = layoutNo;
        this.buttonFeedback = buttonFeedback;
        this.buttonNoFeedback = buttonNoFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRatingBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.layout_question;
            LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion == null) {
                break missingId;
            }

            id = R.id.button_yes;
            Button buttonYes = ViewBindings.findChildViewById(rootView, id);
            if (buttonYes == null) {
                break missingId;
            }

            id = R.id.button_no;
            Button buttonNo = ViewBindings.findChildViewById(rootView, id);
            if (buttonNo == null) {
                break missingId;
            }

            id = R.id.layout_yes;
            LinearLayout layoutYes = ViewBindings.findChildViewById(rootView, id);
            if (layoutYes == null) {
                break missingId;
            }

            id = R.id.button_rate;
            Button buttonRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonRate == null) {
                break missingId;
            }

            id = R.id.button_no_rate;
            Button buttonNoRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonNoRate == null) {
                break missingId;
            }

            id = R.id.layout_no;
            LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutNo == null) {
                break missingId;
            }

            id = R.id.button_feedback;
            Button buttonFeedback = ViewBindings.findChildViewById(rootView, id);
            if (buttonFeedback == null) {
                break missingId;
            }

            id = R.id.button_no_feedback;
            Button buttonNoFeedback = ViewBindings.findChildViewById(rootView, id);
            if (buttonNoFeedback == null) {
                break missingId;
            }

            return new FragmentRatingBinding((LinearLayout) rootView, layoutQuestion, buttonYes, buttonNo, layoutYes, buttonRate, buttonNoRate, layoutNo, buttonFeedback, buttonNoFeedback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
