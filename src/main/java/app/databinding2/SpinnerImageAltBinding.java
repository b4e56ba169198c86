/*
 * Binds a FrameLayout that stacks an image, a spinner and a message text to typed fields. inflate
 * builds the tree from ResourceIds.Layout.spinnerImageAlt and passes it to bind. bind resolves the
 * same three child IDs that SpinnerImageBinding uses, so either binding works for any layout with
 * those IDs and a FrameLayout root.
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
 * Each instance refers to one inflated tree; the layout resource is the only thing that sets it
 * apart from SpinnerImageBinding.
 */
public final class SpinnerImageAltBinding implements ViewBinding {
  // ============================== Binding Data ==============================
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imageView;

  /**
   * Has to be a ThemeSpinKit in the layout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ThemeSpinKit spinner;

  @NonNull
  public final TextView messageView;

  // ============================== Constructor ==============================
  public SpinnerImageAltBinding(
      @NonNull FrameLayout root,
      @NonNull ImageView imageView,
      @NonNull ThemeSpinKit spinner,
      @NonNull TextView messageView) {
    // No checks here; bind is the path that makes sure all three children exist.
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
  /** Inflates the layout and generates a {@link SpinnerImageAltBinding}. */
  @NonNull
  public static SpinnerImageAltBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout parameters while the view stays detached. addView attaches it
    // only when attachToParent is true, and then parent must be non-null.
    final var root = inflater.inflate(ResourceIds.Layout.spinnerImageAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link SpinnerImageAltBinding}. */
  @NonNull
  public static SpinnerImageAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link SpinnerImageAltBinding} from an inflated layout root. */
  @NonNull
  public static SpinnerImageAltBinding bind(@NonNull View root) {
    // Lookup order is image, spinner, message, so the exception names the first of these that is
    // absent.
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

    // A root that is not a FrameLayout passes the child lookups and then fails at this cast.
    return new SpinnerImageAltBinding((FrameLayout) root, imageView, spinner, messageView);
  }
}
