/*
 * Binding for the text_only layout, whose root view is itself a single TextView. Both fields point
 * to that same view, so text set through secondaryTextView also changes textView, and getRoot
 * returns it as well.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.ui.R;

public final class TextOnlyBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final TextView textView;

  @androidx.annotation.NonNull
  public final TextView secondaryTextView;

  public TextOnlyBinding(
      @androidx.annotation.NonNull TextView textView,

      @androidx.annotation.NonNull TextView secondaryTextView) {
    this.textView = textView;
    this.secondaryTextView = secondaryTextView;
  }

  @androidx.annotation.NonNull
  public static TextOnlyBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {

    final View view = inflater.inflate(R.layout.text_only, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(view);
    }
    return bind(view);
  }

  @androidx.annotation.NonNull
  public static TextOnlyBinding inflateStandalone(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextOnlyBinding bind(@androidx.annotation.NonNull View rootView) {
    // The explicit check makes a null view fail with NullPointerException("rootView") rather than
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is done; a root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;
    return new TextOnlyBinding(
        textView,
        textView);
  }

  @Override
  @androidx.annotation.NonNull
  public TextView getRoot() {
    return this.textView;
  }
}
