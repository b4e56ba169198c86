/*
 * Binds the settings layout: a ScrollView root holding seven Buttons, a LinearLayout, a ListView,
 * a SmoothProgressBar and two TextViews. bind looks up the twelve views by id in a fixed order and
 * stops at the first null result, throwing with that id's resource name. When every lookup
 * succeeds, it passes the views to the constructor in that same lookup order. The inflate
 * overloads only build the tree and delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The parameters follow the lookup order, with layout between button4 and button5, not the field
   * order. The Button parameters are adjacent, so swapping any two still compiles and silently
   * binds the wrong buttons.
   */
  public SettingsBinding(@NonNull ScrollView rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull LinearLayout layout, @NonNull Button button5, @NonNull Button button6,
      @NonNull Button button7, @NonNull ListView listView,
      @NonNull SmoothProgressBar progressBar, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.layout = layout;
    this.listView = listView;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      // The ids are checked in this order: settings_button_1 to 4, linear_layout_2,
      // settings_button_5 to 7, list_view, smooth_progress_bar, text_view_4, subtitle. Example: if
      // list_view is missing, the error names it, and the last three ids are never searched.
      id = R.id.settings_button_1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.settings_button_2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.settings_button_3;
      Button button3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.settings_button_4;
      Button button4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // layout is bound from linear_layout_2 and is looked up between button4 and button5, so a
      // missing linear_layout_2 stops the search before any later button.
      id = R.id.linear_layout_2;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.settings_button_5;
      Button button5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.settings_button_6;
      Button button6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.settings_button_7;
      Button button7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.smooth_progress_bar;
      // Throws ClassCastException if the view at smooth_progress_bar is not a SmoothProgressBar.
      SmoothProgressBar progressBar = (SmoothProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      // textView1 comes from text_view_4 and textView2 from subtitle, so the field numbers do not
      // follow the id names.
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout's top view to
      // be a ScrollView.
      return new SettingsBinding((ScrollView) rootView, button1, button2, button3, button4, layout,
          button5, button6, button7, listView, progressBar, textView1, textView2);
    }
    // Only a break reaches this point, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
