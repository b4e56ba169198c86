/*
 * Binds the control_panel layout to typed view fields. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up each required child by resource id and casts
 * it to its field's type. bind either returns a fully populated binding or throws, so every field
 * of an existing instance is non-null. The root view also fills the body field, so body and
 * rootView are the same LinearLayout.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ControlPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the action_button id. The leftIcon and rightIcon fields below come from the badge
   * and image ids, and message and status come from the title and caption ids.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout header;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView status;

  @NonNull
  public final ThemeTextView message;

  public ControlPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull RelativeLayout header,
      @NonNull LinearLayout body, @NonNull TextView status, @NonNull ThemeTextView message) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Adding happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(Resources2.Layouts.control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message names the missing view. For
    // example, a missing badge leaves id at Resources2.Ids.badge.
    missingId: {
      id = Resources2.Ids.action_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = Resources2.Ids.badge;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.image;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      LinearLayout body = (LinearLayout) rootView;

      id = Resources2.Ids.caption;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      ThemeTextView message = (ThemeTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ControlPanelBinding((LinearLayout) rootView, closeButton, leftIcon, rightIcon, header, body, status, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
