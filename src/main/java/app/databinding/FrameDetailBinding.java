/*
 * Binds the frame_detail layout to typed view fields. inflate builds the tree and passes its root
 * to bind, which finds each required child by id, casts it, and throws if any is absent, so a
 * returned binding has no null fields. The root FrameLayout is stored twice, as rootView and as
 * container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.evvovia.Resources2;
import lib.theme.ThemeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FrameDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ThemeTextView description;

  @NonNull
  public final ImageView image;

  /**
   * The parameter order (badge, image, container, caption, description) differs from the field
   * order, so positional arguments must follow this signature.
   */
  public FrameDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView image, @NonNull FrameLayout container, @NonNull TextView caption,
      @NonNull ThemeTextView description) {
    this.rootView = rootView;
    this.badge = badge;
    this.container = container;
    this.caption = caption;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached separately below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layouts.frame_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Resources2.Ids.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = Resources2.Ids.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      id = Resources2.Ids.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      // The description field is read from the title id and must be a ThemeTextView, or the cast
      // throws ClassCastException.
      ThemeTextView description = (ThemeTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new FrameDetailBinding((FrameLayout) rootView, badge, image, container, caption,
          description);
    }
    // id still holds the lookup that failed, so getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
