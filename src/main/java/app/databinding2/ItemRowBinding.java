/*
 * Binds an item row layout of an icon, an image and two themed text lines to typed fields. inflate
 * builds the tree from ResourceIds.Layout.itemRow and passes it to bind. bind resolves four
 * required children by ID and wraps them with the LinearLayout root. A missing child stops binding
 * with a NullPointerException naming its resource, and a child of the wrong class fails with
 * ClassCastException at its cast.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.player.ResourceIds;
import lib.theme.ThemeIcon;
import lib.theme.ThemeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Each instance belongs to one inflated row; to bind another row, call bind on that row's root.
 */
public final class ItemRowBinding implements ViewBinding {
  // ============================== Binding Data ==============================
  @NonNull
  public final LinearLayout root;

  /**
   * Declared as the themed icon class, so the view carrying ResourceIds.Id.icon in this layout has
   * to be a ThemeIcon.
   */
  @NonNull
  public final ThemeIcon icon;

  @NonNull
  public final ImageView imageView;

  /**
   * Both text fields are ThemeTextView, not plain TextView, and the layout must declare them with
   * that class.
   */
  @NonNull
  public final ThemeTextView itemTitle;

  @NonNull
  public final ThemeTextView itemSubtitle;

  // ============================== Constructor ==============================
  public ItemRowBinding(
      @NonNull LinearLayout root,
      @NonNull ThemeIcon icon,
      @NonNull ImageView imageView,
      @NonNull ThemeTextView itemTitle,
      @NonNull ThemeTextView itemSubtitle) {
    // Plain assignment with no checks; the non-null guarantee comes from bind.
    this.root = root;
    this.icon = icon;
    this.imageView = imageView;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link ItemRowBinding}. */
  @NonNull
  public static ItemRowBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout parameters.
    // The row is added only through addView, which needs a non-null parent when attachToParent is
    // true.
    final var root = inflater.inflate(ResourceIds.Layout.itemRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link ItemRowBinding}. */
  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link ItemRowBinding} from an inflated layout root. */
  @NonNull
  public static ItemRowBinding bind(@NonNull View root) {
    // The order icon, imageView, itemTitle, itemSubtitle decides which ID is reported when several
    // are missing: the first in this sequence.
    final var icon = (ThemeIcon) ViewBindings.findChildViewById(root, ResourceIds.Id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.icon)));
    }

    final var imageView = (ImageView) ViewBindings.findChildViewById(root, ResourceIds.Id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.imageView)));
    }

    final var itemTitle = (ThemeTextView) ViewBindings.findChildViewById(root, ResourceIds.Id.itemTitle);
    if (itemTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.itemTitle)));
    }

    final var itemSubtitle = (ThemeTextView) ViewBindings.findChildViewById(root, ResourceIds.Id.itemSubtitle);
    if (itemSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.itemSubtitle)));
    }

    // A row whose top-level view is not a LinearLayout passes every child lookup and then throws
    // ClassCastException here.
    return new ItemRowBinding((LinearLayout) root, icon, imageView, itemTitle, itemSubtitle);
  }
}
