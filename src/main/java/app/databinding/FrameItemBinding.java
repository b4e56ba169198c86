package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.evvovia.Resources2;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Binds the frame item; the label field is filled from the title ID.
 */
public final class FrameItemBinding implements y_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final TextView label;

  public FrameItemBinding(@o0_2 FrameLayout rootView, @o0_2 ImageView icon,
      @o0_2 TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @o0_2
  public FrameLayout x() {
    return rootView;
  }

  @o0_2
  public static FrameItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FrameItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked; a null parent then throws.
    View root = inflater.inflate(Resources2.Layouts.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FrameItemBinding bind(@o0_2 View rootView) {
    int id;
    // The ID is updated before each lookup so the error names exactly the view that failed.
    missingId: {
      id = Resources2.Ids.image;
      ImageView icon = (ImageView) x_2.z(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      // The label comes from the title ID, so the layout must define title, not a label ID.
      TextView label = (TextView) x_2.z(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FrameItemBinding((FrameLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
