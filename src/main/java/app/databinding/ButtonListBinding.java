/*
 * Wraps a LinearLayout inflated from Resources2.Layouts.button_list together with five child views
 * looked up by id: two ThemeImageButtons, an AutofitRecyclerView, a RecyclerView and a TextView.
 * Both inflate overloads lead into bind. bind resolves every child before the constructor runs, so
 * a returned binding has all six references set. A failed lookup throws instead of producing a
 * partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.external.AutofitRecyclerView;
import lib.theme.ThemeImageButton;
import app.evvovia.Resources2;

public final class ButtonListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from list_button_start; secondButton comes from list_button_end and textView from
   * list_text.
   */
  @NonNull
  public final ThemeImageButton firstButton;

  @NonNull
  public final ThemeImageButton secondButton;

  @NonNull
  public final AutofitRecyclerView autofitRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public ButtonListBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeImageButton firstButton, @NonNull ThemeImageButton secondButton,
      @NonNull AutofitRecyclerView autofitRecycler, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.autofitRecycler = autofitRecycler;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so it can build the root's layout params from it.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(Resources2.Layouts.button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Children are resolved in field order. The first id that finds nothing breaks out while id
    // still holds it. For example, if both the start button and the text are absent, the message
    // names list_button_start.
    missingId: {
      id = Resources2.Ids.list_button_start;
      ThemeImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = Resources2.Ids.list_button_end;
      ThemeImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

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

      id = Resources2.Ids.list_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-id error.
      return new ButtonListBinding((LinearLayout) rootView, firstButton, secondButton,
          autofitRecycler, recyclerView, textView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
