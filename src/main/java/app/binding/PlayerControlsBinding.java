/*
 * Binds the player controls layout to typed references for two image buttons, an artwork image, a
 * title and a themed subtitle. inflate loads the layout unattached, optionally adds it to the
 * parent, then calls bind. bind checks the children in the order play, stop, artwork, title,
 * subtitle. It throws a NullPointerException naming the first one absent. The root must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.dlna.R;
import lib.theme.ThemeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final TextView title;

  @NonNull
  public final ThemeTextView subtitle;

  public PlayerControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton playButton,
      @NonNull ImageButton stopButton, @NonNull ImageView artwork, @NonNull TextView title,
      @NonNull ThemeTextView subtitle) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.artwork = artwork;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the inflated controls, not the parent, reach bind. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_controls_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps in id the lookup that failed, so the message names, for
    // example, the stop button's resource name when only that view is missing.
    missingId: {
      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      // findChildViewById returns the view cast to the declared type, so a subtitle view that is a
      // plain TextView rather than ThemeTextView fails with ClassCastException here, not with the
      // missing-view error.
      ThemeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new PlayerControlsBinding((LinearLayout) rootView, playButton, stopButton, artwork,
          title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
