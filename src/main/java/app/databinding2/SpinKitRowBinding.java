/*
 * Binds the spin_kit_row layout: an image button, a button, a ThemeSpinKit and a text view inside
 * a LinearLayout root. inflate produces the tree and hands it to bind. bind resolves the four
 * children by id and returns a holder only if all are present; otherwise it throws with the name
 * of the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;

/**
 * button is taken from eighth_action and textView from ninth_text, while imageButton and spinKit
 * use first_image_button and spin_kit.
 */
public final class SpinKitRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final Button button;

  @NonNull
  public final ThemeSpinKit spinKit;

  @NonNull
  public final TextView textView;

  public SpinKitRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButton,
      @NonNull Button button, @NonNull ThemeSpinKit spinKit, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.button = button;
    this.spinKit = spinKit;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinKitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinKitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.spin_kit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinKitRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so a layout lacking both spin_kit and ninth_text is reported as
    // missing spin_kit.
    missingId: {
      id = ResourceIds.Id.first_image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.eighth_action;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.Id.spin_kit;
      ThemeSpinKit spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = ResourceIds.Id.ninth_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SpinKitRowBinding((LinearLayout) rootView, imageButton, button, spinKit, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
