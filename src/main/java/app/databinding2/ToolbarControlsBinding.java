package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.player.ResourceIds;
import lib.theme.ThemeSpinKit;
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * View binding for the toolbar playback controls; all four buttons and the spinner must be present
 * in the layout.
 */
public final class ToolbarControlsBinding implements y_2 {
  // ============================== Binding Data ==============================
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final ImageButton playButton;

  @o0_2
  public final ImageButton pauseButton;

  @o0_2
  public final ImageButton nextButton;

  @o0_2
  public final ImageButton prevButton;

  @o0_2
  public final ThemeSpinKit spinner;

  // ============================== Constructor ==============================
  public ToolbarControlsBinding(
      @o0_2 LinearLayout root,
      @o0_2 ImageButton playButton,
      @o0_2 ImageButton pauseButton,
      @o0_2 ImageButton nextButton,
      @o0_2 ImageButton prevButton,
      @o0_2 ThemeSpinKit spinner) {
    this.root = root;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.spinner = spinner;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return root;
  }

  // ============================== Factory Methods ==============================
  /** Inflates the layout and generates a {@link ToolbarControlsBinding}. */
  @o0_2
  public static ToolbarControlsBinding inflate(
      @o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // attach is false so bind always receives the toolbar layout's root rather than parent.
    final var root = inflater.inflate(ResourceIds.Layout.toolbarControls, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the layout without a parent and generates a {@link ToolbarControlsBinding}. */
  @o0_2
  public static ToolbarControlsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Generates a {@link ToolbarControlsBinding} from an inflated layout root. */
  @o0_2
  public static ToolbarControlsBinding bind(@o0_2 View root) {
    // Views are checked one at a time, so only the first missing ID is reported.
    final var playButton = (ImageButton) x_2.z(root, ResourceIds.Id.playButton);
    if (playButton == null) {
      // The resource name in the message identifies which control is absent from the layout.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.playButton)));
    }

    final var pauseButton = (ImageButton) x_2.z(root, ResourceIds.Id.pauseButton);
    if (pauseButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.pauseButton)));
    }

    final var nextButton = (ImageButton) x_2.z(root, ResourceIds.Id.nextButton);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.nextButton)));
    }

    final var prevButton = (ImageButton) x_2.z(root, ResourceIds.Id.prevButton);
    if (prevButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.prevButton)));
    }

    // The spinner must be a ThemeSpinKit; a different view class under this ID throws
    // ClassCastException.
    final var spinner = (ThemeSpinKit) x_2.z(root, ResourceIds.Id.spinner);
    if (spinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.Id.spinner)));
    }

    // The toolbar layout's root element must be a LinearLayout.
    return new ToolbarControlsBinding((LinearLayout) root, playButton, pauseButton, nextButton, prevButton, spinner);
  }
}
