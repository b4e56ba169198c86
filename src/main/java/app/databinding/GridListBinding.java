/*
 * Binds the grid_list layout: a LinearLayout root holding a RelativeLayout, an inner LinearLayout,
 * an AutofitRecyclerView and a RecyclerView, each found by id. bind looks these four up in order
 * and stops at the first one that is missing. footerLayout needs no lookup because it is the root
 * view itself. The inflate overloads only create the tree and delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import lib.external.AutofitRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GridListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AutofitRecyclerView gridView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order differs from the field order. Several parameters are LinearLayout, so
   * passing them in the wrong positions still compiles and silently binds the wrong views.
   */
  public GridListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout linearLayout, @NonNull AutofitRecyclerView gridView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.gridView = gridView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.grid_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      // This lookup runs first, so if relative_layout is missing, the error names it even when
      // later ids are missing too.
      id = R.id.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // If the view at grid_view is a plain RecyclerView rather than an AutofitRecyclerView, the
      // cast throws ClassCastException.
      AutofitRecyclerView gridView = (AutofitRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // footerLayout and rootView are the same object, so changes made through either field affect
      // one view.
      LinearLayout footerLayout = (LinearLayout) rootView;

      return new GridListBinding((LinearLayout) rootView, relativeLayout, linearLayout, gridView,
          recyclerView, footerLayout);
    }
    // Only a break reaches this point, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
