/*
 * Wraps the recycler_panel layout, whose LinearLayout root holds fourteen required children: six
 * image buttons, four buttons, a check box, a RecyclerView, a ThemeSpinKit and a MyEditText.
 * inflate creates the tree and passes its root to bind. bind searches for the children one id at a
 * time in a fixed order and stops at the first one that is absent, so a returned instance carries
 * every view. All references are final and public, so callers read them directly and cannot
 * replace them.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;
import lib.ui.MyEditText;

/**
 * The four Button fields map to first_action, second_action, third_action and fourth_action, and
 * each image button field maps to the image button id with the same ordinal.
 */
public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton firstImageButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final ImageButton thirdImageButton;

  @NonNull
  public final ImageButton fourthImageButton;

  @NonNull
  public final ImageButton fifthImageButton;

  @NonNull
  public final ImageButton sixthImageButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Only the view reference is held here; nothing in this holder sets an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThemeSpinKit spinKit;

  @NonNull
  public final MyEditText editText;

  public RecyclerPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton firstImageButton, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull ImageButton secondImageButton, @NonNull ImageButton thirdImageButton,
      @NonNull ImageButton fourthImageButton, @NonNull ImageButton fifthImageButton,
      @NonNull ImageButton sixthImageButton, @NonNull Button fourthButton,
      @NonNull CheckBox checkBox, @NonNull RecyclerView recyclerView,
      @NonNull ThemeSpinKit spinKit, @NonNull MyEditText editText) {
    this.rootView = rootView;
    this.firstImageButton = firstImageButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.secondImageButton = secondImageButton;
    this.thirdImageButton = thirdImageButton;
    this.fourthImageButton = fourthImageButton;
    this.fifthImageButton = fifthImageButton;
    this.sixthImageButton = sixthImageButton;
    this.fourthButton = fourthButton;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.spinKit = spinKit;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true, the root is added with addView
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(ResourceIds.Layout.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Fourteen lookups run in declaration order, each storing its id first so that a break leaves
    // the missing id in id. If both check_box and edit_text are absent, check_box is reported
    // because it is searched earlier.
    missingId: {
      id = ResourceIds.Id.first_image_button;
      ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.first_action;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.second_action;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.third_action;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.second_image_button;
      ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.third_image_button;
      ImageButton thirdImageButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.fourth_image_button;
      ImageButton fourthImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.fifth_image_button;
      ImageButton fifthImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.sixth_image_button;
      ImageButton sixthImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthImageButton == null) {
        break missingId;
      }

      // fourth_action is looked up after the six image buttons rather than with the other three
      // action ids; this order only affects which absent id gets reported.
      id = ResourceIds.Id.fourth_action;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.Id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.Id.spin_kit;
      ThemeSpinKit spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = ResourceIds.Id.edit_text;
      MyEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two arguments of the same
      // type, such as two Buttons, would still compile but would bind the wrong views.
      return new RecyclerPanelBinding((LinearLayout) rootView, firstImageButton, firstButton, secondButton, thirdButton, secondImageButton, thirdImageButton, fourthImageButton, fifthImageButton, sixthImageButton, fourthButton, checkBox, recyclerView, spinKit, editText);
    }
    // Converts the id to its resource name so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
