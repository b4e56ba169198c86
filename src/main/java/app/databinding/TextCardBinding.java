/*
 * Binds a LinearLayout inflated from Resources2.Layouts.text_card to seven children: a Button, an
 * ImageView, three ThemeTextViews and two TextViews. Each inflate overload delegates to bind,
 * which resolves the children one by one. It constructs the binding only when all seven lookups
 * succeed. The first missing id ends the search and is reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.theme.ThemeTextView;
import app.evvovia.Resources2;

public final class TextCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from card_button.
   */
  @NonNull
  public final Button button;

  /**
   * Resolved from image_view, an id that TripleImageBarBinding also reads inside its own layout.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Resolved from card_title, while subtitleView and detailView come from card_subtitle and
   * card_detail.
   */
  @NonNull
  public final ThemeTextView titleView;

  @NonNull
  public final ThemeTextView subtitleView;

  @NonNull
  public final ThemeTextView detailView;

  /**
   * Resolved from card_text_left, while rightText comes from card_text_right.
   */
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  public TextCardBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull ThemeTextView titleView,
      @NonNull ThemeTextView subtitleView, @NonNull ThemeTextView detailView,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root can be returned even with a null parent. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(Resources2.Layouts.text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Seven lookups in field order. For example, if card_subtitle and card_text_right are both
    // missing, the break fires at card_subtitle, and that is the id the exception names.
    missingId: {
      id = Resources2.Ids.card_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Resources2.Ids.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Resources2.Ids.card_title;
      // The view under card_title must be a ThemeTextView. A plain TextView there fails with a
      // ClassCastException at this assignment.
      ThemeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Resources2.Ids.card_subtitle;
      ThemeTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = Resources2.Ids.card_detail;
      ThemeTextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = Resources2.Ids.card_text_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = Resources2.Ids.card_text_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TextCardBinding((LinearLayout) rootView, button, imageView, titleView, subtitleView,
          detailView, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
