/*
 * Inflates the list layout and binds its root LinearLayout and ListView into one holder: inflate
 * builds the views, and bind looks up the child and fails at once if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import res.R;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListViewBinding implements ViewBinding {

  @NonNull2
  public final LinearLayout rootView;

  @NonNull2
  public final ListView listView;

  public ListViewBinding(@NonNull2 LinearLayout rootView, @NonNull2 ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ListViewBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ListViewBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attach is false, so attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ListViewBinding bind(@NonNull2 View rootView) {
    int id = R.id.list_view;
    ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
    // A missing view raises NullPointerException naming the resource rather than returning a null
    // binding.
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ListViewBinding((LinearLayout) rootView, listView);
  }
}
