package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.external.AutofitRecyclerView;

import app.R;
import s.o0_2;
import s.q0_2;
import z3.y_2;

/**
 * The recycler layout's root is the list itself, so rootView and recyclerView always hold the same
 * object.
 */
public final class RecyclerBinding implements y_2 {
  @o0_2
  public final AutofitRecyclerView rootView;

  @o0_2
  public final AutofitRecyclerView recyclerView;

  public RecyclerBinding(@o0_2 AutofitRecyclerView rootView,
      @o0_2 AutofitRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @o0_2
  public AutofitRecyclerView x() {
    return rootView;
  }

  @o0_2
  public static RecyclerBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RecyclerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is needed, so the only failures are a null root or a root that is not an
   * AutofitRecyclerView.
   */
  @o0_2
  public static RecyclerBinding bind(@o0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, found without any id search.
    AutofitRecyclerView recyclerView = (AutofitRecyclerView) rootView;

    return new RecyclerBinding((AutofitRecyclerView) rootView, recyclerView);
  }
}
