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
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Binds the player layout of eleven views; controls is the root itself.
 */
public final class PlayerBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageButton backButton;

  @o0_2
  public final LinearLayout controls;

  @o0_2
  public final TextView duration;

  @o0_2
  public final TextView elapsed;

  @o0_2
  public final ImageButton nextButton;

  @o0_2
  public final ImageButton playButton;

  @o0_2
  public final ProgressBar progress;

  @o0_2
  public final ImageView thumbnail;

  @o0_2
  public final ImageView cover;

  @o0_2
  public final ThemeTextView title;

  /**
   * Constructor order differs from field order, so callers must pass views positionally as
   * declared here.
   */
  public PlayerBinding(@o0_2 LinearLayout rootView, @o0_2 ImageButton backButton,
      @o0_2 ImageButton nextButton, @o0_2 ImageButton playButton,
      @o0_2 ImageView cover, @o0_2 ImageView thumbnail, @o0_2 ProgressBar progress,
      @o0_2 LinearLayout controls, @o0_2 TextView elapsed, @o0_2 TextView duration,
      @o0_2 ThemeTextView title) {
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
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static PlayerBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PlayerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent for the manual add.
    View root = inflater.inflate(Resources2.Layouts.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PlayerBinding bind(@o0_2 View rootView) {
    int id;
    // The ID is updated before every lookup so the error names the first missing view among ten.
    missingId: {
      id = Resources2.Ids.back_button;
      ImageButton backButton = (ImageButton) x_2.z(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Resources2.Ids.next_button;
      ImageButton nextButton = (ImageButton) x_2.z(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = Resources2.Ids.action_button;
      // The play button is bound to the action_button ID.
      ImageButton playButton = (ImageButton) x_2.z(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = Resources2.Ids.cover;
      ImageView cover = (ImageView) x_2.z(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = Resources2.Ids.image;
      // The thumbnail is bound to the image ID, while cover has its own ID.
      ImageView thumbnail = (ImageView) x_2.z(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = Resources2.Ids.progress;
      ProgressBar progress = (ProgressBar) x_2.z(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root doubles as the controls container, so this step has no lookup and cannot fail.
      LinearLayout controls = (LinearLayout) rootView;

      id = Resources2.Ids.elapsed;
      TextView elapsed = (TextView) x_2.z(rootView, id);
      if (elapsed == null) {
        break missingId;
      }

      id = Resources2.Ids.duration;
      TextView duration = (TextView) x_2.z(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      ThemeTextView title = (ThemeTextView) x_2.z(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PlayerBinding((LinearLayout) rootView, backButton, nextButton, playButton, cover,
          thumbnail, progress, controls, elapsed, duration, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
