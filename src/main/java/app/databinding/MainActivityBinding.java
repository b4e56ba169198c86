/*
 * Binds the main activity layout, rooted at a CoordinatorLayout, to seven typed child views: an
 * AppBarLayout, two FrameLayouts, a SmoothProgressBar, a RecyclerView, a SearchVelritix and a
 * Toolbar. inflate loads the layout and passes the root to bind. bind looks up each child by id in
 * declaration order and constructs the binding only when all seven are present. Otherwise bind
 * throws a NullPointerException whose message carries the resource name of the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evvovia.Resources2;

import br.com.velritix.searchliveo.SearchVelritix;

import com.google.android.material.appbar.AppBarLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/** @noinspection ALL */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout mainRoot;

  @NonNull
  public final FrameLayout mainTarget;

  @NonNull
  public final SmoothProgressBar mainXrs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchVelritix searchVelritixLayout;

  @NonNull
  public final Toolbar toolbarSearch;

  /**
   * Plain field assignment with no validation; bind is the only shown caller, and it makes sure
   * every argument was found under rootView.
   */
  public MainActivityBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull AppBarLayout appBar, @NonNull FrameLayout mainRoot,
                             @NonNull FrameLayout mainTarget, @NonNull SmoothProgressBar mainXrs,
                             @NonNull RecyclerView recyclerView,
                             @NonNull SearchVelritix searchVelritixLayout,
                             @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mainRoot = mainRoot;
    this.mainTarget = mainTarget;
    this.mainXrs = mainXrs;
    this.recyclerView = recyclerView;
    this.searchVelritixLayout = searchVelritixLayout;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated with attachToRoot false even when attachToParent is true. parent
    // only informs the layout params, and the explicit addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(Resources2.Layouts.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break exits this block with id still set to the lookup that returned null. For instance,
    // with a layout lacking main_xrs, the search stops after app_bar, main_root and main_target
    // succeed, and recycler_view, search_velritix_layout and toolbar_search are not searched.
    missingId: {
      id = Resources2.Ids.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = Resources2.Ids.main_root;
      FrameLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      id = Resources2.Ids.main_target;
      FrameLayout mainTarget = ViewBindings.findChildViewById(rootView, id);
      if (mainTarget == null) {
        break missingId;
      }

      id = Resources2.Ids.main_xrs;
      SmoothProgressBar mainXrs = ViewBindings.findChildViewById(rootView, id);
      if (mainXrs == null) {
        break missingId;
      }

      id = Resources2.Ids.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Resources2.Ids.search_velritix_layout;
      SearchVelritix searchVelritixLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchVelritixLayout == null) {
        break missingId;
      }

      id = Resources2.Ids.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out; the cast requires a
      // CoordinatorLayout root.
      return new MainActivityBinding((CoordinatorLayout) rootView, appBar, mainRoot, mainTarget,
              mainXrs, recyclerView, searchVelritixLayout, toolbarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
