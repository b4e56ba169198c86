/*
 * Binds a LinearLayout inflated from Resources2.Layouts.recycler_list to an AutofitRecyclerView
 * and a RecyclerView. It resolves the same two ids as RecyclerGridBinding but starts from a
 * different layout resource. Both inflate overloads end in bind. bind returns a binding only when
 * both children exist and otherwise throws with the name of the first missing id.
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

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under autofit_recycler.
   */
  @NonNull
  public final AutofitRecyclerView autofitRecycler;

  /**
   * Holds the view found under recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListBinding(@NonNull LinearLayout rootView,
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
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params at this point. Adding the root happens in the next
    // step, so it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layouts.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The order of the checks sets which id the error names: autofit_recycler wins over
    // recycler_view when both are absent.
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
      return new RecyclerListBinding((LinearLayout) rootView, autofitRecycler, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
