/*
 * Binds a LinearLayout inflated from Resources2.Layouts.toolbar_settings to seven children: three
 * ThemeImageButtons, an ImageView, a nested LinearLayout, a RecyclerView and a Switch. inflate
 * builds the tree and optionally attaches it. bind looks up each child in turn and returns a fully
 * populated binding. Otherwise it throws with the name of the first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.theme.ThemeImageButton;
import app.evvovia.Resources2;

public final class ToolbarSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from toolbar_button.
   */
  @NonNull
  public final ThemeImageButton firstButton;

  /**
   * Resolved from image_button. Here the id must point to a ThemeImageButton, whereas
   * SearchBarBinding only requires an ImageView under the same id.
   */
  @NonNull
  public final ThemeImageButton secondButton;

  /**
   * Resolved from toolbar_button_end.
   */
  @NonNull
  public final ThemeImageButton thirdButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Resolved from toolbar_layout. This is a child container, distinct from rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Resolved from toolbar_switch.
   */
  @NonNull
  public final Switch switchView;

  public ToolbarSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeImageButton firstButton, @NonNull ThemeImageButton secondButton,
      @NonNull ThemeImageButton thirdButton, @NonNull ImageView imageView,
      @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull Switch switchView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.imageView = imageView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand after inflating, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(Resources2.Layouts.toolbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Lookups follow field order, from toolbar_button through toolbar_switch. If more than one is
    // missing, only the earliest is reported.
    missingId: {
      id = Resources2.Ids.toolbar_button;
      ThemeImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = Resources2.Ids.image_button;
      // The assignment casts to ThemeImageButton. A plain ImageView under image_button would throw
      // ClassCastException here instead of breaking out.
      ThemeImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = Resources2.Ids.toolbar_button_end;
      ThemeImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = Resources2.Ids.toolbar_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Resources2.Ids.toolbar_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = Resources2.Ids.toolbar_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Resources2.Ids.toolbar_switch;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ToolbarSettingsBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, imageView, layout, recyclerView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
