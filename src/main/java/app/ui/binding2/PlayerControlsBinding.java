/*
 * Inflates the player controls layout and binds fourteen child views plus the LinearLayout root
 * into final fields, so callers reach artwork, text, progress and button views without lookups.
 * inflate creates the tree and delegates to bind, which resolves each ID in a fixed order and
 * throws on the first one missing. Each binding refers only to the views of its own inflated tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.R;

import lib.theme.ThemeTextView;
import lib.ui.SmoothPercentView;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {

  @NonNull2
  public final LinearLayout rootView;

  @NonNull2
  public final ImageView artworkView;

  @NonNull2
  public final TextView artistView;

  @NonNull2
  public final LinearLayout controlsLayout;

  @NonNull2
  public final TextView durationView;

  @NonNull2
  public final TextView elapsedView;

  /**
   * Next and repeat are plain Buttons while prev and shuffle are ImageButtons; bind casts to these
   * exact types, so changing a view's class in the layout needs a matching change here.
   */
  @NonNull2
  public final Button nextButton;

  @NonNull2
  public final ImageButton prevButton;

  @NonNull2
  public final ThemeTextView queueView;

  @NonNull2
  public final ThemeTextView albumView;

  @NonNull2
  public final SmoothPercentView progressView;

  @NonNull2
  public final Button repeatButton;

  @NonNull2
  public final ImageButton shuffleButton;

  @NonNull2
  public final TextView statusView;

  @NonNull2
  public final ThemeTextView titleView;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order; swapping two
   * arguments of the same type, such as elapsedView and durationView, would compile but wire the
   * wrong views.
   */
  public PlayerControlsBinding(@NonNull2 LinearLayout rootView, @NonNull2 ImageButton prevButton,
      @NonNull2 Button nextButton, @NonNull2 ImageButton shuffleButton,
      @NonNull2 Button repeatButton, @NonNull2 ImageView artworkView,
      @NonNull2 LinearLayout controlsLayout, @NonNull2 SmoothPercentView progressView,
      @NonNull2 ThemeTextView titleView, @NonNull2 TextView artistView,
      @NonNull2 TextView elapsedView, @NonNull2 TextView durationView,
      @NonNull2 ThemeTextView albumView, @NonNull2 TextView statusView,
      @NonNull2 ThemeTextView queueView) {
    // Every field is assigned once here and never changes, so a binding stays tied to one inflated
    // tree.
    this.rootView = rootView;
    this.artworkView = artworkView;
    this.artistView = artistView;
    this.controlsLayout = controlsLayout;
    this.durationView = durationView;
    this.elapsedView = elapsedView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.queueView = queueView;
    this.albumView = albumView;
    this.progressView = progressView;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static PlayerControlsBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static PlayerControlsBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; addView attaches
    // when requested.
    View root = inflater.inflate(R.layout.player_controls_ui_binding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static PlayerControlsBinding bind(@NonNull2 View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the exact view that failed, searched in
    // order from prev_button to queue_view; an earlier missing view hides later ones from the
    // message.
    missingId: {
      id = R.id.prev_button;
      ImageButton prevButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }
      id = R.id.next_button;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.shuffle_button;
      ImageButton shuffleButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }
      id = R.id.repeat_button;
      Button repeatButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }
      id = R.id.artwork_view;
      ImageView artworkView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artworkView == null) {
        break missingId;
      }
      id = R.id.controls_layout;
      LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }
      id = R.id.progress_view;
      // Custom view classes such as SmoothPercentView and ThemeTextView must be that class or a
      // subclass in the layout, or the cast throws ClassCastException rather than the missing-view
      // error.
      SmoothPercentView progressView = (SmoothPercentView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.title_view;
      ThemeTextView titleView = (ThemeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.artist_view;
      TextView artistView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }
      id = R.id.elapsed_view;
      TextView elapsedView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elapsedView == null) {
        break missingId;
      }
      id = R.id.duration_view;
      TextView durationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }
      id = R.id.album_view;
      ThemeTextView albumView = (ThemeTextView) ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }
      id = R.id.status_view;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.queue_view;
      ThemeTextView queueView = (ThemeTextView) ViewBindings.findChildViewById(rootView, id);
      if (queueView == null) {
        break missingId;
      }
      // Reached only after all fourteen lookups succeed; the root itself must be a LinearLayout.
      return new PlayerControlsBinding((LinearLayout) rootView, prevButton, nextButton,
          shuffleButton, repeatButton, artworkView, controlsLayout, progressView, titleView,
          artistView, elapsedView, durationView, albumView, statusView, queueView);
    }
    // getResourceName yields the full package:type/name form of the missing ID, so the message
    // identifies the view; the NullPointerException also propagates out of inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
