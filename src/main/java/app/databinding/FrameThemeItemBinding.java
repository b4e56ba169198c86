package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.evvovia.Resources2;
import lib.theme.ThemeTextView;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Binds the frame theme item: icon from the icon ID, themed content from the title ID.
 */
public final class FrameThemeItemBinding implements y_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final ThemeTextView content;

  public FrameThemeItemBinding(@o0_2 FrameLayout rootView, @o0_2 ImageView icon,
      @o0_2 ThemeTextView content) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
  }

  @Override
  @o0_2
  public FrameLayout x() {
    return rootView;
  }

  @o0_2
  public static FrameThemeItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FrameThemeItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually; needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layouts.frame_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FrameThemeItemBinding bind(@o0_2 View rootView) {
    int id;
    // The ID is set before each lookup so a break reports the right missing view.
    missingId: {
      id = Resources2.Ids.icon;
      ImageView icon = (ImageView) x_2.z(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      ThemeTextView content = (ThemeTextView) x_2.z(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new FrameThemeItemBinding((FrameLayout) rootView, icon, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
