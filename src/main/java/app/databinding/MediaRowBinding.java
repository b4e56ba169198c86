/*
 * Binds the media_row layout: a LinearLayout root with a ThemeImageButton, an ImageButton, an
 * ImageView, a ProgressBar and two TextViews. bind looks each one up by id in declaration order.
 * It either passes all six to the constructor or throws, naming the first id that returned null.
 * Both inflate overloads only create the tree and hand it to bind.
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

import app.R;
import lib.theme.ThemeImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MediaRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeImageButton themeButton;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Stores the views without checks. Only bind confirms that each view exists before construction.
   */
  public MediaRowBinding(@NonNull LinearLayout rootView, @NonNull ThemeImageButton themeButton,
      @NonNull ImageButton imageButton, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.themeButton = themeButton;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.media_row, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaRowBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      // If the view at theme_button is not a ThemeImageButton, the cast throws ClassCastException
      // instead of reporting a missing view.
      id = R.id.theme_button;
      ThemeImageButton themeButton = (ThemeImageButton) ViewBindings.findChildViewById(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      id = R.id.image_button_1;
      // imageButton is bound from the image_button_1 id.
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if the first four views are found but title is not, the break leaves id as
      // R.id.title, and subtitle is never searched.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a LinearLayout root.
      return new MediaRowBinding((LinearLayout) rootView, themeButton, imageButton, imageView,
          progressBar, title, subtitle);
    }
    // Converts the failed id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
