/*
 * Binds the player_overlay layout, whose root is a FrameLayout, to typed fields for an inner
 * frame, a close button and a progress bar. bind looks them up in that order and builds the
 * binding only if all three exist; otherwise it throws a NullPointerException naming the first
 * missing id. inflate creates the layout and delegates to bind.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import annotation.NonNull;
import annotation.Nullable;

import lib.videoview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ProgressBar overlayProgress;

  public PlayerOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout overlayFrame,
      @NonNull ImageButton closeButton, @NonNull ProgressBar overlayProgress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.overlayFrame = overlayFrame;
    this.overlayProgress = overlayProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The close button is found under R.id.action_button, the same id FullPlayerBinding uses for
      // its shuffle button; each lookup runs in its own layout, so the two do not collide.
      id = R.id.action_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar overlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (overlayProgress == null) {
        break missingId;
      }

      // The FrameLayout cast on rootView runs only after all three children are found; any other
      // root type throws ClassCastException.
      return new PlayerOverlayBinding((FrameLayout) rootView, overlayFrame, closeButton,
          overlayProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
