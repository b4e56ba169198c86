/*
 * Typed holder for the views of the frame_image_text layout: a FrameLayout root with an ImageView
 * child and a TextView child. inflate inflates the layout against parent without attaching, adds
 * it when asked, and hands the view to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first id it cannot find. inflateStandalone is inflate with no
 * parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lib.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout root;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final TextView text;

  public FrameImageTextBinding(
      @androidx.annotation.NonNull FrameLayout root,

      @androidx.annotation.NonNull ImageView image,

      @androidx.annotation.NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return this.root;
  }

  @androidx.annotation.NonNull
  public static FrameImageTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {

    // Giving the inflater the parent with attach false yields the parent's layout parameters,
    // while attachment is left to the explicit addView below.
    final View view = inflater.inflate(R.layout.frame_image_text, parent, false);
    if (attachToParent) {
      // parent is nullable, but attachToParent true needs a non-null parent here.
      parent.addView(view);
    }
    return bind(view);
  }

  @androidx.annotation.NonNull
  public static FrameImageTextBinding inflateStandalone(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FrameImageTextBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the last id looked up, so after a failed lookup it names the absent view.
    int id;

    final ImageView image = ViewBindings.findChildViewById(rootView, id = R.id.image);
    if (image != null) {
      final TextView text = ViewBindings.findChildViewById(rootView, id = R.id.text);
      if (text != null) {
        // rootView must be a FrameLayout, or the cast throws ClassCastException.
        return new FrameImageTextBinding(
            (FrameLayout) rootView,
            image,
            text);
      }
    }

    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
