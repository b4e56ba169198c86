/*
 * Binds six child views that the player_view layout adds into a container the caller supplies: an
 * ImageView, a ProgressBar, an AspectRatioFrameLayout, a TextView, a plain View and a
 * SubtitleView. Unlike the other bindings, inflate always inflates into the given root and then
 * binds that root, so the binding's root is the container itself, typed only as View. The child
 * ids come from the ExoPlayer library's R class, while the layout resource comes from the app's
 * Resources2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evvovia.Resources2;

import com.google.android.exoplayer2.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class PlayerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final TextView exoErrorMessage;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  public PlayerViewBinding(@NonNull View rootView, @NonNull ImageView exoArtwork,
                           @NonNull ProgressBar exoBuffering,
                           @NonNull AspectRatioFrameLayout exoContentFrame,
                           @NonNull TextView exoErrorMessage, @NonNull View exoShutter,
                           @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoErrorMessage = exoErrorMessage;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup root) {
    // @NonNull is only an annotation, so this check still rejects a null root at runtime, throwing
    // a NullPointerException whose message is parent.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to root.
    // bind then runs on root, not on the inflated result, so the lookups search the container's
    // children.
    inflater.inflate(Resources2.Layouts.player_view, root);
    return bind(root);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order exo_artwork, exo_buffering, exo_content_frame, exo_error_message,
    // exo_shutter, exo_subtitles; id holds the one being tried, so a break reports the first
    // absent view.
    missingId: {
      id = R.id.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView exoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (exoErrorMessage == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View.
      return new PlayerViewBinding(rootView, exoArtwork, exoBuffering, exoContentFrame,
              exoErrorMessage, exoShutter, exoSubtitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
