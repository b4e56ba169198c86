package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Holds the views of the toolbar layout: four image buttons, two images and four text views. All
 * are non-null after bind.
 */
public final class ToolbarBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageButton button1;

  @o0_2
  public final ImageButton button2;

  @o0_2
  public final ImageButton button3;

  @o0_2
  public final ImageButton button4;

  @o0_2
  public final ImageView imageView1;

  @o0_2
  public final ImageView imageView2;

  @o0_2
  public final TextView textView1;

  @o0_2
  public final TextView textView2;

  @o0_2
  public final TextView textView3;

  @o0_2
  public final TextView textView4;

  public ToolbarBinding(@o0_2 LinearLayout rootView, @o0_2 ImageButton button1,
      @o0_2 ImageButton button2, @o0_2 ImageButton button3, @o0_2 ImageButton button4,
      @o0_2 ImageView imageView1, @o0_2 ImageView imageView2, @o0_2 TextView textView1,
      @o0_2 TextView textView2, @o0_2 TextView textView3, @o0_2 TextView textView4) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static ToolbarBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ToolbarBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. A null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ToolbarBinding bind(@o0_2 View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      id = R.id.image_button_1;
      ImageButton button1 = (ImageButton) x_2.z(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.image_button_2;
      ImageButton button2 = (ImageButton) x_2.z(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.image_button_3;
      ImageButton button3 = (ImageButton) x_2.z(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.image_button_4;
      ImageButton button4 = (ImageButton) x_2.z(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // The field order and the id order are crossed: imageView1 is bound to image_view_2 and
      // imageView2 to image_view. Swapping them changes which view callers get.
      id = R.id.image_view_2;
      ImageView imageView1 = (ImageView) x_2.z(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView2 = (ImageView) x_2.z(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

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

      id = R.id.text_view_3;
      TextView textView3 = (TextView) x_2.z(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // textView4 is bound to the shared subtitle id, not to a text_view_4 id. That id lookup is
      // also used by MediaRowBinding, SettingsBinding and InfoBinding.
      id = R.id.subtitle;
      TextView textView4 = (TextView) x_2.z(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ToolbarBinding((LinearLayout) rootView, button1, button2, button3, button4,
          imageView1, imageView2, textView1, textView2, textView3, textView4);
    }
    // The exception names the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
