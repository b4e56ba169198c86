package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.evvovia.Resources2;
import lib.theme.ThemeTextView;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Binds the frame detail layout; container is the root itself, not a separate child view.
 */
public final class FrameDetailBinding implements y_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ImageView badge;

  @o0_2
  public final FrameLayout container;

  @o0_2
  public final TextView caption;

  @o0_2
  public final ThemeTextView description;

  @o0_2
  public final ImageView image;

  /**
   * Constructor argument order differs from field order: image comes second, before container.
   */
  public FrameDetailBinding(@o0_2 FrameLayout rootView, @o0_2 ImageView badge,
      @o0_2 ImageView image, @o0_2 FrameLayout container, @o0_2 TextView caption,
      @o0_2 ThemeTextView description) {
    this.rootView = rootView;
    this.badge = badge;
    this.container = container;
    this.caption = caption;
    this.description = description;
    this.image = image;
  }

  @Override
  @o0_2
  public FrameLayout x() {
    return rootView;
  }

  @o0_2
  public static FrameDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FrameDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent throws when adding.
    View root = inflater.inflate(Resources2.Layouts.frame_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FrameDetailBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run badge, image, caption, title; the first missing one is reported.
    missingId: {
      id = Resources2.Ids.badge;
      ImageView badge = (ImageView) x_2.z(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = Resources2.Ids.image;
      ImageView image = (ImageView) x_2.z(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup or null check is needed for it.
      FrameLayout container = (FrameLayout) rootView;

      id = Resources2.Ids.caption;
      TextView caption = (TextView) x_2.z(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      // The description field is bound to the title ID.
      ThemeTextView description = (ThemeTextView) x_2.z(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new FrameDetailBinding((FrameLayout) rootView, badge, image, container, caption,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
