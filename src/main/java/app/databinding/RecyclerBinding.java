/*
 * Binds the recycler layout, whose root is itself an AutofitRecyclerView. bind therefore does no
 * child lookups, and both fields refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.external.AutofitRecyclerView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final AutofitRecyclerView rootView;

  @NonNull
  public final AutofitRecyclerView recyclerView;

  public RecyclerBinding(@NonNull AutofitRecyclerView rootView,
      @NonNull AutofitRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public AutofitRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflated root, not the parent, is what bind
    // casts.
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AutofitRecyclerView; recyclerView and
    // rootView end up as the same object.
    AutofitRecyclerView recyclerView = (AutofitRecyclerView) rootView;

    return new RecyclerBinding((AutofitRecyclerView) rootView, recyclerView);
  }
}
