/*
 * Binds a LinearLayout inflated from Resources2.Layouts.recycler_grid to an AutofitRecyclerView
 * and a RecyclerView. These use the same autofit_recycler and recycler_view ids that
 * RecyclerListBinding and ButtonListBinding resolve, so each binding finds its own instances
 * within its own tree. inflate prepares the view and optionally attaches it. bind then resolves
 * both children or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.external.AutofitRecyclerView;
import app.evvovia.Resources2;

public final class RecyclerGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under autofit_recycler.
   */
  @NonNull
  public final AutofitRecyclerView autofitRecycler;

  /**
   * Holds the view found under recycler_view, a separate child from autofitRecycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerGridBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitRecyclerView autofitRecycler, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.autofitRecycler = autofitRecycler;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that the add to parent below stays under this method's
    // control. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(Resources2.Layouts.recycler_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // autofit_recycler is looked up first, so it is the id reported when both children are
    // missing.
    missingId: {
      id = Resources2.Ids.autofit_recycler;
      AutofitRecyclerView autofitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (autofitRecycler == null) {
        break missingId;
      }

      id = Resources2.Ids.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new RecyclerGridBinding((LinearLayout) rootView, autofitRecycler, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
