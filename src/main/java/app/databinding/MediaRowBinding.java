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
import s.o0_2;
import s.q0_2;
import z3.x_2;
import z3.y_2;

/**
 * Holds the views of the media_row layout. Every field is non-null once bind returns.
 */
public final class MediaRowBinding implements y_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ThemeImageButton themeButton;

  @o0_2
  public final ImageButton imageButton;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final ProgressBar progressBar;

  @o0_2
  public final TextView title;

  @o0_2
  public final TextView subtitle;

  public MediaRowBinding(@o0_2 LinearLayout rootView, @o0_2 ThemeImageButton themeButton,
      @o0_2 ImageButton imageButton, @o0_2 ImageView imageView,
      @o0_2 ProgressBar progressBar, @o0_2 TextView title, @o0_2 TextView subtitle) {
    this.rootView = rootView;
    this.themeButton = themeButton;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @o0_2
  public LinearLayout x() {
    return rootView;
  }

  @o0_2
  public static MediaRowBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static MediaRowBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the root view is what gets bound. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.media_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static MediaRowBinding bind(@o0_2 View rootView) {
    int id;
    // A missing view breaks out to the exception below.
    missingId: {
      // If theme_button resolves to a different view class, the cast throws ClassCastException,
      // not the missing-view exception.
      id = R.id.theme_button;
      ThemeImageButton themeButton = (ThemeImageButton) x_2.z(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      // Here the image button uses the id image_button_1, the same id ToolbarBinding uses for its
      // button1.
      id = R.id.image_button_1;
      ImageButton imageButton = (ImageButton) x_2.z(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) x_2.z(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) x_2.z(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) x_2.z(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) x_2.z(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new MediaRowBinding((LinearLayout) rootView, themeButton, imageButton, imageView,
          progressBar, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
