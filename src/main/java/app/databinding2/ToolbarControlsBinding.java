/*
 * Binds a playback control bar of play, pause, next and previous buttons plus a loading spinner to
 * typed fields. inflate builds the tree from ResourceIds.Layout.toolbarControls and passes it to
 * bind. bind resolves the five children by ID and wraps them with the LinearLayout root. Any
 * missing child ends binding with a NullPointerException naming that resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Provides the views only; choosing which of play, pause or spinner is visible is up to the
 * caller.
 */
public final class ToolbarControlsBinding implements ViewBinding {
  // ============================== Binding Data ==============================
  @NonNull
  public final LinearLayout root;

  /**
   * Play and pause are separate required buttons, so the layout must contain both even if only one
   * is shown at a time.
   */
  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton prevButton;

  /**
   * Has to be a ThemeSpinKit; bind casts it to that class.
   */
  @NonNull
  public final ThemeSpinKit spinner;

  // ============================== Constructor ==============================
  public ToolbarControlsBinding(
      @NonNull LinearLayout root,
      @NonNull ImageButton playButton,
      @NonNull ImageButton pauseButton,
      @NonNull ImageButton nextButton,
      @NonNull ImageButton prevButton,
      @NonNull ThemeSpinKit spinner) {
    // Assigns the references without checking them; bind is the validating path.
    this.root = root;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link ToolbarControlsBinding}. */
  @NonNull
  public static ToolbarControlsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root matching layout parameters without attaching it. addView
    // attaches it only when attachToParent is true, and parent must be non-null then.
    final var root = inflater.inflate(ResourceIds.Layout.toolbarControls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link ToolbarControlsBinding}. */
  @NonNull
  public static ToolbarControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  /** Generates a {@link ToolbarControlsBinding} from an inflated layout root. */
  @NonNull
  public static ToolbarControlsBinding bind(@NonNull View root) {
    // The order play, pause, next, prev, spinner decides which ID is reported when more than one
    // is missing.
    final var playButton = (ImageButton) ViewBindings.findChildViewById(root, ResourceIds.Id.playButton);
    if (playButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.playButton)));
    }

    final var pauseButton = (ImageButton) ViewBindings.findChildViewById(root, ResourceIds.Id.pauseButton);
    if (pauseButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.pauseButton)));
    }

    final var nextButton = (ImageButton) ViewBindings.findChildViewById(root, ResourceIds.Id.nextButton);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.nextButton)));
    }

    final var prevButton = (ImageButton) ViewBindings.findChildViewById(root, ResourceIds.Id.prevButton);
    if (prevButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.prevButton)));
    }

    // The spinner is checked last among the children, so its absence is reported only if all four
    // buttons were found.
    final var spinner = (ThemeSpinKit) ViewBindings.findChildViewById(root, ResourceIds.Id.spinner);
    if (spinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.spinner)));
    }

    // A root that is not a LinearLayout fails at this cast after every child lookup succeeded.
    return new ToolbarControlsBinding((LinearLayout) root, playButton, pauseButton, nextButton, prevButton, spinner);
  }
}
