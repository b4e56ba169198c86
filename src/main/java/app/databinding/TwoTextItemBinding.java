package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.evvovia.Resources2;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Binds the two-text item: icon, subtitle and title under a linear root.
 */
public final class TwoTextItemBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final TextView subtitle;

  @o0_2
  public final TextView title;

  public TwoTextItemBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView icon,
      @o0_2 TextView subtitle, @o0_2 TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static TwoTextItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static TwoTextItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflating, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(Resources2.Layouts.two_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static TwoTextItemBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run in order image, subtitle, title; the first null one is the ID named in the
    // exception.
    missingId: {
      id = Resources2.Ids.image;
      ImageView icon = (ImageView) x_2.z(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Resources2.Ids.subtitle;
      TextView subtitle = (TextView) x_2.z(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      TextView title = (TextView) x_2.z(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TwoTextItemBinding((LinearLayout) rootView, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name so a layout missing one of the three views is identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
