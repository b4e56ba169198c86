/*
 * Gives typed access to the picker_settings layout: a LinearLayout root with a Button, two
 * CheckBoxes, three NumberPickers and an AppCompatSpinner. inflate builds the tree from that
 * layout and hands its root to bind. bind looks up the seven children in a fixed order and passes
 * them to the constructor, whose final fields hold them from then on. The first id that cannot be
 * found stops bind with a NullPointerException that names it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatSpinner;

import annotation.NonNull;
import annotation.Nullable;
import app.player.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final NumberPicker firstPicker;

    @NonNull
    public final NumberPicker secondPicker;

    @NonNull
    public final NumberPicker thirdPicker;

    @NonNull
    public final AppCompatSpinner spinner;

    /**
     * Assigns the arguments without checking them. Only bind ensures that each is non-null, so
     * code calling this constructor directly must supply real views.
     */
    public PickerSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button button,
            @NonNull CheckBox firstCheckBox,
            @NonNull CheckBox secondCheckBox,
            @NonNull NumberPicker firstPicker,
            @NonNull NumberPicker secondPicker,
            @NonNull NumberPicker thirdPicker,
            @NonNull AppCompatSpinner spinner) {
        this.rootView = rootView;
        this.button = button;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.spinner = spinner;
    }

    /**
     * Narrowed to LinearLayout so callers get the layout type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the caller must place getRoot itself.
     */
    @NonNull
    public static PickerSettingsBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerSettingsBinding inflate(@NonNull  LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout root rather than parent. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.picker_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only under rootView, which must be a LinearLayout or the cast in the return
     * statement throws ClassCastException.
     */
    @NonNull
    public static PickerSettingsBinding bind(@NonNull  View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = ResourceIds.Id.settings_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.Id.first_check_box;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = ResourceIds.Id.second_check_box;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            // The three NumberPicker fields come from first_number_picker, second_number_picker
            // and third_number_picker, in that order.
            id = ResourceIds.Id.first_number_picker;
            NumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
            if (firstPicker == null) {
                break missingId;
            }

            id = ResourceIds.Id.second_number_picker;
            NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondPicker == null) {
                break missingId;
            }

            id = ResourceIds.Id.third_number_picker;
            NumberPicker thirdPicker = ViewBindings.findChildViewById(rootView, id);
            if (thirdPicker == null) {
                break missingId;
            }

            // The spinner id is also bound by ImageListBinding, and the same search scoping keeps
            // the two apart.
            id = ResourceIds.Id.spinner;
            AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new PickerSettingsBinding((LinearLayout) rootView, button, firstCheckBox,
                    secondCheckBox, firstPicker, secondPicker, thirdPicker, spinner);
        }
        // id is the failing id. For example, if second_check_box and spinner are both missing, the
        // search stops at second_check_box, and that is the only name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
