/*
 * Binds the player_controls_player_ui layout, rooted at a RelativeLayout, to typed final fields
 * for its buttons, seek bar, texts, thumbnail, progress indicator and nested layouts. inflate
 * builds the layout and passes its root to bind. bind resolves each child by id in a fixed order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import annotation.NonNull;
import annotation.Nullable;

import lib.videoview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {
  /**
   * Same view as getRoot returns. bind casts it to RelativeLayout after all children are found, so
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from the field order, and several parameters share ImageButton or
   * TextView, so a swap of, say, currentTimeText and durationText would still compile; bind must
   * pass them in this exact order.
   */
  public PlayerControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton fullscreenButton,
      @NonNull SeekBar seekBar, @NonNull TextView currentTimeText,
      @NonNull TextView durationText, @NonNull ImageView thumbnailImage,
      @NonNull LinearLayout infoLayout, @NonNull FrameLayout containerLayout,
      @NonNull RelativeLayout controlsLayout, @NonNull ProgressBar loadingProgress,
      @NonNull ImageButton forwardButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fullscreenButton = fullscreenButton;
    this.containerLayout = containerLayout;
    this.infoLayout = infoLayout;
    this.loadingProgress = loadingProgress;
    this.seekBar = seekBar;
    this.controlsLayout = controlsLayout;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.forwardButton = forwardButton;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not parent;
    // parent only supplies layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.player_controls_player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with back_button, fullscreen_button and seek_bar present but current_time_text
    // absent, the break leaves id at R.id.current_time_text and the exception names it.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // findChildViewById gives null when no view under rootView carries the id. The assignment
      // casts to SeekBar, so a view of another class with this id throws ClassCastException here.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from field order.
      return new PlayerControlsBinding((RelativeLayout) rootView, backButton, fullscreenButton,
          seekBar, currentTimeText, durationText, thumbnailImage, infoLayout, containerLayout,
          controlsLayout, loadingProgress, forwardButton, titleText);
    }
    // Only a break reaches this point. id still holds the last id tried, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
