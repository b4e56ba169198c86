/*
 * Binds the player_surface_loading layout with the same lookups as PlayerSurfaceBinding: a
 * progress bar found under surface_progress_bar, a ResizeSurfaceView, a frame container, and the
 * RelativeLayout root held in both rootView and surfaceContainer. inflate creates the layout and
 * passes its root to bind, which throws a NullPointerException naming the first absent id.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import annotation.NonNull;
import annotation.Nullable;

import lib.videoview.R;
import lib.videoview.ResizeSurfaceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerSurfaceLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final ResizeSurfaceView surfaceView;

  public PlayerSurfaceLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout surfaceContainer,
      @NonNull ResizeSurfaceView surfaceView, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.surfaceContainer = surfaceContainer;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSurfaceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSurfaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses player_surface_loading instead of player_surface. parent only supplies layout params
    // because attachToRoot is false, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.player_surface_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSurfaceLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.surface_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reuses the root as the surface container without a lookup. The cast happens after
      // surface_progress_bar is found, so a missing progress bar is reported before a wrong root
      // type.
      RelativeLayout surfaceContainer = (RelativeLayout) rootView;

      id = R.id.surface_view;
      ResizeSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // rootView and surfaceContainer receive the same object, so code may use either field for
      // the root.
      return new PlayerSurfaceLoadingBinding(surfaceContainer, progressBar, surfaceContainer,
          surfaceView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
