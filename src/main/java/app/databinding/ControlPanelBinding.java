package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.evvovia.Resources2;
import lib.theme.ThemeTextView;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Binds the control panel; body is the root itself, and fields map to IDs with different names.
 */
public final class ControlPanelBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageButton closeButton;

  @o0_2
  public final ImageView leftIcon;

  @o0_2
  public final ImageView rightIcon;

  @o0_2
  public final RelativeLayout header;

  @o0_2
  public final LinearLayout body;

  @o0_2
  public final TextView status;

  @o0_2
  public final ThemeTextView message;

  /**
   * Eight views are bound; only the header and body are layouts, the rest are buttons, images and
   * text.
   */
  public ControlPanelBinding(@o0_2 LinearLayout rootView, @o0_2 ImageButton closeButton,
      @o0_2 ImageView leftIcon, @o0_2 ImageView rightIcon, @o0_2 RelativeLayout header,
      @o0_2 LinearLayout body, @o0_2 TextView status, @o0_2 ThemeTextView message) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.header = header;
    this.body = body;
    this.status = status;
    this.message = message;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static ControlPanelBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ControlPanelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens by hand, so a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(Resources2.Layouts.control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ControlPanelBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups go action_button, badge, image, header, caption, title; the first null one is
    // reported.
    missingId: {
      id = Resources2.Ids.action_button;
      // The close button is bound to the action_button ID.
      ImageButton closeButton = (ImageButton) x_2.z(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = Resources2.Ids.badge;
      ImageView leftIcon = (ImageView) x_2.z(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.image;
      ImageView rightIcon = (ImageView) x_2.z(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.header;
      RelativeLayout header = (RelativeLayout) x_2.z(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root serves as the body, so this step cannot fail and leaves the ID unchanged.
      LinearLayout body = (LinearLayout) rootView;

      id = Resources2.Ids.caption;
      TextView status = (TextView) x_2.z(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      ThemeTextView message = (ThemeTextView) x_2.z(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ControlPanelBinding((LinearLayout) rootView, closeButton, leftIcon, rightIcon, header, body, status, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
