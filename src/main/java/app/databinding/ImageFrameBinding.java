package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.R;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Holds the image_frame layout: a FrameLayout root with a single required image view.
 */
public final class ImageFrameBinding implements y_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ImageView imageView;

  public ImageFrameBinding(@o0_2 FrameLayout rootView, @o0_2 ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @o0_2
  public FrameLayout x() {
    return rootView;
  }

  @o0_2
  public static ImageFrameBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ImageFrameBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ImageFrameBinding bind(@o0_2 View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) x_2.z(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new ImageFrameBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
