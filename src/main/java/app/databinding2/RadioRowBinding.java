/*
 * Binds the radio_row layout, a LinearLayout holding a RadioButton and a ThemeTextView, to a small
 * holder object. inflate creates the view tree and passes its root to bind, which resolves both
 * children by id and returns the holder only when both exist.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;
import lib.theme.ThemeTextView;

public final class RadioRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Found under the second_text id.
   */
  @NonNull
  public final ThemeTextView textView;

  public RadioRowBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton,
      @NonNull ThemeTextView textView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.radio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // radio_button is checked before second_text, so when both are missing the exception names
    // radio_button.
    missingId: {
      id = ResourceIds.Id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.second_text;
      ThemeTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RadioRowBinding((LinearLayout) rootView, radioButton, textView);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
