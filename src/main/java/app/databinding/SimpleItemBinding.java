package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.evvovia.Resources2;
import lib.theme.ThemeTextView;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Binds the simple item layout with a linear root, an icon and a themed title.
 */
public final class SimpleItemBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final ThemeTextView title;

  public SimpleItemBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView icon,
      @o0_2 ThemeTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static SimpleItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SimpleItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens by hand below, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(Resources2.Layouts.simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SimpleItemBinding bind(@o0_2 View rootView) {
    int id;
    // Each lookup stores its ID before checking it, so a break reports the first view that is
    // missing.
    missingId: {
      id = Resources2.Ids.image;
      // The icon field is bound to the image ID, not an icon ID.
      ImageView icon = (ImageView) x_2.z(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      ThemeTextView title = (ThemeTextView) x_2.z(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SimpleItemBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
