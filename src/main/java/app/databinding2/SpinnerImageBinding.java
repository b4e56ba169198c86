/*
 * Binds a FrameLayout holding an image, a spinner and a message text to typed fields. inflate
 * builds the tree from ResourceIds.Layout.spinnerImage and passes it to bind. bind resolves each
 * child by ID and throws a NullPointerException naming the first one missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Uses the same IDs and field types as SpinnerImageAltBinding and differs only in the layout
 * resource it inflates.
 */
public final class SpinnerImageBinding implements ViewBinding {
  // ============================== Binding Data ==============================
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ThemeSpinKit spinner;

  /**
   * Typed as a plain TextView, so any TextView subclass in the layout is accepted by the cast.
   */
  @NonNull
  public final TextView messageView;

  // ============================== Constructor ==============================
  public SpinnerImageBinding(
      @NonNull FrameLayout root,
      @NonNull ImageView imageView,
      @NonNull ThemeSpinKit spinner,
      @NonNull TextView messageView) {
    // Stores the references as given; null checks happen in bind.
    this.root = root;
    this.imageView = imageView;
    this.spinner = spinner;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link SpinnerImageBinding}. */
  @NonNull
  public static SpinnerImageBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root receives layout parameters from parent when one is given. It is added to parent
    // only by the addView below, which requires a non-null parent if attachToParent is true.
    final var root = inflater.inflate(ResourceIds.Layout.spinnerImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link SpinnerImageBinding}. */
  @NonNull
  public static SpinnerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  /** Generates a {@link SpinnerImageBinding} from an inflated layout root. */
  @NonNull
  public static SpinnerImageBinding bind(@NonNull View root) {
    // The image is checked first, then the spinner, then the message, and each missing view stops
    // binding at once.
    final var imageView = (ImageView) ViewBindings.findChildViewById(root, ResourceIds.Id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.imageView)));
    }

    final var spinner = (ThemeSpinKit) ViewBindings.findChildViewById(root, ResourceIds.Id.spinner);
    if (spinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.spinner)));
    }

    final var messageView = (TextView) ViewBindings.findChildViewById(root, ResourceIds.Id.messageView);
    if (messageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.messageView)));
    }

    // The root is expected to be a FrameLayout; otherwise this cast throws ClassCastException.
    return new SpinnerImageBinding((FrameLayout) root, imageView, spinner, messageView);
  }
}
