package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.ResourceIds;
import lib.ui.MyEditText;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * View binding for the form dialog; several fields are bound to IDs whose names differ from the
 * field names.
 */
public final class FormDialogBinding implements y_2 {
  // ============================== Binding Data ==============================
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final Button positiveButton;

  @o0_2
  public final Button negativeButton;

  @o0_2
  public final TextView titleView;

  @o0_2
  public final MyEditText inputEdit;

  @o0_2
  public final MyEditText secondInputEdit;

  @o0_2
  public final TextView messageView;

  // ============================== Constructor ==============================
  public FormDialogBinding(
      @o0_2 LinearLayout root,
      @o0_2 Button positiveButton,
      @o0_2 Button negativeButton,
      @o0_2 TextView titleView,
      @o0_2 MyEditText inputEdit,
      @o0_2 MyEditText secondInputEdit,
      @o0_2 TextView messageView) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.inputEdit = inputEdit;
    this.secondInputEdit = secondInputEdit;
    this.messageView = messageView;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link FormDialogBinding}. */
  @o0_2
  public static FormDialogBinding inflate(
      @o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned root is the dialog layout itself; adding to parent is done
    // only on request.
    final var root = inflater.inflate(ResourceIds.Layout.formDialog, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link FormDialogBinding}. */
  @o0_2
  public static FormDialogBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link FormDialogBinding} from an inflated layout root. */
  @o0_2
  public static FormDialogBinding bind(@o0_2 View root) {
    final var positiveButton = (Button) x_2.z(root, ResourceIds.Id.positiveButton);
    if (positiveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.positiveButton)));
    }

    final var negativeButton = (Button) x_2.z(root, ResourceIds.Id.negativeButton);
    if (negativeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.negativeButton)));
    }

    final var titleView = (TextView) x_2.z(root, ResourceIds.Id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.titleView)));
    }

    // inputEdit is bound to the subtitleView ID, so the layout must place a MyEditText under that
    // ID or this cast fails.
    final var inputEdit = (MyEditText) x_2.z(root, ResourceIds.Id.subtitleView);
    if (inputEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.subtitleView)));
    }

    final var secondInputEdit = (MyEditText) x_2.z(root, ResourceIds.Id.secondInputEdit);
    if (secondInputEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.secondInputEdit)));
    }

    // messageView is bound to the formMessage ID, not messageView.
    final var messageView = (TextView) x_2.z(root, ResourceIds.Id.formMessage);
    if (messageView == null) {
      // The message names the missing ID by resource name, which differs from the field name for
      // these entries.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.formMessage)));
    }

    // The dialog layout's root element must be a LinearLayout.
    return new FormDialogBinding((LinearLayout) root, positiveButton, negativeButton, titleView, inputEdit, secondInputEdit, messageView);
  }
}
