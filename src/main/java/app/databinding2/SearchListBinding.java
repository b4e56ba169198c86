/*
 * Binds a search screen layout with back and close buttons, a text field, a loading spinner and a
 * result list to typed fields. inflate builds the tree from ResourceIds.Layout.searchList and
 * passes the root to bind. bind resolves the five required children by ID and wraps them with the
 * LinearLayout root. The first missing ID ends binding with a NullPointerException naming that
 * resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;
import lib.ui.MyEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the views only; wiring the list adapter, text listeners or button clicks is left to the
 * caller.
 */
public final class SearchListBinding implements ViewBinding {
  // ============================== Binding Data ==============================
  @NonNull
  public final LinearLayout root;

  /**
   * Resolved under ResourceIds.Id.searchBackButton; closeButton uses
   * ResourceIds.Id.searchCloseButton.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The list view type comes from androidx.recyclerview, so the layout must declare that class or
   * a subclass of it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThemeSpinKit spinner;

  @NonNull
  public final MyEditText searchEdit;

  // ============================== Constructor ==============================
  public SearchListBinding(
      @NonNull LinearLayout root,
      @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton,
      @NonNull RecyclerView recyclerView,
      @NonNull ThemeSpinKit spinner,
      @NonNull MyEditText searchEdit) {
    // Stores references without checking them, so only instances built through bind are known to
    // hold non-null views from one tree.
    this.root = root;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link SearchListBinding}. */
  @NonNull
  public static SearchListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters. Attachment is done separately by
    // addView, which needs parent to be non-null when attachToParent is true.
    final var root = inflater.inflate(ResourceIds.Layout.searchList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link SearchListBinding}. */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  /** Generates a {@link SearchListBinding} from an inflated layout root. */
  @NonNull
  public static SearchListBinding bind(@NonNull View root) {
    // Children are checked in the order back, close, list, spinner, text field, and the first
    // absent one is the only ID reported.
    final var backButton = (ImageButton) ViewBindings.findChildViewById(root, ResourceIds.Id.searchBackButton);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.searchBackButton)));
    }

    final var closeButton = (ImageButton) ViewBindings.findChildViewById(root, ResourceIds.Id.searchCloseButton);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.searchCloseButton)));
    }

    final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, ResourceIds.Id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.recyclerView)));
    }

    // The loading indicator must be a ThemeSpinKit; any other class fails at this cast.
    final var spinner = (ThemeSpinKit) ViewBindings.findChildViewById(root, ResourceIds.Id.spinner);
    if (spinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.spinner)));
    }

    final var searchEdit = (MyEditText) ViewBindings.findChildViewById(root, ResourceIds.Id.searchEdit);
    if (searchEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.searchEdit)));
    }

    // The root cast comes last, so a non-LinearLayout root throws ClassCastException only after
    // all children were found.
    return new SearchListBinding((LinearLayout) root, backButton, closeButton, recyclerView, spinner, searchEdit);
  }
}
