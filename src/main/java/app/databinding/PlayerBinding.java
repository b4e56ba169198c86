/*
 * Binds the player layout to its buttons, images, progress bar and text views. inflate builds the
 * tree from that layout and hands its root to bind, which looks up nine children by id in a fixed
 * order and throws on the first missing one. The root LinearLayout also fills the controls field,
 * so controls and rootView are the same object. A returned binding therefore never has a null
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.evvovia.Resources2;
import lib.theme.ThemeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Not a separate child: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView elapsed;

  @NonNull
  public final ImageButton nextButton;

  /**
   * Looked up under the action_button id. Likewise, thumbnail comes from the image id, and title
   * comes from the title id as a ThemeTextView.
   */
  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ThemeTextView title;

  /**
   * Parameters run back, next, play, cover, thumbnail, progress, controls, elapsed, duration,
   * title, which is not the field order. Positional calls must match this list.
   */
  public PlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton nextButton, @NonNull ImageButton playButton,
      @NonNull ImageView cover, @NonNull ImageView thumbnail, @NonNull ProgressBar progress,
      @NonNull LinearLayout controls, @NonNull TextView elapsed, @NonNull TextView duration,
      @NonNull ThemeTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.controls = controls;
    this.duration = duration;
    this.elapsed = elapsed;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.progress = progress;
    this.thumbnail = thumbnail;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching is done below and needs a non-null parent when requested.
    View root = inflater.inflate(Resources2.Layouts.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the exception names the failing view. For example,
    // with all buttons and images present but no progress bar, the message carries the progress
    // id's resource name.
    missingId: {
      id = Resources2.Ids.back_button;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Resources2.Ids.next_button;
      ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = Resources2.Ids.action_button;
      ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = Resources2.Ids.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = Resources2.Ids.image;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = Resources2.Ids.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This cast happens before the text views are checked, so a root that is not a LinearLayout
      // throws ClassCastException even if a later view is missing.
      LinearLayout controls = (LinearLayout) rootView;

      id = Resources2.Ids.elapsed;
      TextView elapsed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elapsed == null) {
        break missingId;
      }

      id = Resources2.Ids.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      ThemeTextView title = (ThemeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PlayerBinding((LinearLayout) rootView, backButton, nextButton, playButton, cover,
          thumbnail, progress, controls, elapsed, duration, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
