/*
 * Typed holder for the image_two_text layout: a LinearLayout root with an image and two text
 * views, title and subtitle. inflate inflates against parent without attaching, adds the view to
 * parent only when asked, then calls bind. bind looks up image, title and subtitle in that order
 * and stops at the first one absent, throwing a NullPointerException with that view's resource
 * name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final TextView subtitle;

  public ImageTwoTextBinding(
      @androidx.annotation.NonNull LinearLayout root,

      @androidx.annotation.NonNull ImageView image,

      @androidx.annotation.NonNull TextView title,

      @androidx.annotation.NonNull TextView subtitle) {
    this.root = root;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @androidx.annotation.NonNull
  public static ImageTwoTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {

    // Passing the parent with attach false gives the view the parent's layout parameters without
    // adding it twice.
    final View view = inflater.inflate(R.layout.image_two_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @androidx.annotation.NonNull
  public static ImageTwoTextBinding inflateStandalone(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageTwoTextBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup assigns id before searching, so if title is absent the message names R.id.title,
    // not R.id.subtitle.
    int id;

    final ImageView image = ViewBindings.findChildViewById(rootView, id = R.id.image);
    if (image != null) {
      final TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
      if (title != null) {
        final TextView subtitle = ViewBindings.findChildViewById(rootView, id = R.id.subtitle);
        if (subtitle != null) {
          // The root must be a LinearLayout, or the cast throws ClassCastException.
          return new ImageTwoTextBinding(
              (LinearLayout) rootView,
              image,
              title,
              subtitle);
        }
      }
    }

    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
