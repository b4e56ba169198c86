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
 * Binds the linear text item: icon from the icon ID, label from the title ID.
 */
public final class LinearTextItemBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final TextView label;

  public LinearTextItemBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView icon,
      @o0_2 TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static LinearTextItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LinearTextItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually only when requested; needs a non-null parent then.
    View root = inflater.inflate(Resources2.Layouts.linear_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LinearTextItemBinding bind(@o0_2 View rootView) {
    int id;
    // The ID is recorded before each lookup so the exception names the missing view.
    missingId: {
      id = Resources2.Ids.icon;
      ImageView icon = (ImageView) x_2.z(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      TextView label = (TextView) x_2.z(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LinearTextItemBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name when the layout lacks either view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
