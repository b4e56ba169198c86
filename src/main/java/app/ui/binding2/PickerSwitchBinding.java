/*
 * Inflates the picker-with-switch layout and binds its LinearLayout root, NumberPicker and
 * ThemeSwitch, throwing if either child is absent. inflate builds the view tree and delegates to
 * bind, which does the lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import res.R;

import lib.theme.ThemeSwitch;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerSwitchBinding implements ViewBinding {

  @NonNull2
  public final LinearLayout rootView;

  @NonNull2
  public final NumberPicker picker;

  @NonNull2
  public final ThemeSwitch themeSwitch;

  public PickerSwitchBinding(@NonNull2 LinearLayout rootView, @NonNull2 NumberPicker picker,
      @NonNull2 ThemeSwitch themeSwitch) {
    this.rootView = rootView;
    this.picker = picker;
    this.themeSwitch = themeSwitch;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static PickerSwitchBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static PickerSwitchBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent's layout parameters without attaching; addView does the attaching
    // only when requested.
    View root = inflater.inflate(R.layout.picker_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static PickerSwitchBinding bind(@NonNull2 View rootView) {
    int id;
    // The labeled block lets either failed lookup jump to one error path; id always holds the ID
    // looked up last, so the message names the first missing view, checking picker before
    // theme_switch.
    missingId: {
      id = R.id.picker;
      NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }
      id = R.id.theme_switch;
      ThemeSwitch themeSwitch = (ThemeSwitch) ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }
      // Reached only when both children are found; the root must be a LinearLayout or the cast
      // throws.
      return new PickerSwitchBinding((LinearLayout) rootView, picker, themeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
