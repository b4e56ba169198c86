/*
 * Binds a LinearLayout inflated from Resources2.Layouts.triple_image_bar to three ImageViews and
 * two nested LinearLayouts. Both inflate overloads create the tree and pass it to bind. bind
 * resolves the five children in order and builds the binding only when each one exists. The first
 * missing id stops the process and is named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evvovia.Resources2;

public final class TripleImageBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from bar_image_start.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Resolved from image_view, which TextCardBinding also reads inside its own layout.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Resolved from bar_image_end.
   */
  @NonNull
  public final ImageView thirdImage;

  /**
   * Resolved from bar_layout_start, while secondLayout comes from bar_layout_end. Neither one is
   * the root.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  public TripleImageBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleImageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleImageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(Resources2.Layouts.triple_image_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleImageBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The order of the checks decides the reported id. For example, with image_view and
    // bar_layout_end both missing, the message names image_view.
    missingId: {
      id = Resources2.Ids.bar_image_start;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = Resources2.Ids.image_view;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = Resources2.Ids.bar_image_end;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = Resources2.Ids.bar_layout_start;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = Resources2.Ids.bar_layout_end;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TripleImageBarBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, firstLayout, secondLayout);
    }
    // Reached only through a break. getResourceName converts the stored id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
