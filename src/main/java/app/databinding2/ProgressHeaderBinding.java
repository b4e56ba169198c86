/*
 * Binds a progress header of four images, a progress bar and three text views to typed fields.
 * inflate builds the tree from ResourceIds.Layout.progressHeader and passes it to bind. bind
 * resolves each child by ID and throws on the first one missing. Several fields are resolved under
 * IDs that differ from their names. When the binding is built by bind, contentLayout and root are
 * the same LinearLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.player.ResourceIds;
import lib.theme.ThemeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProgressHeaderBinding implements ViewBinding {
  // ============================== Binding Data ==============================
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from the view whose ID is ResourceIds.Id.icon.
   */
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  /**
   * Filled from the view whose ID is ResourceIds.Id.imageView.
   */
  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a separate child when built by bind: it is the root itself, so anything done through
   * contentLayout changes root as well.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Resolved under ResourceIds.Id.messageView and typed as a plain TextView.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ThemeTextView subtitleView;

  /**
   * Resolved under ResourceIds.Id.itemSubtitle, and the view with that ID has to be a
   * ThemeTextView.
   */
  @NonNull
  public final ThemeTextView footerView;

  // ============================== Constructor ==============================
  public ProgressHeaderBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond,
      @NonNull ImageView iconThird,
      @NonNull ImageView iconFourth,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView,
      @NonNull ThemeTextView subtitleView,
      @NonNull ThemeTextView footerView) {
    // bind passes the same reference for root and contentLayout. The constructor itself accepts
    // two different views.
    this.root = root;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link ProgressHeaderBinding}. */
  @NonNull
  public static ProgressHeaderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false. Attaching happens only
    // in the addView below, which requires a non-null parent when attachToParent is true.
    final var root = inflater.inflate(ResourceIds.Layout.progressHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link ProgressHeaderBinding}. */
  @NonNull
  public static ProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /** Generates a {@link ProgressHeaderBinding} from an inflated layout root. */
  @NonNull
  public static ProgressHeaderBinding bind(@NonNull View root) {
    // The four images are checked in order first, then the progress bar; the first absent ID is
    // the only one named in the exception.
    final var iconFirst = (ImageView) ViewBindings.findChildViewById(root, ResourceIds.Id.icon);
    if (iconFirst == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.icon)));
    }

    final var iconSecond = (ImageView) ViewBindings.findChildViewById(root, ResourceIds.Id.iconSecond);
    if (iconSecond == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.iconSecond)));
    }

    final var iconThird = (ImageView) ViewBindings.findChildViewById(root, ResourceIds.Id.iconThird);
    if (iconThird == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.iconThird)));
    }

    final var iconFourth = (ImageView) ViewBindings.findChildViewById(root, ResourceIds.Id.imageView);
    if (iconFourth == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.imageView)));
    }

    // After this check bind casts the root to LinearLayout before the text lookups. A root of
    // another type therefore throws ClassCastException before any missing text view is reported.
    final var progressBar = (ProgressBar) ViewBindings.findChildViewById(root, ResourceIds.Id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.progressBar)));
    }

    // The content layout is the root view itself
    final var contentLayout = (LinearLayout) root;

    // A missing title is reported under the messageView resource name, not under a title ID.
    final var titleView = (TextView) ViewBindings.findChildViewById(root, ResourceIds.Id.messageView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.messageView)));
    }

    final var subtitleView = (ThemeTextView) ViewBindings.findChildViewById(root, ResourceIds.Id.progressSubtitle);
    if (subtitleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.progressSubtitle)));
    }

    final var footerView = (ThemeTextView) ViewBindings.findChildViewById(root, ResourceIds.Id.itemSubtitle);
    if (footerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.itemSubtitle)));
    }

    // contentLayout fills both the root and the contentLayout argument, which keeps the two fields
    // identical.
    return new ProgressHeaderBinding(contentLayout, iconFirst, iconSecond, iconThird, iconFourth, progressBar, contentLayout, titleView, subtitleView, footerView);
  }
}
