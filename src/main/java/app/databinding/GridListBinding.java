package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import lib.external.AutofitRecyclerView;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Holds the views of the grid_list layout. Both a grid view and a plain RecyclerView are required,
 * so the layout must contain both.
 */
public final class GridListBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final LinearLayout footerLayout;

  @o0_2
  public final AutofitRecyclerView gridView;

  @o0_2
  public final LinearLayout linearLayout;

  @o0_2
  public final RelativeLayout relativeLayout;

  @o0_2
  public final RecyclerView recyclerView;

  /**
   * The constructor takes its arguments in an order that differs from the field order. Callers
   * must pass relativeLayout first and footerLayout last.
   */
  public GridListBinding(@o0_2 LinearLayout rootView, @o0_2 RelativeLayout relativeLayout,
      @o0_2 LinearLayout linearLayout, @o0_2 AutofitRecyclerView gridView,
      @o0_2 RecyclerView recyclerView, @o0_2 LinearLayout footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.gridView = gridView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static GridListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GridListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GridListBinding bind(@o0_2 View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      id = R.id.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) x_2.z(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) x_2.z(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      AutofitRecyclerView gridView = (AutofitRecyclerView) x_2.z(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) x_2.z(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // footerLayout is the root itself, not a child, so footerLayout and rootView always refer to
      // the same view.
      LinearLayout footerLayout = (LinearLayout) rootView;

      // The root must be a LinearLayout or the cast throws.
      return new GridListBinding((LinearLayout) rootView, relativeLayout, linearLayout, gridView,
          recyclerView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
