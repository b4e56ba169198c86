package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Holds the views of the info layout. The layout field is the root view, not a child.
 */
public final class InfoBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final LinearLayout layout;

  @o0_2
  public final TextView textView1;

  @o0_2
  public final TextView textView2;

  @o0_2
  public final TextView textView3;

  public InfoBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView imageView,
      @o0_2 LinearLayout layout, @o0_2 TextView textView1, @o0_2 TextView textView2,
      @o0_2 TextView textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static InfoBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static InfoBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static InfoBinding bind(@o0_2 View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) x_2.z(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a LinearLayout
      // throws ClassCastException before the text views are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.text_view_1;
      TextView textView1 = (TextView) x_2.z(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      TextView textView2 = (TextView) x_2.z(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textView3 is bound to the shared subtitle id, not to a text_view_3 id.
      id = R.id.subtitle;
      TextView textView3 = (TextView) x_2.z(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new InfoBinding((LinearLayout) rootView, imageView, layout, textView1, textView2,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
