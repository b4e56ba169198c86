/*
 * Binds the results grid layout to typed fields: a LinearLayout root holding two bottom toolbars,
 * a content container, an AutofitRecyclerView grid, a RecyclerView list, and a sheet with title
 * and message texts. inflate loads the layout and hands the root to bind. bind looks up seven
 * children by id in order and throws on the first missing one. The mainSheet field is not looked
 * up: it is the root view itself, so rootView and mainSheet refer to one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evvovia.Resources2;

import lib.external.AutofitRecyclerView;

public final class ResultsGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bottomToolBar and bottomToolbar differ only in letter case. They come from distinct ids,
   * bottom_tool_bar and bottom_toolbar, and have different types, RelativeLayout and LinearLayout.
   */
  @NonNull
  public final RelativeLayout bottomToolBar;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AutofitRecyclerView mainGrid;

  @NonNull
  public final RecyclerView mainList;

  /**
   * Same object as rootView, set by the cast in bind.
   */
  @NonNull
  public final LinearLayout mainSheet;

  @NonNull
  public final TextView mainSheetMessage;

  @NonNull
  public final TextView mainSheetTitle;

  public ResultsGridBinding(@NonNull LinearLayout rootView,
                            @NonNull RelativeLayout bottomToolBar, @NonNull LinearLayout bottomToolbar,
                            @NonNull LinearLayout contentContainer,
                            @NonNull AutofitRecyclerView mainGrid, @NonNull RecyclerView mainList,
                            @NonNull LinearLayout mainSheet, @NonNull TextView mainSheetMessage,
                            @NonNull TextView mainSheetTitle) {
    this.rootView = rootView;
    this.bottomToolBar = bottomToolBar;
    this.bottomToolbar = bottomToolbar;
    this.contentContainer = contentContainer;
    this.mainGrid = mainGrid;
    this.mainList = mainList;
    this.mainSheet = mainSheet;
    this.mainSheetMessage = mainSheetMessage;
    this.mainSheetTitle = mainSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsGridBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the addView below attaches when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(Resources2.Layouts.results_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before the lookup, so a break leaves id on the view that was not
    // found. If main_grid is missing, the exception names main_grid, and main_list and both sheet
    // texts go unchecked.
    missingId: {
      id = Resources2.Ids.bottom_tool_bar;
      RelativeLayout bottomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolBar == null) {
        break missingId;
      }

      id = Resources2.Ids.bottom_toolbar;
      LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = Resources2.Ids.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = Resources2.Ids.main_grid;
      AutofitRecyclerView mainGrid = ViewBindings.findChildViewById(rootView, id);
      if (mainGrid == null) {
        break missingId;
      }

      id = Resources2.Ids.main_list;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root itself cannot be found
      // that way. It is cast directly instead, which throws ClassCastException for a root that is
      // not a LinearLayout and can never trigger the missing-view exception.
      LinearLayout mainSheet = (LinearLayout) rootView;

      id = Resources2.Ids.main_sheet_message;
      TextView mainSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainSheetMessage == null) {
        break missingId;
      }

      id = Resources2.Ids.main_sheet_title;
      TextView mainSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainSheetTitle == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and once as mainSheet.
      return new ResultsGridBinding((LinearLayout) rootView, bottomToolBar, bottomToolbar,
              contentContainer, mainGrid, mainList, mainSheet, mainSheetMessage,
              mainSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
