/*
 * Binds the dialog-buttons layout, whose root is a ScrollView, to four Button fields and one
 * TextView field. The inflate overloads load the layout and pass its root to bind. bind finds the
 * five children by id in order and throws on the first one that is absent, so a constructed
 * binding always holds every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evvovia.Resources2;

/** @noinspection ALL */
public final class DialogButtonsBinding implements ViewBinding {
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
  public final TextView tv_message;

  public DialogButtonsBinding(@NonNull ScrollView rootView, @NonNull Button button1,
                              @NonNull Button button2, @NonNull Button button3,
                              @NonNull Button button4, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.tv_message = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; attaching is left to the addView below,
    // so it happens only when attachToParent is true, which then also requires a non-null parent.
    View root = inflater.inflate(Resources2.Layouts.dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order button1 to button4, then tv_message. If button1 and button2
    // exist but button3 does not, the break leaves id at button3's value, and button4 and
    // tv_message are never looked up.
    missingId: {
      id = Resources2.Ids.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = Resources2.Ids.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = Resources2.Ids.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = Resources2.Ids.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a ScrollView; otherwise it throws
      // ClassCastException.
      return new DialogButtonsBinding((ScrollView) rootView, button1, button2, button3, button4,
              tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
