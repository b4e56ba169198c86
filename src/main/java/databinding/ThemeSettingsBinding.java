package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the theme_settings layout: its LinearLayout root and the views below, each required.
 */
public final class ThemeSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView themeIcon;

    @NonNull
    public final ImageView iconPreview1;

    @NonNull
    public final ImageView iconPreview2;

    @NonNull
    public final ImageView iconPreview3;

    @NonNull
    public final ImageView iconPreview4;

    @NonNull
    public final TextView titleLabel1;

    @NonNull
    public final TextView titleLabel2;

    @NonNull
    public final TextView titleLabel3;

    @NonNull
    public final TextView titleLabel4;

    @NonNull
    public final TextView titleLabel5;

    @NonNull
    public final ImageButton backgroundColorButton;

    @NonNull
    public final ImageButton iconColorButton;

    @NonNull
    public final ImageButton titleColorButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Switch accentSwitch;

    @NonNull
    public final Switch darkSwitch;

    @NonNull
    public final Switch blackSwitch;

    @NonNull
    public final LinearLayout hideLayout;

    private ThemeSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView themeIcon, @NonNull ImageView iconPreview1, @NonNull ImageView iconPreview2, @NonNull ImageView iconPreview3, @NonNull ImageView iconPreview4, @NonNull TextView titleLabel1, @NonNull TextView titleLabel2, @NonNull TextView titleLabel3, @NonNull TextView titleLabel4, @NonNull TextView titleLabel5, @NonNull ImageButton backgroundColorButton, @NonNull ImageButton iconColorButton, @NonNull ImageButton titleColorButton, @NonNull Button closeButton, @NonNull Button saveButton, @NonNull Button resetButton, @NonNull Switch accentSwitch, @NonNull Switch darkSwitch, @NonNull Switch blackSwitch, @NonNull LinearLayout hideLayout) {
        this.rootView = rootView;
        this.themeIcon = themeIcon;
        this.iconPreview1 = iconPreview1;
        this.iconPreview2 = iconPreview2;
        this.iconPreview3 = iconPreview3;
        this.iconPreview4 = iconPreview4;
        this.titleLabel1 = titleLabel1;
        this.titleLabel2 = titleLabel2;
        this.titleLabel3 = titleLabel3;
        this.titleLabel4 = titleLabel4;
        this.titleLabel5 = titleLabel5;
        this.backgroundColorButton = backgroundColorButton;
        this.iconColorButton = iconColorButton;
        this.titleColorButton = titleColorButton;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.accentSwitch = accentSwitch;
        this.darkSwitch = darkSwitch;
        this.blackSwitch = blackSwitch;
        this.hideLayout = hideLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.theme_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.theme_icon;
            ImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
            if (themeIcon == null) {
                break missingId;
            }

            id = R.id.icon_preview1;
            ImageView iconPreview1 = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview1 == null) {
                break missingId;
            }

            id = R.id.icon_preview2;
            ImageView iconPreview2 = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview2 == null) {
                break missingId;
            }

            id = R.id.icon_preview3;
            ImageView iconPreview3 = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview3 == null) {
                break missingId;
            }

            id = R.id.icon_preview4;
            ImageView iconPreview4 = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview4 == null) {
                break missingId;
            }

            id = R.id.title_label1;
            TextView titleLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel1 == null) {
                break missingId;
            }

            id = R.id.title_label2;
            TextView titleLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel2 == null) {
                break missingId;
            }

            id = R.id.title_label3;
            TextView titleLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel3 == null) {
                break missingId;
            }

            id = R.id.title_label4;
            TextView titleLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel4 == null) {
                break missingId;
            }

            id = R.id.title_label5;
            TextView titleLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel5 == null) {
                break missingId;
            }

            id = R.id.background_color_button;
            ImageButton backgroundColorButton = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorButton == null) {
                break missingId;
            }

            id = R.id.icon_color_button;
            ImageButton iconColorButton = ViewBindings.findChildViewById(rootView, id);
            if (iconColorButton == null) {
                break missingId;
            }

            id = R.id.title_color_button;
            ImageButton titleColorButton = ViewBindings.findChildViewById(rootView, id);
            if (titleColorButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.reset_button;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.accent_switch;
            Switch accentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (accentSwitch == null) {
                break missingId;
            }

            id = R.id.dark_switch;
            Switch darkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (darkSwitch == null) {
                break missingId;
            }

            id = R.id.black_switch;
            Switch blackSwitch = ViewBindings.findChildViewById(rootView, id);
            if (blackSwitch == null) {
                break missingId;
            }

            id = R.id.hide_layout;
            LinearLayout hideLayout = ViewBindings.findChildViewById(rootView, id);
            if (hideLayout == null) {
                break missingId;
            }

            return new ThemeSettingsBinding((LinearLayout) rootView, themeIcon, iconPreview1, iconPreview2, iconPreview3, iconPreview4, titleLabel1, titleLabel2, titleLabel3, titleLabel4, titleLabel5, backgroundColorButton, iconColorButton, titleColorButton, closeButton, saveButton, resetButton, accentSwitch, darkSwitch, blackSwitch, hideLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
