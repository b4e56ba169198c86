/*
 * Gives typed, final references to the views of the full_player layout, so player code can reach
 * them without its own id lookups. inflate creates the layout, optionally adds it to a parent, and
 * hands the new root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up every required child by id in a fixed order and calls the constructor
 * only when all are found; otherwise it throws a NullPointerException naming the first absent id.
 * The references are fixed when bind runs and do not follow later changes to the view tree.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.rubensousa.previewseekbar.PreviewSeekBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import annotation.NonNull;
import annotation.Nullable;

import lib.theme.ThemeColorTextView;
import lib.videoview.R;

import me.zhanghai.android.materialplaypausedrawable.MaterialPlayPauseButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final and implementing ViewBinding, so generic code can take it as a ViewBinding and reach the
 * layout through getRoot.
 */
public final class FullPlayerBinding implements ViewBinding {
  /**
   * The layout's top view, also returned by getRoot. bind casts the view it is given to
   * FrameLayout, so a layout whose root element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bufferingOverlay;

  @NonNull
  public final ImageButton captionsButton;

  @NonNull
  public final FrameLayout centerOverlay;

  @NonNull
  public final ImageButton castButton;

  @NonNull
  public final ImageView artworkImage;

  @NonNull
  public final FrameLayout bottomOverlay;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final ImageButton fastForwardButton;

  @NonNull
  public final ImageButton shuffleButton;

  @NonNull
  public final ImageButton repeatButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageButton lockButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ThemeColorTextView speedText;

  @NonNull
  public final ThemeColorTextView subtitleText;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final FrameLayout topOverlay;

  @NonNull
  public final PreviewSeekBar previewSeekBar;

  @NonNull
  public final ThemeColorTextView titleText;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final MaterialPlayPauseButton playPauseButton;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Parameters come in a different order from the field declarations, and most neighbours share a
   * type such as ImageButton or FrameLayout, so the compiler will not catch two swapped arguments;
   * keep the call in bind matched to this list name by name.
   */
  public FullPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton captionsButton,
      @NonNull ImageButton castButton, @NonNull ImageButton fastForwardButton,
      @NonNull ImageButton shuffleButton, @NonNull ImageButton repeatButton,
      @NonNull ImageButton fullscreenButton, @NonNull ImageButton lockButton,
      @NonNull ImageButton moreButton, @NonNull ImageButton nextButton,
      @NonNull MaterialPlayPauseButton playPauseButton, @NonNull ImageButton previousButton,
      @NonNull ImageButton rewindButton, @NonNull ImageButton settingsButton,
      @NonNull ImageButton closeButton, @NonNull ImageView thumbnailImage,
      @NonNull ImageView artworkImage, @NonNull ImageView logoImage,
      @NonNull FrameLayout topOverlay, @NonNull FrameLayout bottomOverlay,
      @NonNull FrameLayout centerOverlay, @NonNull FrameLayout bufferingOverlay,
      @NonNull StyledPlayerView playerView, @NonNull FrameLayout controlsContainer,
      @NonNull PreviewSeekBar previewSeekBar, @NonNull ProgressBar progressBar,
      @NonNull ThemeColorTextView titleText, @NonNull ThemeColorTextView subtitleText,
      @NonNull TextView currentTimeText, @NonNull ThemeColorTextView speedText,
      @NonNull TextView durationText, @NonNull TextView liveText,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout errorContainer) {
    // Each parameter is stored once in its same-named field; the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bufferingOverlay = bufferingOverlay;
    this.captionsButton = captionsButton;
    this.centerOverlay = centerOverlay;
    this.castButton = castButton;
    this.artworkImage = artworkImage;
    this.bottomOverlay = bottomOverlay;
    this.controlsContainer = controlsContainer;
    this.fastForwardButton = fastForwardButton;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.durationText = durationText;
    this.errorContainer = errorContainer;
    this.fullscreenButton = fullscreenButton;
    this.lockButton = lockButton;
    this.moreButton = moreButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.speedText = speedText;
    this.subtitleText = subtitleText;
    this.settingsButton = settingsButton;
    this.thumbnailImage = thumbnailImage;
    this.liveText = liveText;
    this.logoImage = logoImage;
    this.topOverlay = topOverlay;
    this.previewSeekBar = previewSeekBar;
    this.titleText = titleText;
    this.playerView = playerView;
    this.currentTimeText = currentTimeText;
    this.playPauseButton = playPauseButton;
    this.rewindButton = rewindButton;
    this.closeButton = closeButton;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from and the layout_
   * attributes on the layout's root element are dropped; a caller that adds the root to a
   * container later gets that container's default params.
   */
  @NonNull
  public static FullPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params for the root.
    // attachToRoot stays false because with true the inflater returns the parent itself, which
    // bind would then search and cast instead of the layout's root.
    View root = inflater.inflate(R.layout.full_player, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so whether root was just added to a parent does not change
    // which views it finds.
    return bind(root);
  }

  @NonNull
  public static FullPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if captions_button is present but cast_button is not, id holds R.id.cast_button
    // when the break runs, and the message names cast_button even if later ids are absent too;
    // reordering the lookups changes which id gets reported.
    missingId: {
      id = R.id.captions_button;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the declared type on assignment, so a view with the right id but another class fails
      // here with ClassCastException instead of the missing-view message.
      ImageButton captionsButton = ViewBindings.findChildViewById(rootView, id);
      if (captionsButton == null) {
        break missingId;
      }

      id = R.id.cast_button;
      ImageButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.fast_forward_button;
      ImageButton fastForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardButton == null) {
        break missingId;
      }

      // The shuffle button is found under R.id.action_button, not an id that echoes the field
      // name, so the layout must keep that id on this button; PlayerOverlayBinding looks up the
      // same id for its close button in its own layout.
      id = R.id.action_button;
      ImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      ImageButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.player_fullscreen_button;
      ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.lock_button;
      ImageButton lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      MaterialPlayPauseButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.rewind_button;
      ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.player_thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.artwork_image;
      ImageView artworkImage = ViewBindings.findChildViewById(rootView, id);
      if (artworkImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.center_overlay;
      FrameLayout centerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (centerOverlay == null) {
        break missingId;
      }

      id = R.id.buffering_overlay;
      FrameLayout bufferingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bufferingOverlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.controls_container;
      FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.preview_seek_bar;
      PreviewSeekBar previewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (previewSeekBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.player_title_text;
      ThemeColorTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ThemeColorTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.player_current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.speed_text;
      ThemeColorTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.player_duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView comes last, so a wrong
      // root type surfaces only when all children exist. The positional arguments must follow the
      // constructor's parameter list.
      return new FullPlayerBinding((FrameLayout) rootView, captionsButton, castButton,
          fastForwardButton, shuffleButton, repeatButton, fullscreenButton, lockButton,
          moreButton, nextButton, playPauseButton, previousButton, rewindButton, settingsButton,
          closeButton, thumbnailImage, artworkImage, logoImage, topOverlay, bottomOverlay,
          centerOverlay, bufferingOverlay, playerView, controlsContainer, previewSeekBar,
          progressBar, titleText, subtitleText, currentTimeText, speedText, durationText,
          liveText, adContainer, errorContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // in the package:type/entry form, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
