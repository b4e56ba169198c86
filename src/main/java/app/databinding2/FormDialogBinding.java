/*
 * Holds typed references to the views of the form dialog layout so callers can reach them without
 * repeated ID lookups. The inflate overloads build the view tree from
 * ResourceIds.Layout.formDialog and hand its root to bind. bind finds each required child by ID,
 * throws if one is absent, and passes them all to the constructor. Every reference is final, so an
 * instance stays tied to the one tree it was bound from.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.ResourceIds;
import lib.ui.MyEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can reach the top-level view through getRoot without
 * knowing the concrete layout.
 */
public final class FormDialogBinding implements ViewBinding {
  // ============================== Binding Data ==============================
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MyEditText inputEdit;

  /**
   * Like inputEdit, this must be a MyEditText in the layout, because the cast in bind fails with
   * ClassCastException for any other view class.
   */
  @NonNull
  public final MyEditText secondInputEdit;

  @NonNull
  public final TextView messageView;

  // ============================== Constructor ==============================
  public FormDialogBinding(
      @NonNull LinearLayout root,
      @NonNull Button positiveButton,
      @NonNull Button negativeButton,
      @NonNull TextView titleView,
      @NonNull MyEditText inputEdit,
      @NonNull MyEditText secondInputEdit,
      @NonNull TextView messageView) {
    // The constructor stores the references as given and checks nothing; bind is the path that
    // guarantees each one is non-null and comes from the same inflated tree.
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.inputEdit = inputEdit;
    this.secondInputEdit = secondInputEdit;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link FormDialogBinding}. */
  @NonNull
  public static FormDialogBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters suited to that parent.
    // Attaching stays off so the view joins parent only through the explicit addView below, and
    // parent must be non-null whenever attachToParent is true.
    final var root = inflater.inflate(ResourceIds.Layout.formDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link FormDialogBinding}. */
  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link FormDialogBinding} from an inflated layout root. */
  @NonNull
  public static FormDialogBinding bind(@NonNull View root) {
    // Lookups run in field order and stop at the first missing view, so the message names only
    // that ID; if both buttons are absent, only positiveButton is reported.
    final var positiveButton = (Button) ViewBindings.findChildViewById(root, ResourceIds.Id.positiveButton);
    if (positiveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.positiveButton)));
    }

    final var negativeButton = (Button) ViewBindings.findChildViewById(root, ResourceIds.Id.negativeButton);
    if (negativeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.negativeButton)));
    }

    final var titleView = (TextView) ViewBindings.findChildViewById(root, ResourceIds.Id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.titleView)));
    }

    // The input field is resolved under ResourceIds.Id.subtitleView, so changing that ID in the
    // layout affects this binding.
    final var inputEdit = (MyEditText) ViewBindings.findChildViewById(root, ResourceIds.Id.subtitleView);
    if (inputEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.subtitleView)));
    }

    final var secondInputEdit = (MyEditText) ViewBindings.findChildViewById(root, ResourceIds.Id.secondInputEdit);
    if (secondInputEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.secondInputEdit)));
    }

    final var messageView = (TextView) ViewBindings.findChildViewById(root, ResourceIds.Id.formMessage);
    if (messageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.formMessage)));
    }

    // The root is cast to LinearLayout only after every child was found, so a layout with a
    // different top-level view fails here rather than earlier.
    return new FormDialogBinding((LinearLayout) root, positiveButton, negativeButton, titleView, inputEdit, secondInputEdit, messageView);
  }
}
