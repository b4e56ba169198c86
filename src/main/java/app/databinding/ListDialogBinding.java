package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.evvovia.Resources2;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Binds the list dialog: two buttons, a list and an empty-state text under a linear root.
 */
public final class ListDialogBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final Button cancelButton;

  @o0_2
  public final Button confirmButton;

  @o0_2
  public final TextView emptyText;

  @o0_2
  public final ListView list;

  /**
   * Constructor order puts list before emptyText, unlike the field order.
   */
  public ListDialogBinding(@o0_2 LinearLayout rootView, @o0_2 Button cancelButton,
      @o0_2 Button confirmButton, @o0_2 ListView list, @o0_2 TextView emptyText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static ListDialogBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ListDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only if asked; a null parent then throws.
    View root = inflater.inflate(Resources2.Layouts.list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ListDialogBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run cancel, confirm, list, empty text; the first missing one is named in the error.
    missingId: {
      id = Resources2.Ids.cancel_button;
      Button cancelButton = (Button) x_2.z(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = Resources2.Ids.confirm_button;
      Button confirmButton = (Button) x_2.z(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = Resources2.Ids.list;
      ListView list = (ListView) x_2.z(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = Resources2.Ids.empty_text;
      TextView emptyText = (TextView) x_2.z(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ListDialogBinding((LinearLayout) rootView, cancelButton, confirmButton, list,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view's resource so layout changes fail loudly at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
