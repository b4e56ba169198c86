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
 * View binding for the spinner image layout, holding an image, a spinner and a message view.
 */
public final class SpinnerImageBinding implements y_2 {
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
  public SpinnerImageBinding(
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
  /** Inflates the layout and generates a {@link SpinnerImageBinding}. */
  @o0_2
  public static SpinnerImageBinding inflate(
      @o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned root the layout's own view; adding to parent
    // happens next, only on request.
    final var root = inflater.inflate(ResourceIds.Layout.spinnerImage, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link SpinnerImageBinding}. */
  @o0_2
  public static SpinnerImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link SpinnerImageBinding} from an inflated layout root. */
  @o0_2
  public static SpinnerImageBinding bind(@o0_2 View root) {
    final var imageView = (ImageView) x_2.z(root, ResourceIds.Id.imageView);
    if (imageView == null) {
      // A missing view stops binding with the resource name of the absent ID in the message.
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

    // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
    return new SpinnerImageBinding((FrameLayout) root, imageView, spinner, messageView);
  }
}
