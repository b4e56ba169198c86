/*
 * Gives typed access to the picker_panel layout: a button, three NumberPicker widgets and an
 * AppCompatSpinner under a LinearLayout root. inflate builds the layout and forwards the root to
 * bind. bind looks up the five children by id and either returns a holder whose fields are all
 * non-null or throws, naming the first id it could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

/**
 * The button field comes from eighth_action and the spinner from third_spinner; the three pickers
 * come from first_picker, second_picker and third_picker, in that order.
 */
public final class PickerPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final NumberPicker thirdPicker;

  @NonNull
  public final AppCompatSpinner spinner;

  public PickerPanelBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull NumberPicker firstPicker, @NonNull NumberPicker secondPicker,
      @NonNull NumberPicker thirdPicker, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.button = button;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added to parent only when asked, which requires
    // parent to be non-null in that case.
    View root = inflater.inflate(ResourceIds.Layout.picker_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // For example, a layout lacking both second_picker and third_spinner is reported as missing
    // second_picker.
    missingId: {
      id = ResourceIds.Id.eighth_action;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.Id.first_picker;
      NumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = ResourceIds.Id.second_picker;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = ResourceIds.Id.third_picker;
      NumberPicker thirdPicker = ViewBindings.findChildViewById(rootView, id);
      if (thirdPicker == null) {
        break missingId;
      }

      id = ResourceIds.Id.third_spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new PickerPanelBinding((LinearLayout) rootView, button, firstPicker, secondPicker, thirdPicker, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
