/*
 * Binds a FrameLayout inflated from Resources2.Layouts.search_bar to two ImageViews, a
 * LinearLayout and an EditText. inflate builds the tree and optionally attaches it. bind then
 * resolves the four children in a fixed order and constructs the binding only once all are
 * present. A missing child produces a NullPointerException naming that child's resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evvovia.Resources2;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved from image_button, an id that ToolbarSettingsBinding reads as a ThemeImageButton
   * within its own layout.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Resolved from search_bar_image.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Resolved from search_bar_layout. This is a child container, separate from rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final EditText editText;

  public SearchBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout layout,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.layout = layout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if requested, added below; parent must be non-null in
    // that case.
    View root = inflater.inflate(Resources2.Layouts.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Lookups run image_button, search_bar_image, search_bar_layout, edit_text. When several are
    // absent, the error names the earliest in that sequence.
    missingId: {
      id = Resources2.Ids.image_button;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = Resources2.Ids.search_bar_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = Resources2.Ids.search_bar_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = Resources2.Ids.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is cast to FrameLayout. A different root type throws
      // ClassCastException.
      return new SearchBarBinding((FrameLayout) rootView, firstImage, secondImage, layout,
          editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
