package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.player.ResourceIds;
import lib.theme.ThemeIcon;
import lib.theme.ThemeTextView;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * View binding for a list row with a themed icon, an image and two text lines.
 */
public final class ItemRowBinding implements y_2 {
  // ============================== Binding Data ==============================
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final ThemeIcon icon;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final ThemeTextView itemTitle;

  @o0_2
  public final ThemeTextView itemSubtitle;

  // ============================== Constructor ==============================
  public ItemRowBinding(
      @o0_2 LinearLayout root,
      @o0_2 ThemeIcon icon,
      @o0_2 ImageView imageView,
      @o0_2 ThemeTextView itemTitle,
      @o0_2 ThemeTextView itemSubtitle) {
    this.root = root;
    this.icon = icon;
    this.imageView = imageView;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link ItemRowBinding}. */
  @o0_2
  public static ItemRowBinding inflate(
      @o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the row's own root is returned and bound; adding to parent happens
    // only on request.
    final var root = inflater.inflate(ResourceIds.Layout.itemRow, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link ItemRowBinding}. */
  @o0_2
  public static ItemRowBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link ItemRowBinding} from an inflated layout root. */
  @o0_2
  public static ItemRowBinding bind(@o0_2 View root) {
    // The icon ID must hold a ThemeIcon in this layout, while the progress header binds the same
    // ID as a plain ImageView.
    final var icon = (ThemeIcon) x_2.z(root, ResourceIds.Id.icon);
    if (icon == null) {
      // A missing view fails with the resource name of its ID.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.icon)));
    }

    final var imageView = (ImageView) x_2.z(root, ResourceIds.Id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.imageView)));
    }

    final var itemTitle = (ThemeTextView) x_2.z(root, ResourceIds.Id.itemTitle);
    if (itemTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.itemTitle)));
    }

    final var itemSubtitle = (ThemeTextView) x_2.z(root, ResourceIds.Id.itemSubtitle);
    if (itemSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.itemSubtitle)));
    }

    // The row layout's root element must be a LinearLayout.
    return new ItemRowBinding((LinearLayout) root, icon, imageView, itemTitle, itemSubtitle);
  }
}
