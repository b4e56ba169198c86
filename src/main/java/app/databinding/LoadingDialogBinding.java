/*
 * Binds the loading dialog layout, a LinearLayout root with a cancel Button, a SpinKitView and a
 * progress TextView. inflate loads the layout and delegates to bind. bind resolves the three
 * children by id and either returns a complete binding or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evvovia.Resources2;

import com.github.ybq.android.spinkit.SpinKitView;

/** @noinspection ALL */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button_cancel;

  @NonNull
  public final SpinKitView spin_kit;

  @NonNull
  public final TextView tv_progress;

  public LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
                              @NonNull SpinKitView spinKit, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.button_cancel = buttonCancel;
    this.spin_kit = spinKit;
    this.tv_progress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params; the
    // conditional addView then attaches, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(Resources2.Layouts.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is button_cancel, spin_kit, tv_progress; id always holds the id under test, so
    // a break reports exactly the one that failed.
    missingId: {
      id = Resources2.Ids.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = Resources2.Ids.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind gets a root that is not a LinearLayout.
      return new LoadingDialogBinding((LinearLayout) rootView, buttonCancel, spinKit, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
