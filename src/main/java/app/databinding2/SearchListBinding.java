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
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * View binding for the search list layout; its buttons are looked up under search-specific IDs,
 * not the generic ones.
 */
public final class SearchListBinding implements y_2 {
  // ============================== Binding Data ==============================
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final ImageButton backButton;

  @o0_2
  public final ImageButton closeButton;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final ThemeSpinKit spinner;

  @o0_2
  public final MyEditText searchEdit;

  // ============================== Constructor ==============================
  public SearchListBinding(
      @o0_2 LinearLayout root,
      @o0_2 ImageButton backButton,
      @o0_2 ImageButton closeButton,
      @o0_2 RecyclerView recyclerView,
      @o0_2 ThemeSpinKit spinner,
      @o0_2 MyEditText searchEdit) {
    this.root = root;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.searchEdit = searchEdit;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link SearchListBinding}. */
  @o0_2
  public static SearchListBinding inflate(
      @o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so the inflated root, not parent, is what bind inspects.
    final var root = inflater.inflate(ResourceIds.Layout.searchList, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link SearchListBinding}. */
  @o0_2
  public static SearchListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link SearchListBinding} from an inflated layout root. */
  @o0_2
  public static SearchListBinding bind(@o0_2 View root) {
    // The field backButton is bound to the searchBackButton ID, and closeButton below to
    // searchCloseButton.
    final var backButton = (ImageButton) x_2.z(root, ResourceIds.Id.searchBackButton);
    if (backButton == null) {
      // The exception names the missing ID by its resource name, so a renamed ID in the layout
      // shows up here.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.searchBackButton)));
    }

    final var closeButton = (ImageButton) x_2.z(root, ResourceIds.Id.searchCloseButton);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.searchCloseButton)));
    }

    final var recyclerView = (RecyclerView) x_2.z(root, ResourceIds.Id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.recyclerView)));
    }

    final var spinner = (ThemeSpinKit) x_2.z(root, ResourceIds.Id.spinner);
    if (spinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.spinner)));
    }

    // A view found under searchEdit that is not a MyEditText fails with ClassCastException rather
    // than the check below.
    final var searchEdit = (MyEditText) x_2.z(root, ResourceIds.Id.searchEdit);
    if (searchEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.searchEdit)));
    }

    // The layout's root must be a LinearLayout for this cast to succeed.
    return new SearchListBinding((LinearLayout) root, backButton, closeButton, recyclerView, spinner, searchEdit);
  }
}
