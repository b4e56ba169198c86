/*
 * Gives typed handles to the spinner_panel layout, a LinearLayout root holding fifteen required
 * children: four buttons, an image button, two image views, a nested LinearLayout, a RecyclerView,
 * a ThemeSpinKit, two AppCompatSpinner widgets and three text views. inflate builds the tree and
 * passes the root to bind, which finds each child by id in a fixed order. bind either returns a
 * holder in which every field is set or throws at the first id it cannot find, so callers never
 * see a partly filled instance.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;

/**
 * firstButton through fourthButton are looked up under fifth_action, sixth_action, seventh_action
 * and third_action, and the three text fields under third_text, fourth_text and fifth_text, so
 * field ordinals do not match id ordinals.
 */
public final class SpinnerPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  /**
   * A nested LinearLayout found under first_container, separate from rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThemeSpinKit spinKit;

  @NonNull
  public final AppCompatSpinner firstSpinner;

  @NonNull
  public final AppCompatSpinner secondSpinner;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  public SpinnerPanelBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull ImageButton imageButton, @NonNull Button secondButton,
      @NonNull Button thirdButton, @NonNull Button fourthButton,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull ThemeSpinKit spinKit, @NonNull AppCompatSpinner firstSpinner,
      @NonNull AppCompatSpinner secondSpinner, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.imageButton = imageButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.spinKit = spinKit;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView below does so only on request, which
    // makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout.spinner_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break carries the failing id out of the block. With
    // fifth_action and second_spinner both absent, the error names fifth_action because it is
    // searched first.
    missingId: {
      id = ResourceIds.Id.fifth_action;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.first_image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.sixth_action;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.seventh_action;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.third_action;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // firstImageView and secondImageView come from second_image and third_image.
      id = ResourceIds.Id.second_image;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ResourceIds.Id.third_image;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ResourceIds.Id.first_container;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = ResourceIds.Id.first_spinner;
      AppCompatSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = ResourceIds.Id.second_spinner;
      AppCompatSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = ResourceIds.Id.third_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ResourceIds.Id.fourth_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ResourceIds.Id.fifth_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Constructor arguments must stay in parameter order. Several neighbours share a type, such
      // as the four Buttons or the three TextViews, so a swap compiles and binds the wrong views.
      return new SpinnerPanelBinding((LinearLayout) rootView, firstButton, imageButton, secondButton, thirdButton, fourthButton, firstImageView, secondImageView, layout, recyclerView, spinKit, firstSpinner, secondSpinner, firstTextView, secondTextView, thirdTextView);
    }
    // getResourceName turns the numeric id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
