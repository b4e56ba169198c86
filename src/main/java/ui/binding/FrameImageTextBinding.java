package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lib.ui.R;

import z3.x_2;
import z3.y_2;

public final class FrameImageTextBinding implements y_2 {
  @s.o0_2
  public final FrameLayout root;

  @s.o0_2
  public final ImageView image;

  @s.o0_2
  public final TextView text;

  public FrameImageTextBinding(
      @s.o0_2 FrameLayout root,

      @s.o0_2 ImageView image,

      @s.o0_2 TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @s.o0_2
  public FrameLayout x() {
    return this.root;
  }

  @s.o0_2
  public static FrameImageTextBinding inflate(
      @s.o0_2 LayoutInflater inflater,
      @s.q0_2 ViewGroup parent,
      boolean attachToParent) {

    final View view = inflater.inflate(R.layout.frame_image_text, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @s.o0_2
  public static FrameImageTextBinding inflateStandalone(@s.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @s.o0_2
  public static FrameImageTextBinding bind(@s.o0_2 View rootView) {
    // The id tracks the most recent lookup so that the exception below can name the view that was
    // missing.
    int id;

    final ImageView image = x_2.z(rootView, id = R.id.image);
    if (image != null) {
      final TextView text = x_2.z(rootView, id = R.id.text);
      if (text != null) {
        return new FrameImageTextBinding(
            (FrameLayout) rootView,
            image,
            text);
      }
    }

    // This is reached only when a lookup returns null, and it reports the resource name of the
    // first child that is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
