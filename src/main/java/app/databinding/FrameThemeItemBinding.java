/*
 * Binds the frame_theme_item layout to an ImageView found under the icon id and a ThemeTextView
 * found under the title id. bind throws naming the first id it cannot find, so the fields of a
 * returned binding are never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.evvovia.Resources2;
import lib.theme.ThemeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FrameThemeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ThemeTextView content;

  public FrameThemeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ThemeTextView content) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for that
    // parent. addView below then attaches it only on request.
    View root = inflater.inflate(Resources2.Layouts.frame_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameThemeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Resources2.Ids.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Resources2.Ids.title;
      // content needs the title view to be a ThemeTextView, not just any TextView, or this cast
      // throws ClassCastException.
      ThemeTextView content = (ThemeTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new FrameThemeItemBinding((FrameLayout) rootView, icon, content);
    }
    // Reached only through a break, with id set to the absent view; for example, it is the title
    // id when only the icon exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
