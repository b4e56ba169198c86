package lib.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_subtitle_main layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentSubtitleMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageButton firstImageButton;

    @NonNull
    public final ImageButton secondImageButton;

    @NonNull
    public final ImageButton thirdImageButton;

    @NonNull
    public final ImageButton fourthImageButton;

    @NonNull
    public final ImageButton fifthImageButton;

    @NonNull
    public final ImageButton sixthImageButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button buttonGenerate;

    @NonNull
    public final Button buttonTranslate;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ProgressBar spinKit;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSubtitleMainBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull ImageButton firstImageButton, @NonNull ImageButton secondImageButton, @NonNull ImageButton thirdImageButton, @NonNull ImageButton fourthImageButton, @NonNull ImageButton fifthImageButton, @NonNull ImageButton sixthImageButton, @NonNull CheckBox checkBox, @NonNull Button buttonGenerate, @NonNull Button buttonTranslate, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull ProgressBar spinKit, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.editText = editText;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.fourthImageButton = fourthImageButton;
        this.fifthImageButton = fifthImageButton;
        this.sixthImageButton = sixthImageButton;
        this.checkBox = checkBox;
        this.buttonGenerate = buttonGenerate;
        this.buttonTranslate = buttonTranslate;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.spinKit = spinKit;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubtitleMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubtitleMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_subtitle_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubtitleMainBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.first_image_button;
            ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
            if (firstImageButton == null) {
                break missingId;
            }

            id = R.id.second_image_button;
            ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
            if (secondImageButton == null) {
                break missingId;
            }

            id = R.id.third_image_button;
            ImageButton thirdImageButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageButton == null) {
                break missingId;
            }

            id = R.id.fourth_image_button;
            ImageButton fourthImageButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageButton == null) {
                break missingId;
            }

            id = R.id.fifth_image_button;
            ImageButton fifthImageButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthImageButton == null) {
                break missingId;
            }

            id = R.id.sixth_image_button;
            ImageButton sixthImageButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthImageButton == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.button_generate;
            Button buttonGenerate = ViewBindings.findChildViewById(rootView, id);
            if (buttonGenerate == null) {
                break missingId;
            }

            id = R.id.button_translate;
            Button buttonTranslate = ViewBindings.findChildViewById(rootView, id);
            if (buttonTranslate == null) {
                break missingId;
            }

            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            ProgressBar spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentSubtitleMainBinding((LinearLayout) rootView, editText, firstImageButton, secondImageButton, thirdImageButton, fourthImageButton, fifthImageButton, sixthImageButton, checkBox, buttonGenerate, buttonTranslate, firstButton, secondButton, spinKit, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
