/*
 * Binds the control panel layout, a LinearLayout holding eight ThemeImageButton controls, to typed
 * final fields so callers reach each button without their own lookups. Either inflate overload
 * loads the layout and hands the root to bind. bind looks up every button by id in a fixed order
 * and builds the binding only when all eight are found. A binding is immutable after construction,
 * and getRoot returns the same LinearLayout that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evvovia.Resources2;

import lib.theme.ThemeImageButton;

/** @noinspection ALL */
public final class ControlPanelBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeImageButton controlClose;

  @NonNull
  public final ThemeImageButton controlNext;

  @NonNull
  public final ThemeImageButton controlPlayback;

  @NonNull
  public final ThemeImageButton controlPrevious;

  @NonNull
  public final ThemeImageButton controlRepeat;

  @NonNull
  public final ThemeImageButton controlSettings;

  @NonNull
  public final ThemeImageButton controlShuffle;

  @NonNull
  public final ThemeImageButton controlStop;

  /**
   * Stores the views as given, with no checks; bind is the path that makes sure each one was found
   * under the root.
   */
  public ControlPanelBinding2(@NonNull LinearLayout rootView,
                              @NonNull ThemeImageButton controlClose, @NonNull ThemeImageButton controlNext,
                              @NonNull ThemeImageButton controlPlayback, @NonNull ThemeImageButton controlPrevious,
                              @NonNull ThemeImageButton controlRepeat, @NonNull ThemeImageButton controlSettings,
                              @NonNull ThemeImageButton controlShuffle, @NonNull ThemeImageButton controlStop) {
    this.rootView = rootView;
    this.controlClose = controlClose;
    this.controlNext = controlNext;
    this.controlPlayback = controlPlayback;
    this.controlPrevious = controlPrevious;
    this.controlRepeat = controlRepeat;
    this.controlSettings = controlSettings;
    this.controlShuffle = controlShuffle;
    this.controlStop = controlStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere and gets no layout params
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPanelBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and is done by the explicit addView below.
    View root = inflater.inflate(Resources2.Layouts.control_panel, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first view not found
    // in this order. For example, if control_close and control_next are present but
    // control_playback is absent, the block exits with id set to control_playback, and the later
    // views are never searched.
    missingId: {
      id = Resources2.Ids.control_close;
      ThemeImageButton controlClose = ViewBindings.findChildViewById(rootView, id);
      if (controlClose == null) {
        break missingId;
      }

      id = Resources2.Ids.control_next;
      ThemeImageButton controlNext = ViewBindings.findChildViewById(rootView, id);
      if (controlNext == null) {
        break missingId;
      }

      id = Resources2.Ids.control_playback;
      ThemeImageButton controlPlayback = ViewBindings.findChildViewById(rootView, id);
      if (controlPlayback == null) {
        break missingId;
      }

      id = Resources2.Ids.control_previous;
      ThemeImageButton controlPrevious = ViewBindings.findChildViewById(rootView, id);
      if (controlPrevious == null) {
        break missingId;
      }

      id = Resources2.Ids.control_repeat;
      ThemeImageButton controlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (controlRepeat == null) {
        break missingId;
      }

      id = Resources2.Ids.control_settings;
      ThemeImageButton controlSettings = ViewBindings.findChildViewById(rootView, id);
      if (controlSettings == null) {
        break missingId;
      }

      id = Resources2.Ids.control_shuffle;
      ThemeImageButton controlShuffle = ViewBindings.findChildViewById(rootView, id);
      if (controlShuffle == null) {
        break missingId;
      }

      id = Resources2.Ids.control_stop;
      ThemeImageButton controlStop = ViewBindings.findChildViewById(rootView, id);
      if (controlStop == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ControlPanelBinding2((LinearLayout) rootView, controlClose, controlNext,
              controlPlayback, controlPrevious, controlRepeat, controlSettings, controlShuffle,
              controlStop);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
