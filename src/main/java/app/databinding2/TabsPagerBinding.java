/*
 * Binds a tabbed screen layout to typed fields: a header with back, cancel, menu and done buttons,
 * a title and subtitle, and a ViewPager with its SmartTabLayout strip. inflate builds the tree
 * from ResourceIds.Layout.tabsPager and passes the root to bind. bind resolves all eight children
 * by ID and builds the binding around the LinearLayout root. Connecting the tab strip to the pager
 * is left to the caller.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.player.ResourceIds;
import lib.theme.ThemeColorTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and non-null once built by bind, so callers can use them without null
 * checks.
 */
public final class TabsPagerBinding implements ViewBinding {
  // ============================== Binding Data ==============================
  @NonNull
  public final LinearLayout root;

  /**
   * The header mixes button types: back and menu are ImageButton, while cancel and done are text
   * Button. The layout must match each type or bind fails at the cast.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final Button doneButton;

  /**
   * Both header texts are ThemeColorTextView, a themed text class, not plain TextView.
   */
  @NonNull
  public final ThemeColorTextView titleView;

  @NonNull
  public final ThemeColorTextView subtitleView;

  /**
   * The pager type is the androidx.viewpager ViewPager, not ViewPager2, so the layout must declare
   * that class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Comes from the SmartTabLayout library; it shows tabs but is not linked to viewPager by this
   * binding.
   */
  @NonNull
  public final SmartTabLayout tabLayout;

  // ============================== Constructor ==============================
  public TabsPagerBinding(
      @NonNull LinearLayout root,
      @NonNull ImageButton backButton,
      @NonNull Button cancelButton,
      @NonNull ImageButton menuButton,
      @NonNull Button doneButton,
      @NonNull ThemeColorTextView titleView,
      @NonNull ThemeColorTextView subtitleView,
      @NonNull ViewPager viewPager,
      @NonNull SmartTabLayout tabLayout) {
    // The constructor only assigns the nine references; ID and type checks are done in bind.
    this.root = root;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.menuButton = menuButton;
    this.doneButton = doneButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link TabsPagerBinding}. */
  @NonNull
  public static TabsPagerBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used to build the root's layout parameters without attaching it. The explicit
    // addView attaches it only when attachToParent is true and needs a non-null parent then.
    final var root = inflater.inflate(ResourceIds.Layout.tabsPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link TabsPagerBinding}. */
  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /** Generates a {@link TabsPagerBinding} from an inflated layout root. */
  @NonNull
  public static TabsPagerBinding bind(@NonNull View root) {
    // Checks run in field order, header controls first, then texts, pager and tabs; the first
    // absent ID ends binding and is the only one named.
    final var backButton = (ImageButton) ViewBindings.findChildViewById(root, ResourceIds.Id.backButton);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.backButton)));
    }

    final var cancelButton = (Button) ViewBindings.findChildViewById(root, ResourceIds.Id.cancelButton);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.cancelButton)));
    }

    final var menuButton = (ImageButton) ViewBindings.findChildViewById(root, ResourceIds.Id.menuButton);
    if (menuButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.menuButton)));
    }

    final var doneButton = (Button) ViewBindings.findChildViewById(root, ResourceIds.Id.doneButton);
    if (doneButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.doneButton)));
    }

    final var titleView = (ThemeColorTextView) ViewBindings.findChildViewById(root, ResourceIds.Id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.titleView)));
    }

    final var subtitleView = (ThemeColorTextView) ViewBindings.findChildViewById(root, ResourceIds.Id.subtitleView);
    if (subtitleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.subtitleView)));
    }

    // A missing pager is reported only if every header view above it was found.
    final var viewPager = (ViewPager) ViewBindings.findChildViewById(root, ResourceIds.Id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.viewPager)));
    }

    final var tabLayout = (SmartTabLayout) ViewBindings.findChildViewById(root, ResourceIds.Id.tabLayout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.tabLayout)));
    }

    // The root cast runs last, so a non-LinearLayout top view throws ClassCastException only after
    // all eight children resolved.
    return new TabsPagerBinding((LinearLayout) root, backButton, cancelButton, menuButton, doneButton, titleView, subtitleView, viewPager, tabLayout);
  }
}
