package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.ui.R;

import z3.x_2;
import z3.y_2;

public final class ImageTwoTextBinding implements y_2 {
  @s.o0_2
  public final LinearLayout root;

  @s.o0_2
  public final ImageView image;

  @s.o0_2
  public final TextView title;

  @s.o0_2
  public final TextView subtitle;

  public ImageTwoTextBinding(
      @s.o0_2 LinearLayout root,

      @s.o0_2 ImageView image,

      @s.o0_2 TextView title,

      @s.o0_2 TextView subtitle) {
    this.root = root;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @s.o0_2
  public LinearLayout x() {
    return this.root;
  }

  @s.o0_2
  public static ImageTwoTextBinding inflate(
      @s.o0_2 LayoutInflater inflater,
      @s.q0_2 ViewGroup parent,
      boolean attachToParent) {

    final View view = inflater.inflate(R.layout.image_two_text, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @s.o0_2
  public static ImageTwoTextBinding inflateStandalone(@s.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @s.o0_2
  public static ImageTwoTextBinding bind(@s.o0_2 View rootView) {
    // The id holds the last ID looked up, so after a failed lookup it names the missing view for
    // the error message.
    int id;

    // Lookups are nested in layout order and stop at the first missing view, so only that view is
    // reported.
    final ImageView image = x_2.z(rootView, id = R.id.image);
    if (image != null) {
      final TextView title = x_2.z(rootView, id = R.id.title);
      if (title != null) {
        final TextView subtitle = x_2.z(rootView, id = R.id.subtitle);
        if (subtitle != null) {
          return new ImageTwoTextBinding(
              (LinearLayout) rootView,
              image,
              title,
              subtitle);
        }
      }
    }

    // A missing view is reported by its resource name rather than its numeric ID, which makes the
    // message readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
