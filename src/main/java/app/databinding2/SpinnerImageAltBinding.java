package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * View binding for the alternate spinner image layout; it binds the same IDs as the spinner image
 * binding against a different layout.
 */
public final class SpinnerImageAltBinding implements y_2 {
  // ============================== Binding Data ==============================
  @o0_2
  public final FrameLayout root;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final ThemeSpinKit spinner;

  @o0_2
  public final TextView messageView;

  // ============================== Constructor ==============================
  public SpinnerImageAltBinding(
      @o0_2 FrameLayout root,
      @o0_2 ImageView imageView,
      @o0_2 ThemeSpinKit spinner,
      @o0_2 TextView messageView) {
    this.root = root;
    this.imageView = imageView;
    this.spinner = spinner;
    this.messageView = messageView;
  }

  @Override
  @o0_2
  public FrameLayout x() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link SpinnerImageAltBinding}. */
  @o0_2
  public static SpinnerImageAltBinding inflate(
      @o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the view that bind checks.
    final var root = inflater.inflate(ResourceIds.Layout.spinnerImageAlt, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link SpinnerImageAltBinding}. */
  @o0_2
  public static SpinnerImageAltBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link SpinnerImageAltBinding} from an inflated layout root. */
  @o0_2
  public static SpinnerImageAltBinding bind(@o0_2 View root) {
    final var imageView = (ImageView) x_2.z(root, ResourceIds.Id.imageView);
    if (imageView == null) {
      // Missing views fail fast with the resource name of the absent ID.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.imageView)));
    }

    final var spinner = (ThemeSpinKit) x_2.z(root, ResourceIds.Id.spinner);
    if (spinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.spinner)));
    }

    final var messageView = (TextView) x_2.z(root, ResourceIds.Id.messageView);
    if (messageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.messageView)));
    }

    // The alternate layout's root element must also be a FrameLayout.
    return new SpinnerImageAltBinding((FrameLayout) root, imageView, spinner, messageView);
  }
}
