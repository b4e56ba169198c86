/*
 * Holds typed references to the views of the icon_row layout, whose root is a LinearLayout, so
 * callers avoid repeated id lookups. Callers get an instance from inflate, which builds the layout
 * and then hands the new root to bind, or by calling bind directly on a root that is already
 * inflated. bind resolves nine child views by id and either constructs the holder with all of them
 * or throws, so every field of a returned instance is non-null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;
import lib.theme.ThemeColorTextView;
import lib.theme.ThemeIcon;

/**
 * Field names do not follow the ids they come from: firstIcon, secondIcon and thirdIcon are found
 * under sixth_action, fourth_action and icon, and the four plain text fields under fourth_text,
 * first_text, seventh_text and eighth_text.
 */
public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeIcon firstIcon;

  @NonNull
  public final ThemeIcon secondIcon;

  @NonNull
  public final ThemeIcon thirdIcon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ThemeColorTextView colorTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  public IconRowBinding(@NonNull LinearLayout rootView, @NonNull ThemeIcon firstIcon,
      @NonNull ThemeIcon secondIcon, @NonNull ThemeIcon thirdIcon,
      @NonNull LinearLayout layout, @NonNull TextView firstTextView,
      @NonNull ThemeColorTextView colorTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.layout = layout;
    this.firstTextView = firstTextView;
    this.colorTextView = colorTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent is still used to
    // build layout params for the root. Attaching happens separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it while id
    // still holds the value that failed. Lookups run in the order written, so if both fourth_text
    // and eighth_text are absent, the message names fourth_text.
    missingId: {
      id = ResourceIds.Id.sixth_action;
      ThemeIcon firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.fourth_action;
      ThemeIcon secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.icon;
      ThemeIcon thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.second_container;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.Id.fourth_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ResourceIds.Id.sixth_text;
      ThemeColorTextView colorTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView == null) {
        break missingId;
      }

      id = ResourceIds.Id.first_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ResourceIds.Id.seventh_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ResourceIds.Id.eighth_text;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new IconRowBinding((LinearLayout) rootView, firstIcon, secondIcon, thirdIcon, layout, firstTextView, colorTextView, secondTextView, thirdTextView, fourthTextView);
    }
    // getResourceName turns the numeric id into its qualified resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
