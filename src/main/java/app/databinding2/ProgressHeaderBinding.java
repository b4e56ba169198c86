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
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * View binding for the progress header; contentLayout and root refer to the same view.
 */
public final class ProgressHeaderBinding implements y_2 {
  // ============================== Binding Data ==============================
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final ImageView iconFirst;

  @o0_2
  public final ImageView iconSecond;

  @o0_2
  public final ImageView iconThird;

  @o0_2
  public final ImageView iconFourth;

  @o0_2
  public final ProgressBar progressBar;

  @o0_2
  public final LinearLayout contentLayout;

  @o0_2
  public final TextView titleView;

  @o0_2
  public final ThemeTextView subtitleView;

  @o0_2
  public final ThemeTextView footerView;

  // ============================== Constructor ==============================
  public ProgressHeaderBinding(
      @o0_2 LinearLayout root,
      @o0_2 ImageView iconFirst,
      @o0_2 ImageView iconSecond,
      @o0_2 ImageView iconThird,
      @o0_2 ImageView iconFourth,
      @o0_2 ProgressBar progressBar,
      @o0_2 LinearLayout contentLayout,
      @o0_2 TextView titleView,
      @o0_2 ThemeTextView subtitleView,
      @o0_2 ThemeTextView footerView) {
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
  @o0_2
  public LinearLayout x() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link ProgressHeaderBinding}. */
  @o0_2
  public static ProgressHeaderBinding inflate(
      @o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false leaves the layout's own root as the view bound below.
    final var root = inflater.inflate(ResourceIds.Layout.progressHeader, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link ProgressHeaderBinding}. */
  @o0_2
  public static ProgressHeaderBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link ProgressHeaderBinding} from an inflated layout root. */
  @o0_2
  public static ProgressHeaderBinding bind(@o0_2 View root) {
    // iconFirst uses the icon ID and iconFourth below uses imageView; the layout must keep these
    // IDs on ImageViews.
    final var iconFirst = (ImageView) x_2.z(root, ResourceIds.Id.icon);
    if (iconFirst == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.icon)));
    }

    final var iconSecond = (ImageView) x_2.z(root, ResourceIds.Id.iconSecond);
    if (iconSecond == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.iconSecond)));
    }

    final var iconThird = (ImageView) x_2.z(root, ResourceIds.Id.iconThird);
    if (iconThird == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.iconThird)));
    }

    final var iconFourth = (ImageView) x_2.z(root, ResourceIds.Id.imageView);
    if (iconFourth == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.imageView)));
    }

    final var progressBar = (ProgressBar) x_2.z(root, ResourceIds.Id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.progressBar)));
    }

    // The content layout is the root view itself
    final var contentLayout = (LinearLayout) root;

    // titleView is bound to the messageView ID, and footerView below to itemSubtitle.
    final var titleView = (TextView) x_2.z(root, ResourceIds.Id.messageView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.messageView)));
    }

    // The subtitle must be a ThemeTextView under progressSubtitle, or the cast throws
    // ClassCastException.
    final var subtitleView = (ThemeTextView) x_2.z(root, ResourceIds.Id.progressSubtitle);
    if (subtitleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.progressSubtitle)));
    }

    final var footerView = (ThemeTextView) x_2.z(root, ResourceIds.Id.itemSubtitle);
    if (footerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.itemSubtitle)));
    }

    // contentLayout is passed twice, as root and as contentLayout, so both fields always hold the
    // same view; the cast to LinearLayout above requires that root type.
    return new ProgressHeaderBinding(contentLayout, iconFirst, iconSecond, iconThird, iconFourth, progressBar, contentLayout, titleView, subtitleView, footerView);
  }
}
