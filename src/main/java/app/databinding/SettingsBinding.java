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
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Holds the views of the settings layout, whose root is a ScrollView rather than a LinearLayout.
 */
public final class SettingsBinding implements y_2 {
  @o0_2
  public final ScrollView rootView;

  @o0_2
  public final Button button1;

  @o0_2
  public final Button button2;

  @o0_2
  public final Button button3;

  @o0_2
  public final Button button4;

  @o0_2
  public final Button button5;

  @o0_2
  public final Button button6;

  @o0_2
  public final Button button7;

  @o0_2
  public final LinearLayout layout;

  @o0_2
  public final ListView listView;

  @o0_2
  public final SmoothProgressBar progressBar;

  @o0_2
  public final TextView textView1;

  @o0_2
  public final TextView textView2;

  /**
   * The argument order puts layout between button4 and button5, which differs from the field
   * order. Positional callers must follow the parameter list.
   */
  public SettingsBinding(@o0_2 ScrollView rootView, @o0_2 Button button1,
      @o0_2 Button button2, @o0_2 Button button3, @o0_2 Button button4,
      @o0_2 LinearLayout layout, @o0_2 Button button5, @o0_2 Button button6,
      @o0_2 Button button7, @o0_2 ListView listView,
      @o0_2 SmoothProgressBar progressBar, @o0_2 TextView textView1,
      @o0_2 TextView textView2) {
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
  @o0_2
  public ScrollView x() {
    return rootView;
  }

  @o0_2
  public static SettingsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SettingsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SettingsBinding bind(@o0_2 View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      id = R.id.settings_button_1;
      Button button1 = (Button) x_2.z(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.settings_button_2;
      Button button2 = (Button) x_2.z(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.settings_button_3;
      Button button3 = (Button) x_2.z(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.settings_button_4;
      Button button4 = (Button) x_2.z(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // The lookups follow the constructor order, so layout (linear_layout_2) is checked between
      // settings_button_4 and settings_button_5. The reported id is whichever view is missing
      // first in this order.
      id = R.id.linear_layout_2;
      LinearLayout layout = (LinearLayout) x_2.z(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.settings_button_5;
      Button button5 = (Button) x_2.z(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.settings_button_6;
      Button button6 = (Button) x_2.z(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.settings_button_7;
      Button button7 = (Button) x_2.z(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = (ListView) x_2.z(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The smooth_progress_bar view must be a SmoothProgressBar or the cast throws.
      id = R.id.smooth_progress_bar;
      SmoothProgressBar progressBar = (SmoothProgressBar) x_2.z(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // textView1 maps to text_view_4 and textView2 to subtitle, so the field numbers do not match
      // the ids.
      id = R.id.text_view_4;
      TextView textView1 = (TextView) x_2.z(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView textView2 = (TextView) x_2.z(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws.
      return new SettingsBinding((ScrollView) rootView, button1, button2, button3, button4, layout,
          button5, button6, button7, listView, progressBar, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
