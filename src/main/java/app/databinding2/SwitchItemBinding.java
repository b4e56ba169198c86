/*
 * Binds the switch_item layout, a LinearLayout root with a ThemeSwitch, an ImageView and a
 * ThemeTextView, to a holder with one final field per view. inflate creates the tree and passes
 * its root to bind. bind looks up the three children by id and returns the holder only if all of
 * them exist; otherwise it throws, naming the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;
import lib.theme.ThemeSwitch;
import lib.theme.ThemeTextView;

/**
 * switchView, imageView and textView come from switch_view, first_image and first_text
 * respectively.
 */
public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeSwitch switchView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ThemeTextView textView;

  public SwitchItemBinding(@NonNull LinearLayout rootView, @NonNull ThemeSwitch switchView,
      @NonNull ImageView imageView, @NonNull ThemeTextView textView) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; a true attachToParent adds it through addView and
    // so needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups follow field order, so a layout missing both first_image and first_text reports
    // first_image.
    missingId: {
      id = ResourceIds.Id.switch_view;
      ThemeSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ResourceIds.Id.first_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.Id.first_text;
      ThemeTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SwitchItemBinding((LinearLayout) rootView, switchView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
